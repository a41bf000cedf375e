/*
 * Keeps one shared interstitial and drives its load and show flow. loadInterstitialAd creates the
 * ad on the first call, with a listener that reports load success or failure, and then starts a
 * load. showAndLoadInterstitialAd shows the ad when it is ready and swaps in a listener that
 * tracks Constant.isIntertialShowing, logs the impression and calls back on close. When no ad is
 * ready it calls back true at once and starts a load so a later call can show.
 */
package com.pelvalix.recorder.best.recorderads.top_on_ads

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.helpers.Constant

val TAG  = "ATInterstitial"
/**
 * Shared across all calls and activities, and built from the activity passed to the first call.
 */
var interstitialAd: ATInterstitial? = null
fun loadInterstitialAd(activity: Activity,
        loadInterstitialAd: ((Boolean) -> Unit)? = null){
    // An existing ad is reused unchanged, so the listener and callback from the first call stay
    // attached and callbacks passed to later calls are never used.
    interstitialAd = interstitialAd ?: ATInterstitial(activity, activity.getString(R.string.interstitial_id)).also {
        it.setAdListener(object : ATInterstitialListener{
            override fun onInterstitialAdLoaded() {
                Log.e(TAG, "onInterstitialAdLoaded: loaded", )
                loadInterstitialAd?.invoke(true)
            }

            override fun onInterstitialAdLoadFail(adError: AdError) {
                Log.e(TAG, "onInterstitialAdLoadFail: ${adError.fullErrorInfo}", )
                loadInterstitialAd?.invoke(false)
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
             }

            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdVideoError(adError: AdError) {
                Log.e(TAG, "onInterstitialAdVideoError: ${adError.fullErrorInfo}", )
            }

        })
    }

    interstitialAd?.load()
}
fun showAndLoadInterstitialAd(
        activity: Activity,
        showAndLoadInterstitialAd: ((Boolean) -> Unit)? = null) {
    // The scenario entry is reported with a null scenario id on every call, before readiness is
    // checked.
    ATInterstitial.entryAdScenario(activity.getString(R.string.interstitial_id), null)

        if (interstitialAd?.isAdReady == true) {
            // While the flag says an interstitial is showing, this returns without showing and
            // without calling back.
            if (Constant.isIntertialShowing )return
            interstitialAd?.show(activity)
            // Setting this listener after show() replaces the load listener on the shared ad for
            // good, so later load results land here and are ignored.
            interstitialAd?.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                }

                override fun onInterstitialAdLoadFail(adError: AdError) {
                }

                override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
                }

                override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
                    Log.e(TAG, "onInterstitialAdShow: $atAdInfo")
                    handleFirebase(activity,atAdInfo)
                    Constant.isIntertialShowing = true
                }

                override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
                    Log.e(TAG, "onInterstitialAdClose: dissmissed")
                    showAndLoadInterstitialAd?.invoke(true)
                    Constant.isIntertialShowing = false
                }

                override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {
                    // A new load starts as the video begins, so an ad may be ready for the next
                    // call.
                    interstitialAd?.load()
                }

                override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {
                }

                override fun onInterstitialAdVideoError(adError: AdError) {
                    Log.e(TAG, "onInterstitialAdVideoError: ${adError.fullErrorInfo}" )
                    // Clears the flag so later calls are not blocked, but the caller's callback is
                    // not invoked.
                    Constant.isIntertialShowing = false
                }

            })
            

        } else {
            // The caller continues at once even though nothing was shown, and a load is then
            // started for next time.
            showAndLoadInterstitialAd?.invoke(true)
            if (interstitialAd != null) {
                interstitialAd!!.load()
            } else {
                // The first-time path creates the ad without any load callback.
                loadInterstitialAd(activity)
            }
        }


}
