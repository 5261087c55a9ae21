package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * Places a phone call to a fixed number, but only once the call permission is held.
 */
public final class CallPhoneRunnable implements Runnable {
    public final ProfileFragment fragment;

    public CallPhoneRunnable(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void run() {
        c.p.b.m_2 fragment = this.fragment;
        int unsetCode = ProfileFragment.UNSET_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Ask for the call permission first; call directly once it is granted
        if (c.i.c.a.a(fragment.z0(), "android.permission.CALL_PHONE") != 0) {
            // 244 is the request code that identifies this permission request when the result
            // comes back. Returning here means no call is placed on this run.
            c.i.b.a.c(fragment.y0(), new String[]{"android.permission.CALL_PHONE"}, 244);
            return;
        }
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:+15555550100"));
        fragment.K0(intent);
    }
}
