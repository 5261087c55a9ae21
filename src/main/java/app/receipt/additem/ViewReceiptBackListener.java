package app.receipt.additem;

import android.view.View;

import c.p.b.m_2;

import h.o.c.j_2;

public final class ViewReceiptBackListener implements View.OnClickListener {
    public final ViewReceiptFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this control acts like the system
        // back key.
        m_2 currentFragment = fragment;
        int i = ViewReceiptFragment.ZERO;
        j_2.e(currentFragment, "this$0");
        currentFragment.y0().onBackPressed();
    }

    public ViewReceiptBackListener(ViewReceiptFragment fragment)
    {
        this.fragment = fragment;
    }
}
