package app.receipt.additem;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptInfoBackListener implements View.OnClickListener
{
    public final ReceiptInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this back control matches the system
        // back key.
        Fragment currentFragment = fragment;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.requireActivity().onBackPressed();
    }

    public ReceiptInfoBackListener(ReceiptInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
