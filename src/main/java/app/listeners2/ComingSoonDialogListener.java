package app.listeners2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

import app.ui.dialogs.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the "coming soon" dialog and wires its dismiss button to close it.
 */
public final class ComingSoonDialogListener implements View.OnClickListener {
    public final HomeFragment this$0;

    public ComingSoonDialogListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.this$0;
        int i = HomeFragment.VISIBLE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Context requireContext = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        // The layout is inflated with no parent because the dialog supplies its own window.
        View inflate = LayoutInflater.from(requireContext).inflate(R.layout.dialog_coming_soon, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setView(inflate);
        builder.setCancelable(true);
        // show() builds and displays the dialog in one step, and this reference is needed for the
        // background and the button.
        AlertDialog dialog = builder.show();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The layout must contain a view with id dismiss that is a MaterialButton. Otherwise the
        // lookup or the cast below fails.
        View findViewById = inflate.findViewById(R.id.dismiss);
        Intrinsics.checkNotNullExpressionValue(findViewById, "inflater.findViewById(R.id.dismiss)");
        ((MaterialButton) findViewById).setOnClickListener(new DialogDismissListener(dialog));
    }
}
