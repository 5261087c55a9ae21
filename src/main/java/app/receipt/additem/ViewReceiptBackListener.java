package app.receipt.additem;

import android.view.View;

import c.p.b.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewReceiptBackListener implements View.OnClickListener {
    public final ViewReceiptFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this control acts like the system
        // back key.
        m_2 currentFragment = fragment;
        int i = ViewReceiptFragment.ZERO;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.y0().onBackPressed();
    }

    public ViewReceiptBackListener(ViewReceiptFragment fragment)
    {
        this.fragment = fragment;
    }
}
