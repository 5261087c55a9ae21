package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Listener for the end of the in-app review flow. Whatever the user did, or whether the flow was
 * shown at all, the app carries on as before.
 * */
public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    /** Holds no state, so one shared instance serves every flow. */
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
