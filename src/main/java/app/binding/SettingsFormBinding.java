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
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    public final TextInputLayout fourthLayout;
    public final TextInputLayout fifthLayout;
    public final TextInputLayout sixthLayout;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;

    /**
     * Parameter order matches field order. The six TextInputLayout arguments share one type, so
     * the compiler cannot tell them apart. Callers must pass them first to sixth, followed by
     * saveButton and toolbar.
     */
    public SettingsFormBinding(ScrollView scrollView, TextInputLayout firstLayout,
                                TextInputLayout secondLayout, TextInputLayout thirdLayout,
                                TextInputLayout fourthLayout, TextInputLayout fifthLayout,
                                TextInputLayout sixthLayout, MaterialButton saveButton, Toolbar toolbar) {
        this.scrollView = scrollView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * Inflates R.layout.fragment_receipt_info without a parent; each view is found by the id that
     * bears its field's name.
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
