/*
 * Back handler for ReceiptInfoFragment that forwards the click to the hosting activity's back
 * handling; requireActivity throws IllegalStateException when the fragment is detached.
 */
package app.receipt.additem;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class ReceiptInfoBackListener implements View.OnClickListener
{
    public final ReceiptInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    public ReceiptInfoBackListener(ReceiptInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
