// Stand-in for Play Core's ReviewManager (the Play Store's in-app review, not had here): a review
// request succeeds, and the flow it launches ends at once without showing anything, as the store
// does when it chooses not to ask.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Task.forResult(null);
    }
}
