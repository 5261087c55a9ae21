package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Holds no state, so one shared INSTANCE serves every caller, and the task argument is ignored.
 */
public final class NoOpAdListener implements OnCompleteListener {

    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void onComplete(Task task){
        }
}
