/*
 * Back handler for ViewReceiptFragment that passes the click to the hosting activity's back
 * handling; requireActivity throws IllegalStateException when the fragment is detached.
 */
package app.receipt.additem;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class ViewReceiptBackListener implements View.OnClickListener {
    public final ViewReceiptFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    public ViewReceiptBackListener(ViewReceiptFragment fragment)
    {
        this.fragment = fragment;
    }
}
