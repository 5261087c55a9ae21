/*
 * Each click inflates the coming-soon layout and shows it in a new cancelable light Material alert
 * dialog on the intro activity. It then clears the dialog window's background and wires the
 * layout's dismiss button to a DialogDismissListener that holds this dialog.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.Intro;

import app.ui.dialogs.DialogDismissListener;

/**
 * The intro's "How to" button: the guide is not out yet, so it shows the coming-soon dialog.
 */
public final class HowToClickListener implements View.OnClickListener {
    public final Intro activity;

    public HowToClickListener(Intro activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_coming_soon, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                .setView(content)
                .setCancelable(true)
                .show();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame. The window is read after show() has displayed the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((MaterialButton) content.findViewById(R.id.dismiss)).setOnClickListener(new DialogDismissListener(dialog));
    }
}
