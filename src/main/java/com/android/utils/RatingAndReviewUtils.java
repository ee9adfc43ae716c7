/*
 * Starts the Play in-app review flow. It first asks the ReviewManager for a ReviewInfo, then, only
 * if that request succeeds, launches the review dialog over the stored context.
 */
package com.android.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class RatingAndReviewUtils {
    Context context;
    /**
     * The context must be an Activity, because the success path casts it to Activity before
     * launching the flow.
     */
    public RatingAndReviewUtils(Context context){
        this.context = context;

    }

    public void displayRatingAndReviewPopUp(){
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // On success the ReviewInfo is passed straight to launchReviewFlow. On failure the
            // exception is only printed to standard output, and nothing is retried.
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(((Activity) context), reviewInfo);
                // Nothing to do once the flow has finished
                flow.addOnCompleteListener(task1 -> {
                });
            } else {
                // The request failed, print the error
                System.out.println("We got Error " + task.getException().toString());
            }

        });
    }
}
