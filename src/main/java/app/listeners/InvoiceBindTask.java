/*
 * Fills the invoice screen from three sources: the activity's businessName and businessPhone
 * fields, the extras of its launching intent, and the strings given to the constructor. The
 * constructor only stores values; all reads and view updates happen in run, which also records the
 * intent's date extra in activity.date. The invoice date shown is the current time, not that
 * extra.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityViewInvoice;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Task that sets the invoice details on the screen.
 * */
public final class InvoiceBindTask implements Runnable {
    /** This calling activity */
    public final ActivityViewInvoice activity;

    /** Business address for the user's account */
    public final String address;

    /** Business logo URL for the user's account; empty when there is none */
    public final String logoUrl;

    /** Account name to be displayed on the invoice */
    public final String accountName;

    /** Account number to be displayed on the invoice */
    public final String accountNumber;

    /** Bank name to be displayed on the invoice */
    public final String bankName;

    /** Account details; the account details switch is shown only when this is not empty */
    public final String accountDetails;

    /** Class default constructor. */
    public InvoiceBindTask(ActivityViewInvoice activity,
                        String address,
                        String logoUrl,
                        String accountName,
                        String accountNumber,
                        String bankName,
                        String accountDetails) {
        // The strings are captured now, while the activity's fields are read only when run
        // executes.
        this.activity = activity;
        this.address = address;
        this.logoUrl = logoUrl;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.accountDetails = accountDetails;
    }

    /**
     * Sets views, so it must run on the main thread; logoUrl and accountDetails must be non-null
     * because their lengths are read.
     */
    @Override
    public final void run() {
        ActivityViewInvoice activity = this.activity;
        TextView invoiceDate = (MaterialTextView) activity.findViewById(R.id.invoiceDate);
        long currentTimeMillis = System.currentTimeMillis();
        // The pattern gives the abbreviated weekday, the unpadded day, the abbreviated month and
        // the four-digit year, with names in the device's default locale.
        String formattedDate = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault())
                .format(Long.valueOf(currentTimeMillis));
        invoiceDate.setText(formattedDate);
        ((MaterialTextView) activity.findViewById(R.id.businessName)).setText(activity.businessName);
        // String.valueOf turns a missing extra into the text null, so activity.date is never null.
        activity.date = String.valueOf(activity.getIntent().getStringExtra("date"));
        ((MaterialTextView) activity.findViewById(R.id.businessContact))
                .setText(activity.getResources().getString(R.string.contact) + ": " + activity.businessPhone);
        ((MaterialTextView) activity.findViewById(R.id.businessAddress))
                .setText(activity.getResources().getString(R.string.address) + ": " + this.address);
        ((MaterialTextView) activity.findViewById(R.id.customerName)).setText(activity.getIntent().getStringExtra("customername"));
        ((MaterialTextView) activity.findViewById(R.id.customerContact)).setText(activity.getIntent().getStringExtra("customerphone"));
        ((MaterialTextView) activity.findViewById(R.id.invoiceid)).setText(activity.getIntent().getStringExtra("invoiceid"));
        // An empty URL skips Picasso, leaving the logo view as the layout set it; otherwise the
        // placeholder shows until the image loads, and the null callback means no result is
        // reported.
        if (this.logoUrl.length() > 0) {
            RequestCreator request = Picasso.get().load(this.logoUrl);
            request.placeholder(R.mipmap.ic_launcher_round);
            request.into((CircleImageView) activity.findViewById(R.id.logo), null);
        }
        ((MaterialTextView) activity.findViewById(R.id.accountName)).setText(this.accountName);
        ((MaterialTextView) activity.findViewById(R.id.accountNumber)).setText(this.accountNumber);
        ((MaterialTextView) activity.findViewById(R.id.bankName)).setText(this.bankName);
        // GONE also frees the switch's space in the layout, unlike INVISIBLE.
        boolean hasAccountDetails = this.accountDetails.length() > 0;
        CompoundButton showAccountDetails = (SwitchCompat) activity.findViewById(R.id.showAccountDetails);
        if (hasAccountDetails) {
            showAccountDetails.setVisibility(View.VISIBLE);
        } else {
            showAccountDetails.setVisibility(View.GONE);
        }
    }
}
