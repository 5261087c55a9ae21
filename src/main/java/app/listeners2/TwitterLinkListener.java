package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the project's Twitter profile in any app that handles VIEW intents.
 */
public final class TwitterLinkListener implements View.OnClickListener {
    public final ProfileFragment this$0;

    public TwitterLinkListener(ProfileFragment profileFragment) {
        this.this$0 = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.this$0;
        int i = ProfileFragment.UNSET_CODE;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // With no handler installed, startActivity throws ActivityNotFoundException, and nothing
        // here catches it.
        profileFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_account")));
    }
}
