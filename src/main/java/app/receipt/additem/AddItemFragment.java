/*
 * Builds the add-item screen. onCreateView inflates the form layout and confirms that each of its
 * six required views exists. It wraps them in a FormBinding stored in the public binding field and
 * attaches the click handlers. The toolbar's navigation icon goes back, the add button records an
 * item through AddItemListener, and the proceed button opens the receipt preview through
 * ViewReceiptNavListener. Those listeners read binding, so they rely on onCreateView having run
 * first.
 */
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

public final class AddItemFragment extends Fragment {
    /**
     * Set only by onCreateView and null until then; the listeners that read it throw an
     * uninitialized-property exception if it is still null.
     */
    public FormBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Resources resources;
        String messagePrefix = "Missing required view with ID: ";
        // The layout is inflated without a parent, and the fragment system adds the returned view
        // to its container afterwards, so container is not read here.
        View root = inflater.inflate(R.layout.fragment_add_item, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the first
        // missing view. For example, a missing R.id.quantity yields "Missing required view with
        // ID: " plus its resource name.
        int missingId = R.id.add;
        MaterialButton addButton = root.findViewById(R.id.add);
        if (addButton != null) {
            missingId = R.id.proceed;
            MaterialButton proceedButton = root.findViewById(R.id.proceed);
            if (proceedButton != null) {
                missingId = R.id.productitem;
                TextInputLayout productLayout = root.findViewById(R.id.productitem);
                if (productLayout != null) {
                    missingId = R.id.quantity;
                    TextInputLayout quantityLayout = root.findViewById(R.id.quantity);
                    if (quantityLayout != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = root.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.unitprice;
                            TextInputLayout unitPriceLayout = root.findViewById(R.id.unitprice);
                            if (unitPriceLayout != null) {
                                // The root is cast to LinearLayoutCompat, so the layout's
                                // top-level element must be that type, or a ClassCastException is
                                // thrown.
                                FormBinding formBinding = new FormBinding((LinearLayoutCompat) root, addButton, proceedButton, productLayout, quantityLayout, toolbar, unitPriceLayout);
                                Intrinsics.checkNotNullExpressionValue(formBinding, "inflate(inflater)");
                                this.binding = formBinding;
                                // Each listener holds this fragment and reads binding only on
                                // click, and binding is already assigned by the time they are
                                // wired.
                                toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
                                formBinding.addButton.setOnClickListener(new AddItemListener(this));
                                formBinding.proceedButton.setOnClickListener(new ViewReceiptNavListener(this));
                                LinearLayoutCompat rootLayout = formBinding.root;
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById lookup returns null. missingId then holds that view's ID and
        // messagePrefix holds the start of the message.
        resources = root.getResources();
        throw new NullPointerException(messagePrefix.concat(resources.getResourceName(missingId)));
    }

    /**
     * Adds nothing beyond the base Fragment setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
