/*
 * Groups a form screen's root, toolbar, two buttons and three text input layouts into final fields
 * that the constructor sets once; this class does no view lookup itself.
 */
package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton addButton;
    public final MaterialButton proceedButton;
    public final TextInputLayout productLayout;
    public final TextInputLayout quantityLayout;
    public final Toolbar toolbar;
    public final TextInputLayout unitPriceLayout;


    /**
     * Arguments follow field order. toolbar sits between quantityLayout and unitPriceLayout, so the three
     * same-typed layouts must be passed in exactly this order.
     */
    public FormBinding(LinearLayoutCompat root, MaterialButton addButton, MaterialButton proceedButton,
                        TextInputLayout productLayout, TextInputLayout quantityLayout, Toolbar toolbar,
                        TextInputLayout unitPriceLayout) {
        // The arguments are stored without null checks, so a view the caller failed to find stays
        // null until first used.
        this.root = root;
        this.addButton = addButton;
        this.proceedButton = proceedButton;
        this.productLayout = productLayout;
        this.quantityLayout = quantityLayout;
        this.toolbar = toolbar;
        this.unitPriceLayout = unitPriceLayout;
    }
}
