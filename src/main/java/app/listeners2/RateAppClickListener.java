/*
 * Dialog button handler that opens the app's store listing. It tries the market scheme first and,
 * if that launch throws, a web address for the same listing.
 */
package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment profileFragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.fragment.app.Fragment fragment = this.profileFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(Intrinsics.stringPlus("market://details?id=", "com.example.shopapp")));
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        // NEW_DOCUMENT opens it as its own recents entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            // Any Exception, such as ActivityNotFoundException when nothing handles the market
            // scheme, moves to the web fallback.
            context.startActivity(intent);
        } catch (Exception e) {
            // no store app installed: open the store page in a browser
            Intent webIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", "com.example.shopapp")));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The fallback launch has no catch around it, so an exception here propagates out of
            // onClick.
            context.startActivity(webIntent);
        }
    }

    public RateAppClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }
}
