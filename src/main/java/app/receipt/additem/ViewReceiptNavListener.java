package app.receipt.additem;

import android.view.View;
import android.widget.Toast;

import c.p.b.a;
import c.p.b.c0;
import c.p.b.m_2;

import com.norrevel.business.R;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import kotlin.jvm.internal.Intrinsics;

public final class ViewReceiptNavListener implements View.OnClickListener {
    public final AddItemFragment fragment;

    @Override
    public final void onClick(View view) {
        m_2 currentFragment = fragment;
        int i = AddItemFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        // The item list is a static on ActivityGenerateReceipt, shared with AddItemListener. With
        // no items the user gets a short toast and stays on this screen.
        if (ActivityGenerateReceipt.getItemBoughtList().isEmpty()) {
            Toast.makeText(currentFragment.z0(), "No item added.", 0).show();
            return;
        }
        // Uses the host activity's fragment manager, so the swap targets R.id.frame in the
        // activity layout, not a child container.
        c0 fragmentManager = currentFragment.y0().C();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        a transaction = new a(fragmentManager);
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.g(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        transaction.f(R.id.frame, ViewReceiptFragment.class, null, null);
        Intrinsics.checkNotNullExpressionValue(transaction, "replace(containerViewId, F::class.java, args, tag)");
        transaction.r = true;
        transaction.c("ViewReceiptFragment");
        transaction.d();
    }

    public ViewReceiptNavListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
