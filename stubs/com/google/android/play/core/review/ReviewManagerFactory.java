// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (Play In-App Review):
// builds the review manager of the app-store stand-in.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        Context applicationContext = context.getApplicationContext();
        return new ReviewManager(applicationContext != null ? applicationContext : context);
    }
}
