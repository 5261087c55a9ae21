package app.receipt.additem;

import android.view.View;

import c.p.b.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptInfoBackListener implements View.OnClickListener
{
    public final ReceiptInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this back control matches the system
        // back key.
        m_2 currentFragment = fragment;
        int i = ReceiptInfoFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.y0().onBackPressed();
    }

    public ReceiptInfoBackListener(ReceiptInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
