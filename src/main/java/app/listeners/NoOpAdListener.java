package app.listeners;

import com.norrevel.business.activities.MainActivity;

/**
 * Holds no state, so one shared INSTANCE serves every caller, and the task argument is ignored.
 */
public final class NoOpAdListener implements d.f.b.d.a.i.a {

    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(d.f.b.d.a.i.r task){int initialState = MainActivity.INITIAL_STATE;
        }
}
