/*
 * Asks the User Messaging Platform for the user's ad-consent status, shows the consent form when
 * one is required, and then runs the consentUpdate callback once ads may be requested. The
 * callback can run twice for one call: once right away from consent stored earlier, and again
 * after the asynchronous update finishes.
 */
package com.pelvalix.recorder.best.helperactivities

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.pelvalix.recorder.best.helperactivities.UtilsKT.Companion.getDeviceHashID

class ConsentManager(var activity: Activity) {

    /**
     * Set this before calling requestConsentForm; while it is null, changes in consent are not
     * reported to anyone.
     */
    var consentUpdate: (() -> Unit)? = null

    private val TAG = "Consent"

    fun requestConsentForm() {
        activity.getDeviceHashID()

        var params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)

        val consentInfo = params.build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentInfo,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // The form appears only when the status requires it, but this callback runs either
                // way, with a null error on success.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) {
                    if (it != null) {
                        val msg = String.format("%s: %s", it.errorCode, it.message)
                        Log.w("Gdpr", msg)
                    }
                    if (consentInformation.canRequestAds()) {
                        consentUpdate?.invoke()
                    }
                }
            }
        ) {
            val msg = String.format("%s: %s", it.errorCode, it.message)
            Log.w("Gdpr", msg)
        }

        // This runs before the asynchronous update completes, so it reflects consent saved in an
        // earlier session.
        if (consentInformation.canRequestAds()) {
            consentUpdate?.invoke()
        }
    }
}
