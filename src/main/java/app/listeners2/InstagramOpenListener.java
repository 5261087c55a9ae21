/*
 * Opens the business Instagram page by starting an implicit VIEW intent for its URL from the
 * profile fragment, letting any installed app that handles the link show it.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

public final class InstagramOpenListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public InstagramOpenListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/examplecompany/")));
    }
}
