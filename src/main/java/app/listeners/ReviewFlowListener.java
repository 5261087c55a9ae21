package app.listeners;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.norrevel.business.activities.MainActivity;

/**
 * Listener for the review info request. Launches the in-app
 * review flow when the request succeeds.
 * */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    /** The review manager that made the request */
    public final ReviewManager reviewManager;

    /** The invoking activity */
    public final MainActivity activity;

    /** Default constructor. Initialize all the variables. */
    public ReviewFlowListener(final ReviewManager manager,
                       final MainActivity activity) {
        this.reviewManager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // getResult throws on a failed task, so the result is read only after success. Failure
        // launches no review flow.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = this.reviewManager.launchReviewFlow(this.activity, reviewInfo);
            flow.addOnCompleteListener(NoOpReviewFlowListener.INSTANCE);
        } else {
            task.getException();
        }
    }
}
