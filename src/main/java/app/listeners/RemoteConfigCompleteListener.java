package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.Splash;

public final class RemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Boolean> {

    public final Splash activity;

    public RemoteConfigCompleteListener(Splash activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
        Splash activity = this.activity;

        // The label is left untouched unless task.isSuccessful() is true.
        if (task.isSuccessful())
        {String result;
            com.google.firebase.remoteconfig.FirebaseRemoteConfig config = activity.remoteConfig;
            // A key with no value reads as an empty string.
            result = config.getString("message");
                ((MaterialTextView) activity.findViewById(R.id.remotetxt)).setText(result);
        }
    }
}
