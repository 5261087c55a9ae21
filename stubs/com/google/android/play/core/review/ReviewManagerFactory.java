// Stand-in for Play Core's in-app review (the Play Store's service, not had here): makes the
// review manager of the stand-in.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
