package com.pelvalix.recorder.best.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.play.core.review.ReviewManagerFactory

object Extension {
    fun isNetworkAvailable(context: Context): Boolean = AppsUtils.isNetworkAvailable(context)
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * Asks Play for the in-app review card. Play decides whether it is shown; a failed request or
 * launch is ignored.
 */
fun launchInAppReview(activity: Activity) {
    val manager = ReviewManagerFactory.create(activity)
    manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful && !activity.isFinishing) {
            manager.launchReviewFlow(activity, request.result)
        }
    }
}
