package app.receipt.additem;

import android.view.View;

import c.p.b.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBackListener implements View.OnClickListener {
    public final AddItemFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this toolbar arrow acts the same as
        // the system back key.
        m_2 currentFragment = fragment;
        int i = AddItemFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.y0().onBackPressed();
    }

    public ToolbarBackListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
