package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.style.ClickableSpan;
import android.view.View;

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
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        c.d.a.a builder = new c.d.a.a();
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        customTabsIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        // Toolbar colour made fully opaque
        builder.a = Integer.valueOf(this.fragment.y0().getResources().getColor(R.color.colorAccent) | -16777216);
        // The session extra, even holding null, marks the VIEW intent as a Custom Tabs request. It
        // is added only when none is present already.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", (IBinder) null);
            customTabsIntent.putExtras(extras);
        }
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer num = builder.a;
        Bundle extras2 = new Bundle();
        if (num != null) {
            extras2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
        }
        customTabsIntent.putExtras(extras2);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        c.d.a.d_2 customTabs = new c.d.a.d_2(customTabsIntent, null);
        Context context = this.fragment.z0();
        // Fixed address. The span ignores its own text and always opens this page.
        Uri parse = Uri.parse("https://company.example/business/");
        customTabs.a_4.setData(parse);
        Intent t = customTabs.a_4;
        c.i.c.a.a_2.b(context, t, (Bundle) null);
    }
}
