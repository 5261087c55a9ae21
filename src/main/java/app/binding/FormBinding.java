package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextInputLayout layoutOne;
    public final TextInputLayout layoutTwo;
    public final Toolbar toolbar;
    public final TextInputLayout layoutThree;


    /**
     * Arguments follow field order. toolbar sits between layoutTwo and layoutThree, so the three
     * same-typed layouts must be passed in exactly this order.
     */
    public FormBinding(LinearLayoutCompat root, MaterialButton firstButton, MaterialButton secondButton,
                        TextInputLayout layoutOne, TextInputLayout layoutTwo, Toolbar toolbar,
                        TextInputLayout layoutThree) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.toolbar = toolbar;
        this.layoutThree = layoutThree;
    }
}
