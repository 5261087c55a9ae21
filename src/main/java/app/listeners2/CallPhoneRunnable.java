/*
 * Runnable that places a phone call to a fixed number from the profile screen when the CALL_PHONE
 * permission is already held, and otherwise only asks for that permission.
 */
package app.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.norrevel.business.fragments.ProfileFragment;

public final class CallPhoneRunnable implements Runnable {
    public final ProfileFragment fragment;

    public CallPhoneRunnable(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void run() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Ask for the call permission first; call directly once it is granted
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            // The answer to this request, under request code 244, goes to the activity's
            // permission callback; this run places no call, so a call needs a later run after the
            // grant.
            androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.CALL_PHONE"}, 244);
            return;
        }
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:+15555550100"));
        fragment.startActivity(intent);
    }
}
