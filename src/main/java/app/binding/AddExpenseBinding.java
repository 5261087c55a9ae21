/*
 * Holds the seven views of the add-expense form so callers reach them through fields or getters
 * instead of repeated lookups. inflate builds the layout, finds each view by id and passes them to
 * the constructor in field order. The getters then expose them under the layout's id names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.norrevel.business.R;

import me.abhinay.input.CurrencyEditText;

public final class AddExpenseBinding {
    public final CoordinatorLayout coordinator;
    public final CurrencyEditText amountInput;
    public final View divider;
    public final TextInputLayout inputLayout;
    public final AppCompatEditText textInput;
    public final MaterialButton submitButton;
    public final Toolbar toolbar;

    /**
     * Argument order matches field order. The amount field is the CurrencyEditText widget from its
     * input library, and each view is fixed once stored.
     */
    public AddExpenseBinding(CoordinatorLayout coordinator, CurrencyEditText amountInput,
                                View divider, TextInputLayout inputLayout, AppCompatEditText textInput,
                                MaterialButton submitButton, Toolbar toolbar) {
        this.coordinator = coordinator;
        this.amountInput = amountInput;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.textInput = textInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /** Inflates the add-expense form (fragment_add_expense) and binds its views. */
    public static AddExpenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent
        // instead of the inflated layout, so the cast and the lookups below act on parent.
        View root = inflater.inflate(R.layout.fragment_add_expense, parent, attachToParent);
        // findViewById infers each view type from the matching constructor parameter, so a view of
        // another type throws ClassCastException here, and a missing id stores null.
        return new AddExpenseBinding((CoordinatorLayout) root, root.findViewById(R.id.amount),
                root.findViewById(R.id.bg), root.findViewById(R.id.expenseCategory),
                root.findViewById(R.id.otherCategory), root.findViewById(R.id.saveExpense),
                root.findViewById(R.id.toolbar));
    }

    // The names AddExpenseFragment reads these views by.
    public CoordinatorLayout getRoot() { return coordinator; }
    /**
     * The toolbar has no getter, so callers read the toolbar field directly.
     */
    public CurrencyEditText getAmount() { return amountInput; }
    public View getBg() { return divider; }
    public TextInputLayout getExpenseCategory() { return inputLayout; }
    public AppCompatEditText getOtherCategory() { return textInput; }
    public MaterialButton getSaveExpense() { return submitButton; }
}
