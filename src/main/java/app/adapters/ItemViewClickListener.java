package app.adapters;

import android.view.View;

import app.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a click on a debt row to the DebtAdapter's two-argument clickListener. It passes the
 * Customer bound to that row and the itemView of the holder this listener was built with. The
 * callback is read from the adapter at click time, not when the listener is made.
 */
public final class ItemViewClickListener implements View.OnClickListener {
    public final DebtAdapter host;
    public final Customer item;
    public final DebtViewHolder holder;

    public ItemViewClickListener(DebtAdapter host, Customer item, DebtViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Function2<Customer, View, Unit> onItemClick = host.clickListener;
        View itemView = holder.itemView;
        onItemClick.invoke(item, itemView);
    }
}
