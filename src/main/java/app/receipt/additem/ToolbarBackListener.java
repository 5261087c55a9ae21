package app.receipt.additem;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBackListener implements View.OnClickListener {
    public final AddItemFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the host activity's onBackPressed, so this toolbar arrow acts the same as
        // the system back key.
        Fragment currentFragment = fragment;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        currentFragment.requireActivity().onBackPressed();
    }

    public ToolbarBackListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
