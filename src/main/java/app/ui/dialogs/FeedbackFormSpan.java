package app.ui.dialogs;

import android.content.Context;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.norrevel.business.R;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackFormSpan extends ClickableSpan {
    public FeedbackFormSpan(Context context) {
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
        // OR-ing 0xFF into the top byte forces full opacity, e.g. 0x00336699 becomes 0xFF336699.
        builder.setToolbarColor(builderContext.getResources().getColor(R.color.colorPrimary));

        // Custom Tabs only recognise the intent when the session key is present, even with a null
        // binder.
        // The toolbar color is added only when it is set, and the bundle is merged either way.
        CustomTabsIntent customTabsIntent = builder.build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "builder.build()");

        customTabsIntent.launchUrl(builderContext, Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"));
    }
}
