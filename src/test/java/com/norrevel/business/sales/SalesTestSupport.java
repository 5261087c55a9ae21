package com.norrevel.business.sales;

import com.norrevel.business.AppReset;

import androidx.lifecycle.LiveData;

import com.norrevel.business.fragments.SalesFragment;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Shared by the sales tests: waiting for the database's off-thread writes, and clean-up. */
final class SalesTestSupport {

    /** Waits until the list, shown through view, reads as expected. */
    static <T> void await(LiveData<List<T>> live, Function<T, String> view, String expected) throws Exception {
        live.observeForever(list -> { });
        AppReset.waitFor(() -> live.getValue() != null
                && expected.equals(live.getValue().stream().map(view).collect(Collectors.toList()).toString()));
    }

    /** The app's today: under Robolectric the app's clock is the shadowed one. */
    static String today() {
        return day(0);
    }

    static String day(int daysFromToday) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(org.robolectric.shadows.ShadowSystem.currentTimeMillis() + daysFromToday * 86400000L);
    }

    static void reset() throws Exception {
        AppReset.reset();
        SalesFragment.todayDate = today();
    }

    private SalesTestSupport() {
    }
}
