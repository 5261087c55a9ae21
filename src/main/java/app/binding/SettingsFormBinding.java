package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;

public final class SettingsFormBinding {
    public final ScrollView scrollView;
    public final TextInputLayout addressLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout businessNameLayout;
    public final TextInputLayout contactLayout;
    public final TextInputLayout customerNameLayout;
    public final TextInputLayout customerContactLayout;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;

    /**
     * Parameter order matches field order. The six TextInputLayout arguments share one type, so
     * the compiler cannot tell them apart. Callers must pass them in this order, followed by
     * saveButton and toolbar.
     */
    public SettingsFormBinding(ScrollView scrollView, TextInputLayout addressLayout,
                                TextInputLayout emailLayout, TextInputLayout businessNameLayout,
                                TextInputLayout contactLayout, TextInputLayout customerNameLayout,
                                TextInputLayout customerContactLayout, MaterialButton saveButton, Toolbar toolbar) {
        this.scrollView = scrollView;
        this.addressLayout = addressLayout;
        this.emailLayout = emailLayout;
        this.businessNameLayout = businessNameLayout;
        this.contactLayout = contactLayout;
        this.customerNameLayout = customerNameLayout;
        this.customerContactLayout = customerContactLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * Inflates R.layout.fragment_receipt_info without a parent. The layout's numbered ids hold, in
     * order, the address, email, business name, contact, customer name and customer contact.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_receipt_info, null, false);
        return new SettingsFormBinding((ScrollView) root, root.findViewById(R.id.firstLayout),
                root.findViewById(R.id.secondLayout), root.findViewById(R.id.thirdLayout),
                root.findViewById(R.id.fourthLayout), root.findViewById(R.id.fifthLayout),
                root.findViewById(R.id.sixthLayout), root.findViewById(R.id.saveButton),
                root.findViewById(R.id.toolbar));
    }
}
