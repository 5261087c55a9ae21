/*
 * Opens the add-expense form from the expenses list by a replace transaction on the host
 * activity's fragment manager. The back stack entry lets the back key bring the list back.
 */
package app.listeners2;

import android.view.View;

import com.norrevel.business.R;

public final class OpenAddExpenseClickListener implements View.OnClickListener {
    public final ExpensesFragment fragment;

    public OpenAddExpenseClickListener(ExpensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Loads AddExpenseFragment into R.id.frame with slide and fade animations. The transaction
        // carries the name "AddExpense".
        androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The order is enter, exit, popEnter, popExit. The form slides in while the list fades
        // out, and on back the list fades in while the form slides out.
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        // Passing the class with null arguments and a null tag lets the fragment manager create
        // the instance itself.
        transaction.replace(R.id.frame, AddExpenseFragment.class, null, null);
        transaction.setReorderingAllowed(true);
        // Without a back stack entry the replace could not be undone by back.
        transaction.addToBackStack("AddExpense");
        transaction.commit();
    }
}
