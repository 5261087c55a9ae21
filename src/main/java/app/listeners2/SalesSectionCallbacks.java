/*
 * Tells the section-header decoration where groups of sales start. A row opens a section when it
 * is the first row or when its date differs from the previous row's, and that date is the header
 * text.
 */
package app.listeners2;

import com.norrevel.business.fragments.SalesFragment;

import java.util.Objects;

import app.dialog.SectionHeaderDecoration;

public final class SalesSectionCallbacks implements SectionHeaderDecoration.SectionCallback {

    public final SalesFragment fragment;

    public SalesSectionCallbacks(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return position == 0 ||
                !Objects.equals(fragment.salesAdapter.sales.get(position).date, fragment.salesAdapter.sales.get(position - 1).date);
    }

    @Override
    public CharSequence getHeaderText(int position) {
        return fragment.salesAdapter.sales.get(position).date;
    }
}
