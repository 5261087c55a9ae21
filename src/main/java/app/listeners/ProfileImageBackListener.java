/*
 * Sends a click on the profile image screen's back control through onBackPressed, so it matches
 * the system back action.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityUpdateProfileImage;

public final class ProfileImageBackListener implements View.OnClickListener {

    public final ActivityUpdateProfileImage activity;

    public ProfileImageBackListener(ActivityUpdateProfileImage activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
