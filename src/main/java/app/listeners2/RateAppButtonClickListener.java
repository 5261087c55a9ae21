package app.listeners2;

import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * The profile's rate button: opens the app's store page as RateAppClickListener does.
 */
public final class RateAppButtonClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public RateAppButtonClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new RateAppClickListener(fragment).onClick(null, 0);
    }
}
