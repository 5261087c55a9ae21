package app.ui.dialogs;

import android.content.Context;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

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
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setUrlBarHidingEnabled(true);
        Context builderContext = context;
        builder.setToolbarColor(builderContext.getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "builder.build()");

        customTabsIntent.launchUrl(builderContext, Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"));
    }
}
