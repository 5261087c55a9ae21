package app.receipt.additem;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewReceiptBackListener implements View.OnClickListener {
    public final ViewReceiptFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this control acts like the system
        // back key.
        Fragment currentFragment = fragment;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.requireActivity().onBackPressed();
    }

    public ViewReceiptBackListener(ViewReceiptFragment fragment)
    {
        this.fragment = fragment;
    }
}
