/*
 * Opens the system share chooser with a plain-text recommendation that ends in the app's store
 * page, built from the running package name.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ShareAppClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Context context = profileFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The store link is completed with getPackageName(), so it follows whatever package
            // name the app is installed under.
            String shareText = "Hi there! I use this app for bookkeeping and i recommend it for its efficiency. https://play.google.com/store/apps/details?id=" + context.getPackageName();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            // Any exception from building or starting the chooser is caught, and its message is
            // shown as a long toast instead of failing the click.
            context.startActivity(Intent.createChooser(intent, "Share app with fiends:"));
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
