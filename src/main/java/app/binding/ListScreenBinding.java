/*
 * Holds six views of a list screen, set once by the constructor: the coordinator root, floating
 * button, empty-state view, recycler, linear container and search field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding {
    public final CoordinatorLayout coordinator;
    public final FloatingActionButton fab;
    /**
     * Declared as plain View, so any widget type fits here and callers that need a specific widget
     * must cast it.
     */
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat container;
    public final SearchView searchView;

    /**
     * The other parameters have distinct types. emptyView accepts any View, though, so passing the
     * recycler or the search view there by mistake still compiles.
     */
    public ListScreenBinding(CoordinatorLayout coordinator, FloatingActionButton fab,
                                        View emptyView, RecyclerView recyclerView, LinearLayoutCompat container,
                                        SearchView searchView) {
        this.coordinator = coordinator;
        this.fab = fab;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.searchView = searchView;
    }
}
