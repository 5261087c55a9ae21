/*
 * Keeps six views of a searchable, refreshable list in final fields set once by the constructor:
 * the coordinator root, floating button, linear container, swipe refresh layout, search field and
 * recycler.
 */
package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SearchRefreshBinding {
    public final CoordinatorLayout coordinator;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat container;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchView searchView;

    /**
     * Every parameter has its own type, so reordering arguments fails to compile. recyclerView is
     * taken last even though its field is declared third.
     */
    public SearchRefreshBinding(CoordinatorLayout coordinator,
                               FloatingActionButton fab, LinearLayoutCompat container,
                               SwipeRefreshLayout refreshLayout, SearchView searchView,
                               RecyclerView recyclerView) {
        this.coordinator = coordinator;
        this.fab = fab;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }
}
