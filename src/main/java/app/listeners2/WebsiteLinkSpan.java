package app.listeners2;

import android.content.Context;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.norrevel.business.R;
import com.norrevel.business.fragments.ProfileFragment;

/**
 * Clickable text that opens the business web page in a Custom Tab tinted with the app's accent
 * colour.
 */
public final class WebsiteLinkSpan extends ClickableSpan {
    public final ProfileFragment fragment;

    public WebsiteLinkSpan(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onClick(View widget) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setUrlBarHidingEnabled(true);
        // Toolbar colour made fully opaque
        builder.setToolbarColor(this.fragment.requireActivity().getResources().getColor(R.color.colorAccent) | -16777216);
        // The session extra, even holding null, marks the VIEW intent as a Custom Tabs request. It
        // is added only when none is present already.
        // The built intent carries instant apps and the share state too.
        CustomTabsIntent customTabs = builder.build();
        Context context = this.fragment.requireContext();
        // Fixed address. The span ignores its own text and always opens this page.
        Uri page = Uri.parse("https://company.example/business/");
        customTabs.launchUrl(context, page);
    }
}
