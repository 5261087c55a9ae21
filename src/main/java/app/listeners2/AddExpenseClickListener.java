/*
 * Checks the add-expense form on click and, when it passes, records the expense. An empty amount,
 * no selected category, or an empty typed category under "Others" each puts a message in the error
 * bottom sheet and expands it. A named category is saved locally through the view model, sent to
 * the server as a queued request, confirmed with a sound, and then the form is reset. An "Others"
 * entry is saved under the typed category name and the form is reset, with no request and no
 * sound.
 */
package app.listeners2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.R;
import com.norrevel.business.api.APIRequestKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.model.Expense;
import app.network.RequestManager;

public final class AddExpenseClickListener implements View.OnClickListener {

    public final AddExpenseFragment fragment;

    public AddExpenseClickListener(AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Stamped before validation, so every click updates it even when the form is rejected; the
        // saved expense reuses this same value.
        fragment.savedTimestamp = System.currentTimeMillis();
        if (String.valueOf(fragment.fragmentAddExpenseBinding.etAmount.getText()).length() == 0) {
            fragment.errorSheetBinding.messageText.setText(fragment.y0().getResources().getString(R.string.amount_cannot_be_empty));
            fragment.bottomSheetBehavior.K(BottomSheetBehavior.STATE_EXPANDED);
        } else if (fragment.selectedCategory.length() == 0) {
            fragment.errorSheetBinding.messageText.setText(fragment.y0().getResources().getString(R.string.select_expenditure_category));
            fragment.bottomSheetBehavior.K(BottomSheetBehavior.STATE_EXPANDED);
        } else if (!fragment.selectedCategory.equals("Others")) {
            // The amount is parsed with its "," separators removed
            fragment.viewModel.addExpense(new Expense(
                    fragment.selectedCategory,
                    d.b.a.a.a.a(fragment.fragmentAddExpenseBinding.etAmount, ",", "", false, 4),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis()),
                    fragment.savedTimestamp)
            );
            // The endpoint is per user: the base URL, then the path, then the fragment's user id.
            String requestUrl = APIRequestKt.getBaseUrl() + "create-update-expenses/" + fragment.userId;
            // The request carries the amount with commas stripped, e.g. "1,250" is sent as "1250".
            // Responses go to the debug log listener and errors to the error logger.
            Request<String> request = new AddExpenseRequest(
                    fragment.selectedCategory,
                    fragment,
                    String.valueOf(fragment.fragmentAddExpenseBinding.etAmount.getText()).
                            replace(",", ""),
                    requestUrl,
                    DebugLogListener.INSTANCE,
                    VolleyErrorLogger.INSTANCE
            );
            // 60 s timeout, one retry
            request.r = new DefaultRetryPolicy(60000, 1, 1.0F);
            RequestManager requestManager = RequestManager.getInstance(fragment.requireContext());
            // With no request manager the request is dropped, but the local save, the sound and
            // the reset still happen.
            if (requestManager != null) {
                requestManager.addToRequestQueue(request, "addUpdateExpenses");
            }
            Context context = fragment.requireContext();
            MediaPlayer player = MediaPlayer.create(context, R.raw.added);
            player.start();
            // Each click creates a new player, so this frees it once the sound finishes.
            player.setOnCompletionListener(MediaPlayer::release);
            fragment.resetForm();
        } else {
            // For "Others" the user types the category, so that field must be filled before
            // anything is saved.
            if (String.valueOf(fragment.fragmentAddExpenseBinding.etCategory.getText()).length() == 0) {
                fragment.errorSheetBinding.messageText.setText(fragment.y0().getResources().getString(R.string.category_cannot_be_empty));
                fragment.bottomSheetBehavior.K(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                fragment.viewModel.addExpense(new Expense(
                        String.valueOf(fragment.fragmentAddExpenseBinding.etCategory.getText()),
                        d.b.a.a.a.a(fragment.fragmentAddExpenseBinding.etAmount, ",", "", false, 4),
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(System.currentTimeMillis()),
                        fragment.savedTimestamp
                ));
                fragment.resetForm();
            }
        }
    }
}
