/*
 * Opens a date-picker dialog over the sales fragment on click. The dialog gets a transparent
 * window background, and its calendar is limited to dates up to now. Date changes go to a shared
 * listener. The close button dismisses the dialog and the next button applies the sales filter.
 */
package app.listeners2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.fragments.SalesFragment;

public final class DatePickerClickListener implements View.OnClickListener {

    public final SalesFragment fragment;

    public DatePickerClickListener(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View dialogView = LayoutInflater.from(fragment.requireContext()).
                inflate(R.layout.date_picker_dialog, null);
        // Dialog built around the inflated date picker layout
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // show() builds and displays the dialog; the views are looked up afterwards, from the same
        // inflated layout.
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null) {
            d.b.a.helpers.StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }
        MaterialButton next = dialogView.findViewById(R.id.next);
        AppCompatImageView close = dialogView.findViewById(R.id.close);
        CalendarView calendarView = dialogView.findViewById(R.id.date);
        // Days after the current moment cannot be picked.
        calendarView.setMaxDate(System.currentTimeMillis());
        calendarView.setOnDateChangeListener(SalesDateChangeListener.INSTANCE);
        close.setOnClickListener(new DismissDialogListener(dialog));
        // The filter listener receives the dialog as well as the fragment.
        next.setOnClickListener(new SalesFilterClickListener(dialog, fragment));
    }
}
