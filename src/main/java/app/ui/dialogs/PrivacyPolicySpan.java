package app.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import c.d.a.a;
import c.d.a.d_2;

import com.norrevel.business.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    public final Context context;

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Opens the form in a custom tab tinted with the app's primary color
        Intent intent = new Intent("android.intent.action.VIEW");
        a builder = new a();

        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        Context builderContext = context;
        // OR-ing 0xFF into the top byte forces full opacity, e.g. 0x00336699 becomes 0xFF336699.
        builder.a = builderContext.getResources().getColor(R.color.colorPrimary) | ((255 & 0xff) << 24);

        // Custom Tabs only recognise the intent when the session key is present, even with a null
        // binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        Integer toolbarColor = builder.a;
        Bundle bundle = new Bundle();
        // The toolbar color is added only when it is set, and the bundle is merged either way.
        if (toolbarColor != null)
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        intent.putExtras(bundle);

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        d_2 customTabsIntent = new d_2(intent, null);
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "builder.build()");

        customTabsIntent.a(builderContext, Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"));
    }
}
