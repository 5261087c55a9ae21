/*
 * Handles the popup menu for one debt row, with delete, remind, update and view items. Delete
 * hands the row to DeleteDebtRunnable on Database.writeExecutor. Update and view open an activity
 * with the row under the "debt" extra. Remind takes one of two paths, chosen by
 * fragment.boolSetting: a Volley SMS request or DateUtils.sendReminder. The SMS path shows a
 * loader dialog and stores it in fragment.loadingDialog before the request is queued, because
 * DebtResponseListener and DebtErrorListener dismiss that dialog and fail if it is unset.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.norrevel.business.R;
import com.norrevel.business.activities.AddDebtActivity;
import com.norrevel.business.activities.ViewDebtActivity;
import com.norrevel.business.db.Database;
import com.norrevel.business.fragments.DebtFragment;

import app.business.dao.BusinessViewModel;
import app.currency.Currency;
import app.model.Customer;
import app.network.RequestManager;
import app.ui.dialogs.DateUtils;
import data.repository.BusinessRepository;
import data.repository.DeleteDebtRunnable;
import kotlin.jvm.internal.Intrinsics;
import d.b.a.helpers.StringHelper;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Holds one fragment and one Customer row, and every menu action works on that pair.
 */
public final class DebtMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        DebtFragment fragment = this.debtFragment;
        Customer displayRow = this.debt;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(displayRow, "$debt");

        // Each handled id returns true, marking the click consumed. Unknown ids also return true
        // through default.
        switch (item.getItemId()) {
            case R.id.delete:
                BusinessViewModel businessViewModel = fragment.viewModel;
                // If viewModel is unset, the code below throws the Kotlin uninitialized-property
                // error and nothing is deleted.
                if (businessViewModel != null) {
                    Intrinsics.checkNotNullParameter(displayRow, "businessDebt");
                    BusinessRepository repository = businessViewModel.repository;
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(displayRow, "businessDebt");
                    // The delete runs on the write executor, so the toast below appears as soon as
                    // the task is queued, not after the delete completes.
                    Database.writeExecutor.execute(new DeleteDebtRunnable(repository, displayRow));
                    Toast.makeText(fragment.requireContext(), "Deleted", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // This call throws by itself, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case R.id.remind:
                // When true, the reminder goes out as an SMS through a server request. When false,
                // it falls through to the sendReminder call after this block.
                if (fragment.boolSetting) {
                    String token = fragment.firebaseToken;
                    String phone = displayRow.phone;
                    // For a customer named X with a balance of 1234567, the text reads "Hi X Just
                    // a reminder that you've a debt of ", then the currency code, then "1,234,567"
                    // with no space in between, then the thank-you line and "#" followed by the
                    // business name.
                    StringBuilder sb = StringHelper.startBuilder("Hi ");
                    sb.append(displayRow.name);
                    sb.append(" Just a reminder that you've a debt of ");
                    sb.append(Currency.currencyCode);
                    // The #,### pattern groups thousands and shows no decimals, so a fractional
                    // balance is rounded to a whole number.
                    sb.append(new DecimalFormat("#,###").format(displayRow.balance));
                    sb.append(". Thank you and have a nice day. #");
                    sb.append(fragment.businessName);
                    String message = sb.toString();
                    LayoutInflater layoutInflater = fragment.getLayoutInflater();
                    // Falls back to asking the fragment to create an inflater when none is
                    // returned.
                    if (layoutInflater == null) {
                        layoutInflater = fragment.onGetLayoutInflater(null);
                    }
                    View view = layoutInflater.inflate(R.layout.loader, null);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
                    builder.setView(view);
                    // The dialog is not cancelable, so the loader stays on screen until one of the
                    // two listeners dismisses it.
                    builder.setCancelable(false);
                    androidx.appcompat.app.AlertDialog dialog = builder.show();
                    Intrinsics.checkNotNull(dialog);
                    // Stored before the request is queued, so both listeners find it when a reply
                    // or an error arrives.
                    fragment.loadingDialog = dialog;
                    Window window = dialog.getWindow();
                    if (window != null) {
                        StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
                    }
                    DebtResponseListener responseListener = new DebtResponseListener(fragment);
                    DebtErrorListener errorListener = new DebtErrorListener(fragment);
                    com.android.volley.Request smsRequest = new SendSmsRequest(token, phone, message, responseListener, errorListener);
                    // Sets a 60000 ms timeout, one retry and a backoff multiplier of 1.0, so the
                    // retry keeps the same 60-second timeout.
                    smsRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));
                    RequestManager requestManager = RequestManager.getInstance(fragment.requireContext());
                    if (requestManager == null) {
                        return true;
                    }
                    // The tag identifies this request in the shared queue.
                    requestManager.addToRequestQueue(smsRequest, "smsReminderRequest");
                    return true;
                }
                // When boolSetting is false, DateUtils sends the reminder using the fragment's
                // displayName and userId. No dialog is shown and no network request is made.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                DateUtils.Companion companion = DateUtils.Companion;
                companion.sendReminder(context, fragment.displayName, fragment.userId);
                return true;
            case R.id.update:
                intent = new Intent(fragment.requireContext(), AddDebtActivity.class);
                intent.putExtra("debt", displayRow);
                fragment.startActivity(intent);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                return true;
            case R.id.view:
                intent = new Intent(fragment.requireContext(), ViewDebtActivity.class);
                intent.putExtra("debt", displayRow);
                fragment.startActivity(intent);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                return true;
            default:
                return true;
        }
    }

    public DebtMenuItemListener(DebtFragment debtFragment, Customer customer) {
        this.debtFragment = debtFragment;
        this.debt = customer;
    }

    public final DebtFragment debtFragment;
    public final Customer debt;

}
