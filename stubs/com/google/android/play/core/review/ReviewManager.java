// Stand-in for com.google.android.play.core.review.ReviewManager (Play In-App Review): there is
// no store here, so a review flow is granted and ends at once without showing anything, which
// the real API allows ("the flow may or may not show a dialog").
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {

    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    /** Asks the store for a review flow; the answer is the ticket for launchReviewFlow. */
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo(context.getPackageName()));
    }

    /** Runs the review flow the ticket was given for; completes when the flow is over. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (!reviewInfo.packageName.equals(activity.getPackageName())) {
            return Tasks.forException(new IllegalArgumentException("ReviewInfo belongs to another app"));
        }
        return Tasks.forResult(null);
    }
}
