package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SearchListBinding {
    public final CoordinatorLayout coordinator;
    public final FloatingActionButton fab;
    public final AppCompatImageView icon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final SearchView searchView;
    public final LinearLayoutCompat container;

    /**
     * Parameter order differs from field order: container comes before refreshLayout, which comes
     * before recyclerView. Every argument is stored unchanged under the same name.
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
}
