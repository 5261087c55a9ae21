package app.listeners;

import android.content.DialogInterface;

import com.norrevel.business.activities.ActivityUpdateProfileImage;

final public class ProfileImageDismissListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so this single shared instance can be reused for any dialog.
     */
    public static final ProfileImageDismissListener instance = new ProfileImageDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int DEFAULT_CODE = ActivityUpdateProfileImage.DEFAULT_CODE;

        dialog.dismiss();
    }

}
