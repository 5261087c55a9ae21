package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import me.abhinay.input.CurrencyEditText;

public final class CurrencyFormBinding {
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
    public CurrencyFormBinding(CoordinatorLayout coordinator, CurrencyEditText amountInput,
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
}
