/*
 * Opens a fixed social-media profile page, from the profile fragment, in whatever app handles web
 * links.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TwitterLinkListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public TwitterLinkListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // No exception is caught, so on a device with no app for this VIEW intent the click throws
        // ActivityNotFoundException.
        profileFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_account")));
    }
}
