/*
 * Dialog button handler that closes the dialog, then runs a CallPhoneRunnable for the same profile
 * fragment 300 ms later on the looper of the thread handling the click.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.os.Handler;

import com.norrevel.business.fragments.ProfileFragment;

public final class CallSupportListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public CallSupportListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        new Handler().postDelayed(new CallPhoneRunnable(fragment), 300L);
    }
}
