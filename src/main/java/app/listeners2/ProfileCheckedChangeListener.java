package app.listeners2;

import android.widget.CompoundButton;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * The public-profile switch: a change posts the new visibility, "yes" or "no".
 */
public final class ProfileCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileFragment fragment;

    public ProfileCheckedChangeListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String visibility = isChecked ? "yes" : "no";
        // Loading the profile sets the switch to the value it already holds; only a change is sent.
        if (!visibility.equals(fragment.isProfilePublic)) {
            fragment.isProfilePublic = visibility;
            fragment.updateVisibility(visibility);
        }
    }
}
