package app.receipt.additem;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;

import app.binding.FormBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form screen for entering one receipt item at a time. Its buttons add to the shared item list or
 * move on to the receipt preview.
 */
public final class AddItemFragment extends Fragment {
    public static final int ZERO_VALUE = 0;
    public FormBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Resources resources;
        String str = "Missing required view with ID: ";
        // Inflated without a parent. The returned root view is attached by the fragment's host.
        View inflate = layoutInflater.inflate(R.layout.fragment_add_item, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view. For example, a missing R.id.quantity yields "Missing required view with
        // ID: " plus its resource name.
        int i = R.id.add;
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.add);
        if (materialButton != null) {
            i = R.id.proceed;
            MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.proceed);
            if (materialButton2 != null) {
                i = R.id.productitem;
                TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.productitem);
                if (textInputLayout != null) {
                    i = R.id.quantity;
                    TextInputLayout textInputLayout2 = (TextInputLayout) inflate.findViewById(R.id.quantity);
                    if (textInputLayout2 != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.unitprice;
                            TextInputLayout textInputLayout3 = (TextInputLayout) inflate.findViewById(R.id.unitprice);
                            if (textInputLayout3 != null) {
                                // Built only after all six views are found. The root is cast to
                                // LinearLayoutCompat, so the layout's root must be one.
                                FormBinding formBinding = new FormBinding((LinearLayoutCompat) inflate, materialButton, materialButton2, textInputLayout, textInputLayout2, toolbar, textInputLayout3);
                                Intrinsics.checkNotNullExpressionValue(formBinding, "inflate(inflater)");
                                this.binding = formBinding;
                                if (formBinding != null) {
                                    // Each listener holds this fragment, so clicks read the
                                    // current binding field rather than a copy.
                                    toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
                                    FormBinding formBinding2 = this.binding;
                                    if (formBinding2 != null) {
                                        formBinding2.addButton.setOnClickListener(new AddItemListener(this));
                                        FormBinding formBinding3 = this.binding;
                                        if (formBinding3 != null) {
                                            formBinding3.proceedButton.setOnClickListener(new ViewReceiptNavListener(this));
                                            FormBinding formBinding4 = this.binding;
                                            if (formBinding4 != null) {
                                                LinearLayoutCompat linearLayoutCompat = formBinding4.root;
                                                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.root");
                                                return linearLayoutCompat;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        str = "binding";
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                    str = "binding";
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    throw null;
                                }
                                str = "binding";
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById lookup returns null. i then holds that view's ID and
        // str still holds the message prefix.
        resources = inflate.getResources();
        throw new NullPointerException(str.concat(resources.getResourceName(i)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
