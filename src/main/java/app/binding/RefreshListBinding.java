/*
 * Holds a refreshable list screen's eight views, assigned once by the constructor: the coordinator
 * root, extended floating button, linear container, recycler, swipe refresh layout, search field,
 * icon and toolbar.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class RefreshListBinding {
    public final CoordinatorLayout coordinator;
    public final ExtendedFloatingActionButton extendedFab;
    public final RecyclerView recyclerView;
    public final AppCompatImageView icon;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final LinearLayoutCompat container;

    /**
     * Parameter order differs from field order, with container third and icon seventh. Every
     * parameter has a distinct, unrelated type, so a misplaced argument fails to compile instead
     * of binding the wrong view.
     */
    public RefreshListBinding(CoordinatorLayout coordinator,
                             ExtendedFloatingActionButton extendedFab,
                             LinearLayoutCompat container, RecyclerView recyclerView,
                             SwipeRefreshLayout refreshLayout, SearchView searchView,
                             AppCompatImageView icon, Toolbar toolbar) {
        this.coordinator = coordinator;
        this.extendedFab = extendedFab;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.icon = icon;
        this.toolbar = toolbar;
    }
}
