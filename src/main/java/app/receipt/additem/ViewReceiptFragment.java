/*
 * Fragment that builds a read-only receipt screen from values held as static fields on
 * ActivityGenerateReceipt. onCreateView inflates the layout and looks up each required view in a
 * fixed order. Only when all of them are present does it wrap them in a ReceiptBinding and fill in
 * the customer, seller and date text. It also copies the bought items into a list for the
 * RecyclerView adapter and sums their total. Navigation and sharing are handed to listener objects
 * that receive this fragment. Because the screen is built in onCreateView, the items shown reflect
 * the static list at that moment.
 */
package app.receipt.additem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReceiptItemAdapter;
import app.binding.ReceiptBinding;
import app.currency.Currency;
import app.model.Product;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ViewReceiptFragment extends Fragment {
    public ReceiptBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent. Its root must be a LinearLayoutCompat, because it
        // is cast to one further down.
        final View view = inflater.inflate(R.layout.fragment_view_receipt, null, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.amount;
        final MaterialTextView amount = view.findViewById(R.id.amount);
        if (amount != null) {
            // missingId is updated just before each lookup, so the first findViewById that returns
            // null leaves its own id behind for the exception message.
            missingId = R.id.businessemail;
            final MaterialTextView businessEmail = view.findViewById(R.id.businessemail);
            if (businessEmail != null) {
                missingId = R.id.businessname;
                final MaterialTextView businessName = view.findViewById(R.id.businessname);
                if (businessName != null) {
                    missingId = R.id.businessphone;
                    final MaterialTextView businessPhone = view.findViewById(R.id.businessphone);
                    if (businessPhone != null) {
                        missingId = R.id.customername;
                        final MaterialTextView customerName = view.findViewById(R.id.customername);
                        if (customerName != null) {
                            missingId = R.id.customerphone;
                            final MaterialTextView customerPhone = view.findViewById(R.id.customerphone);
                            if (customerPhone != null) {
                                missingId = R.id.date;
                                final MaterialTextView dateView = view.findViewById(R.id.date);
                                if (dateView != null) {
                                    missingId = R.id.items;
                                    final RecyclerView items = view.findViewById(R.id.items);
                                    if (items != null) {
                                        missingId = R.id.materialTextView;
                                        final MaterialTextView receiptHeading = view.findViewById(R.id.materialTextView);
                                        if (receiptHeading != null) {
                                            // The root view is used twice in the binding, once as
                                            // rootView and once as the layout itself.
                                            final LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                                            missingId = R.id.receiptToPrint;
                                            final LinearLayoutCompat receiptToPrint = view.findViewById(R.id.receiptToPrint);
                                            if (receiptToPrint != null) {
                                                missingId = R.id.shareReceipt;
                                                final MaterialButton shareReceipt = view.findViewById(R.id.shareReceipt);
                                                if (shareReceipt != null) {
                                                    missingId = R.id.toolbar;
                                                    final Toolbar toolbar = view.findViewById(R.id.toolbar);
                                                    if (toolbar != null) {
                                                        binding = new ReceiptBinding(rootLayout, amount, businessEmail,
                                                                businessName, businessPhone, customerName, customerPhone,
                                                                dateView, items, receiptHeading, rootLayout,
                                                                receiptToPrint, shareReceipt, toolbar);

                                                        toolbar.setNavigationOnClickListener(new ViewReceiptBackListener(this));

                                                        // These texts come from static fields of
                                                        // ActivityGenerateReceipt and show whatever that
                                                        // activity last stored; the phone field shows the
                                                        // customer address value.
                                                        binding.customername.setText(ActivityGenerateReceipt.customerName);
                                                        binding.customerphone.setText(ActivityGenerateReceipt.customerAddress);
                                                        binding.businessname.setText(ActivityGenerateReceipt.sellerName);

                                                        // The date line shows the moment the view is
                                                        // created, as day, short month name, four-digit year
                                                        // and 24-hour time in the device locale.
                                                        final long now = System.currentTimeMillis();
                                                        final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss", Locale.getDefault());
                                                        final String dateString = dateFormat.format(now);
                                                        binding.date.setText(dateString);

                                                        // The stored receiptDate goes into the email field
                                                        // prefixed with "for ", and receiptTotal goes into
                                                        // the phone field.
                                                        binding.businessemail.setText("for " + ActivityGenerateReceipt.receiptDate);
                                                        binding.businessphone.setText(ActivityGenerateReceipt.receiptTotal);

                                                        final ArrayList<Product> receiptItems = new ArrayList<>();
                                                        double total = 0;
                                                        // The list size is read once before the loop, so the
                                                        // list must not change while the loop runs.
                                                        for (int i = 0, size = ActivityGenerateReceipt.getItemBoughtList().size(); i < size; i++) {
                                                            final Product itemBought = ActivityGenerateReceipt.getItemBoughtList().get(i);
                                                            final long quantity = itemBought.quantity;
                                                            // Each copy keeps only the name, price and quantity;
                                                            // the other constructor arguments are fixed empty or
                                                            // zero values.
                                                            receiptItems.add(new Product(itemBought.name, itemBought.price, quantity, "", 0, ""));
                                                            // The total is the sum of price times quantity:
                                                            // items at 2.5 x 4 and 10 x 1 give 20.0.
                                                            total += (itemBought.price * quantity);
                                                        }
                                                        final Context context = requireContext();

                                                        final ReceiptItemAdapter adapter = new ReceiptItemAdapter(context, receiptItems);

                                                        binding.items.setAdapter(adapter);

                                                        // The pattern groups thousands with commas and
                                                        // always shows two decimals, so 20.0 becomes "20.00"
                                                        // and 1234.5 becomes "1,234.50". The result is
                                                        // prefixed with the currency code and a space.
                                                        final DecimalFormat amountFormat = new DecimalFormat("#,###.00");
                                                        final String amountText = Currency.currencyCode + " " + amountFormat.format(total);

                                                        binding.amount.setText(amountText);

                                                        binding.shareReceipt.setOnClickListener(new ShareReceiptListener(this));
                                                        return binding.rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message names the resource of
        // that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing happens here beyond the default Fragment setup; all view work is done in
        // onCreateView.
        super.onCreate(savedInstanceState);
    }
}
