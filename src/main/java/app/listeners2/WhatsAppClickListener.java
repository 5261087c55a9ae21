/*
 * Click handler that opens a fixed external web address with a view intent, leaving the system to
 * choose the app that handles it.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public WhatsAppClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With no app able to handle the address, startActivity throws ActivityNotFoundException.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/message/EXAMPLE0001")));
    }
}
