/*
 * Caches the four text views of a stock row, found by id in the inflated layout, so binding does
 * not look them up again. The price is the view under the itemCategory id and the creation date is
 * the view under dateCreated. A view of another type under any of these ids makes the cast throw
 * ClassCastException.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class StockViewHolder extends RecyclerView.ViewHolder{

    public final MaterialTextView name;
    public final MaterialTextView price;
    public final MaterialTextView quantity;
    public final MaterialTextView dateCreated;

    public StockViewHolder(View layout) {
        super(layout);
        View nameView = layout.findViewById(R.id.itemName);
        this.name = (MaterialTextView) nameView;
        View priceView = layout.findViewById(R.id.itemCategory);
        this.price = (MaterialTextView) priceView;
        View quantityView = layout.findViewById(R.id.itemQuantity);
        this.quantity = (MaterialTextView) quantityView;
        View dateCreatedView = layout.findViewById(R.id.dateCreated);
        this.dateCreated = (MaterialTextView) dateCreatedView;
    }
}
