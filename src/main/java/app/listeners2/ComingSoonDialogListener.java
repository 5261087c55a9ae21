/*
 * Shows a cancelable dialog built from the coming-soon layout whenever the bound view is clicked,
 * using the home fragment's context. Each click inflates a new view and creates a new dialog, then
 * wires that layout's dismiss button to close the same dialog.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Color;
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

public final class ComingSoonDialogListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ComingSoonDialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Context context = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        // The view is inflated without a parent, and the dialog becomes its container through
        // setView below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_coming_soon, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setView(dialogView);
        // Because the dialog is cancelable, a back press or a tap outside also closes it, besides
        // the dismiss button.
        builder.setCancelable(true);
        AlertDialog dialog = builder.show();
        Intrinsics.checkNotNull(dialog);
        // getWindow() is read after show() has created the dialog, so the background change
        // applies to the window already on screen.
        Window window = dialog.getWindow();
        if (window != null) {
            // A fully transparent background, so only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // findViewById searches the inflated dialog view, not the fragment's layout, so a layout
        // without a dismiss id fails the null check here.
        View dismissButton = dialogView.findViewById(R.id.dismiss);
        Intrinsics.checkNotNullExpressionValue(dismissButton, "inflater.findViewById(R.id.dismiss)");
        ((MaterialButton) dismissButton).setOnClickListener(new DialogDismissListener(dialog));
    }
}
