package app.listeners2;

import android.util.Log;

import com.norrevel.business.fragments.HomeFragment;

import java.util.List;

public final class ListLogObserver implements c.s.r {

    public static final ListLogObserver INSTANCE = new ListLogObserver();

    @Override
    public final void a(Object obj) {
        // The cast throws ClassCastException if the observed value is not a List.
        List list = (List) obj;
        int i = HomeFragment.VISIBLE;
        Log.d("debugger: ", new d.f.g.j_2().g(list));
    }
}
