/*
 * Binds the views of the inflated fragment_sales layout. inflate builds the layout detached from
 * any parent, finds each view by id and passes them to the constructor. The getters then return
 * those fields under the id-style names callers use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrevel.business.R;

public final class SearchListBinding {
    public final CoordinatorLayout coordinator;
    public final FloatingActionButton fab;
    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchView searchView;
    public final LinearLayoutCompat container;

    /**
     * All parameters have distinct types, so a swap fails to compile. The order differs from field
     * order, with container fourth and recyclerView sixth.
     */
    public SearchListBinding(CoordinatorLayout coordinator,
                             FloatingActionButton fab, AppCompatImageView icon,
                             LinearLayoutCompat container, SwipeRefreshLayout refreshLayout,
                             RecyclerView recyclerView, SearchView searchView) {
        this.coordinator = coordinator;
        this.fab = fab;
        this.icon = icon;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /** Inflates the sales tab's layout (fragment_sales) and binds its views. */
    public static SearchListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the call returns the inflated root itself,
        // unattached. Layout parameters set on the root in XML are not applied without a parent,
        // and the caller must add the view to a hierarchy.
        View root = inflater.inflate(R.layout.fragment_sales, null, false);
        // The generic findViewById takes the type of each constructor parameter. An id that
        // matches a view of another class fails here with ClassCastException, while an id that is
        // absent passes null with no error.
        return new SearchListBinding((CoordinatorLayout) root, root.findViewById(R.id.add),
                root.findViewById(R.id.calender), root.findViewById(R.id.emptyState),
                root.findViewById(R.id.refresh), root.findViewById(R.id.salesRecycler),
                root.findViewById(R.id.searchSales));
    }

    // The names SalesFragment reads these views by.
    public CoordinatorLayout getRoot() { return coordinator; }
    public SearchView getSearchSales() { return searchView; }
    public RecyclerView getSalesRecycler() { return recyclerView; }
    public SwipeRefreshLayout getRefresh() { return refreshLayout; }
    /**
     * getCalender returns icon, the view found by R.id.calender.
     */
    public AppCompatImageView getCalender() { return icon; }
    public FloatingActionButton getAdd() { return fab; }
    /**
     * getEmptyState returns container, the LinearLayoutCompat found by R.id.emptyState.
     */
    public LinearLayoutCompat getEmptyState() { return container; }
}
