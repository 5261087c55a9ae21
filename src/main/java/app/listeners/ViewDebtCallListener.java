/*
 * Click handler on the debt view that starts a call Intent for the stored Customer's phone number,
 * using a tel: URI built from that number.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Customer;
import com.norrevel.business.activities.ViewDebtActivity;

import kotlin.jvm.internal.Intrinsics;

final public class ViewDebtCallListener implements View.OnClickListener {

    public final Customer contact;

    public final ViewDebtActivity activity;

    public ViewDebtCallListener(Customer contact, ViewDebtActivity activity) {
        this.contact = contact;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Customer customer = contact;
        Activity debtActivity = activity;

        Intrinsics.checkNotNullParameter(debtActivity, "this$0");

        Intent dialIntent = new Intent("android.intent.action.CALL");
        // The phone value is appended as it is, so a null phone gives "tel:null"; contact is not
        // null-checked, unlike the activity.
        dialIntent.setData(Uri.parse(Intrinsics.stringPlus("tel:", customer.phone)));
        debtActivity.startActivity(dialIntent);

    }

}
