// Stand-in for Play in-app review's ReviewInfo: a token that lets the review flow launch.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
