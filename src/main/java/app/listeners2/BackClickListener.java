package app.listeners2;

import android.view.View;

/**
 * The expenses list's toolbar; takes the same path as the system back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ExpensesFragment fragment;

    public BackClickListener(ExpensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
