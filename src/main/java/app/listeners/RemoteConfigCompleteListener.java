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
        int defaultCode = Splash.DEFAULT_CODE;

        // The label is left untouched unless task.r() is true.
        if (task.isSuccessful())
        {String result;
        Boolean valueOf = (Boolean)task.getResult();
            d.f.e.j0.f_2 config = activity.remoteConfig;
            d.f.e.j0.q.m_2 handler = config.g;
            // handler.e is tried first, and a hit is also passed to handler.a; otherwise handler.f
            // is tried. When both give null, the label is set to an empty string.
            String str = d.f.e.j0.q.m_2.d(handler.e, "message");
            if (str != null)
            {handler.a("message", d.f.e.j0.q.m_2.b(handler.e));
                result = str; }
            else {result = d.f.e.j0.q.m_2.d(handler.f, "message");
            if (result== null) {
                d.f.e.j0.q.m_2.e("message", "String");
                result = "";
            }
        }
                ((MaterialTextView) activity.findViewById(R.id.remotetxt)).setText(result);
        }
    }
}
