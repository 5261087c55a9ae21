/*
 * Groups the views of a receipt screen into final fields so callers reach them without repeated
 * lookups. The constructor only stores what it is given. This class inflates nothing and finds no
 * views, so the caller must locate each view and pass them in field order.
 */
package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of fragment_view_receipt. The root is held twice, as rootView and as receipt.
 */
public final class ReceiptBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialTextView amount;
    public final MaterialTextView businessemail;
    public final MaterialTextView businessname;
    public final MaterialTextView businessphone;
    public final MaterialTextView customername;
    public final MaterialTextView customerphone;
    public final MaterialTextView date;
    public final RecyclerView items;
    public final MaterialTextView receiptHeading;
    /**
     * receipt and receiptToPrint share the LinearLayoutCompat type with rootView, so swapping
     * these three arguments still compiles and goes unnoticed.
     */
    public final LinearLayoutCompat receipt;
    public final LinearLayoutCompat receiptToPrint;
    public final MaterialButton shareReceipt;
    public final Toolbar toolbar;

    /**
     * Each argument is stored as given with no null check, so a view the caller failed to find
     * stays null here and fails only when first used.
     */
    public ReceiptBinding(LinearLayoutCompat rootView, MaterialTextView amount, MaterialTextView businessemail,
                          MaterialTextView businessname, MaterialTextView businessphone,
                          MaterialTextView customername, MaterialTextView customerphone, MaterialTextView date,
                          RecyclerView items, MaterialTextView receiptHeading, LinearLayoutCompat receipt,
                          LinearLayoutCompat receiptToPrint, MaterialButton shareReceipt, Toolbar toolbar) {
        this.rootView = rootView;
        this.amount = amount;
        this.businessemail = businessemail;
        this.businessname = businessname;
        this.businessphone = businessphone;
        this.customername = customername;
        this.customerphone = customerphone;
        this.date = date;
        this.items = items;
        this.receiptHeading = receiptHeading;
        this.receipt = receipt;
        this.receiptToPrint = receiptToPrint;
        this.shareReceipt = shareReceipt;
        this.toolbar = toolbar;
    }
}
