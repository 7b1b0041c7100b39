// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review): the opaque
// ticket requestReviewFlow hands out for one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {

    final String packageName;

    ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
