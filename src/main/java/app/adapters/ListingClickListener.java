/*
 * When a sales row is clicked, hands the FollowUp bound to that row to the SalesAdapter's
 * clickListener. The listener keeps only the adapter and that one item.
 */
package app.adapters;

import android.view.View;

import app.model.FollowUp;

public final class ListingClickListener implements View.OnClickListener {

    public final SalesAdapter host;
    public final FollowUp listing;

    public ListingClickListener(SalesAdapter host, FollowUp listing) {
        this.host = host;
        this.listing = listing;
    }

    @Override
    public final void onClick(View view) {
        host.clickListener.invoke(listing);
    }
}
