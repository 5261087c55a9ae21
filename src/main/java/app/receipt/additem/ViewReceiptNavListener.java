/*
 * Handles the proceed button on the add-item screen. If the bought-item list from
 * ActivityGenerateReceipt is empty, it shows a short toast and stays. Otherwise it replaces the
 * content of R.id.frame with a new ViewReceiptFragment, using the same slide and fade animations
 * as the earlier step. It adds that step to the back stack under the name ViewReceiptFragment, so
 * back returns to the form.
 */
package app.receipt.additem;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrevel.business.R;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import kotlin.jvm.internal.Intrinsics;

public final class ViewReceiptNavListener implements View.OnClickListener {
    public final AddItemFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The preview opens only when at least one item has been added.
        if (ActivityGenerateReceipt.getItemBoughtList().isEmpty()) {
            Toast.makeText(fragment.requireContext(), "No item added.", Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        transaction.replace(R.id.frame, ViewReceiptFragment.class, null, null);
        Intrinsics.checkNotNullExpressionValue(transaction, "replace(containerViewId, F::class.java, args, tag)");
        transaction.setReorderingAllowed(true);
        transaction.addToBackStack("ViewReceiptFragment");
        transaction.commit();
    }

    public ViewReceiptNavListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
