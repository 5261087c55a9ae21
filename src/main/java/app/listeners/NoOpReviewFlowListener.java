/*
 * A shared listener for a Play Core task that ignores the result, whether the task succeeded or
 * failed.
 */
package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class NoOpReviewFlowListener implements OnCompleteListener {

    public static final NoOpReviewFlowListener INSTANCE = new NoOpReviewFlowListener();

    @Override
    public final void onComplete(Task task){
        }
}
