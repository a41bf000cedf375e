/*
 * Keeps one splash interstitial ad from the AnyThink SDK in a process-wide singleton, loading it
 * ahead of time and showing it when asked. loadSplashInterstitialAd builds the ad on first use,
 * stores the caller's callback in loadCallback and starts a load. Load results reach that callback
 * through whichever listener is attached. showSplashInterstitialAd attaches a show listener that
 * keeps Constant.isIntertialShowing current and calls the caller back on close, or calls back at
 * once when no ad is ready.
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

object SplashInterstitial {
    val TAG = "ATInterstitial"
    /**
     * Shared by load and show; it is null until the first load, or after setInterstitialAd(null),
     * and a null here makes the next load build a fresh ad with a new listener.
     */
    private var interstitialAd: ATInterstitial? = null
    /**
     * Holds only the callback from the most recent load call; once it is replaced, earlier callers
     * get no further results.
     */
    private var loadCallback: ((Boolean) -> Unit)? = null

    fun getInterstitialAd(): ATInterstitial? {
        return interstitialAd
    }

    fun setInterstitialAd(interstitialAd: ATInterstitial?) {
        SplashInterstitial.interstitialAd = interstitialAd
    }

    fun loadSplashInterstitialAd(
        activity: Activity,
        loadInterstitialAd: ((Boolean) -> Unit)? = null
    ) {
        // The ad object is built once and reused, so the listener is attached only on the first
        // call. Later calls just reload it; load results go to the latest callback.
        loadCallback = loadInterstitialAd
        if (interstitialAd == null) {
            interstitialAd =
                ATInterstitial(activity, activity.getString(R.string.splash_interstitial_id)).apply {
                    setAdListener(object : ATInterstitialListener {
                        override fun onInterstitialAdLoaded() {
                            Log.e(TAG, "onSplashInterstitialAdLoaded: loaded")
                            loadCallback?.invoke(true)
                        }

                        override fun onInterstitialAdLoadFail(adError: AdError) {
                            Log.e(TAG, "onSplashInterstitialAdLoadFail: ${adError.fullErrorInfo}")
                            loadCallback?.invoke(false)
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
                            Log.e(
                                TAG,
                                "onSplashInterstitialAdVideoError: ${adError.fullErrorInfo}"
                            )
                        }

                    })
                }
        }

        // A load is requested on every call, whether the ad was just built or reused.
        interstitialAd?.load()
    }

    fun showSplashInterstitialAd(
        activity: Activity,
        showAndLoadInterstitialAd: ((Boolean) -> Unit)? = null
    ) {
        // Reports entry into the ad scenario for this placement before the readiness check, so
        // entry is recorded even when no ad is shown.
        ATInterstitial.entryAdScenario(
            activity.getString(R.string.splash_interstitial_id),
            null
        )
        // Comparing with true treats a null ad like an unready one, so both take the else branch.
        if (interstitialAd?.isAdReady == true) {
            interstitialAd?.show(activity)

            // This replaces the load listener; its load handlers pass later load results to the
            // latest load callback.
            interstitialAd?.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {}

                override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
                    Log.e(TAG, "onSplashInterstitialAdShow: $atAdInfo")
                    handleFirebase(activity, atAdInfo)
                    // Set here on show and cleared on close, so other code can tell that a
                    // full-screen ad is on screen.
                    Constant.isIntertialShowing = true
                }

                override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {}
                override fun onInterstitialAdClose(
                    atAdInfo: ATAdInfo
                ) {
                    Log.e(TAG, "onSplashInterstitialAdClose: dissmissed")
                    // Passes true on close just as the else branch does when nothing is ready, so
                    // the value means "carry on" rather than "an ad was shown".
                    showAndLoadInterstitialAd?.invoke(true)
                    Constant.isIntertialShowing = false

                }

                override fun onInterstitialAdLoadFail(adError: AdError) { loadCallback?.invoke(false) }
                override fun onInterstitialAdLoaded() { loadCallback?.invoke(true) }
                override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {}
                override fun onInterstitialAdVideoError(adError: AdError) {
                    Log.e(TAG, "onSplashInterstitialAdVideoError: ${adError.fullErrorInfo}")

                }

            })
        } else
            showAndLoadInterstitialAd?.invoke(true)

    }


}
