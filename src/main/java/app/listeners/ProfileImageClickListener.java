/*
 * Click handler that calls openImagePicker() on the captured ActivityUpdateProfileImage after
 * checking that the reference is not null. It keeps no state apart from that activity reference.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityUpdateProfileImage;

import kotlin.jvm.internal.Intrinsics;

final public class ProfileImageClickListener implements View.OnClickListener {

    public final ActivityUpdateProfileImage activity;

    public ProfileImageClickListener(ActivityUpdateProfileImage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityUpdateProfileImage profileActivity = activity;

        Intrinsics.checkNotNullParameter(profileActivity, "this$0");

        profileActivity.openImagePicker();
    }

}
