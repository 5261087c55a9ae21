package app.listeners2;

import android.content.DialogInterface;
import android.os.Handler;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive action of the logout confirmation dialog.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public LogoutConfirmListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        dialogInterface.dismiss();
        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // for dialog clicks. LogoutRunnable runs 300 ms after the dialog is dismissed.
        new Handler().postDelayed(new LogoutRunnable(profileFragment), 300);
    }
}
