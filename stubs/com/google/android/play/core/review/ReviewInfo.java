// Stand-in for Play Core's ReviewInfo (the Play Store's in-app review, not had here): the token of
// one review request.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
