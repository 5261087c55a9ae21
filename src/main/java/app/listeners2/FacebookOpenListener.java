/*
 * Opens the business Facebook page by starting an implicit VIEW intent for its URL from the
 * profile fragment, letting any installed app that handles the link show it.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

public final class FacebookOpenListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FacebookOpenListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplecompanyapp")));
    }
}
