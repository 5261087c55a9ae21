/*
 * Toolbar navigation handler for AddItemFragment that forwards to the hosting activity's back
 * handling; requireActivity throws IllegalStateException when the fragment is detached.
 */
package app.receipt.additem;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBackListener implements View.OnClickListener {
    public final AddItemFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    public ToolbarBackListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
