/*
 * Logs an ad_impression analytics event with the ad's currency and its publisher revenue as value.
 * A null ad info logs nothing, although the analytics instance is still fetched.
 */
package com.pelvalix.recorder.best.recorderads.top_on_ads

import android.app.Activity
import android.os.Bundle
import com.anythink.core.api.ATAdInfo
import com.google.firebase.analytics.FirebaseAnalytics

fun handleFirebase(mActivity:Activity,atAdInfo: ATAdInfo?) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
    if (atAdInfo != null) {
        val params = Bundle()
        params.putString("currency", atAdInfo.currency)
        params.putDouble("value", atAdInfo.publisherRevenue)
        firebaseAnalytics.logEvent("ad_impression", params)
    }
}
