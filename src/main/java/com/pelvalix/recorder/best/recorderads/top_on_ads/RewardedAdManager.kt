/*
 * Loads a fresh rewarded video ad on every call and shows it as soon as it loads, so one call does
 * both steps. loadRewardedAd reports whether loading succeeded. rewardGranted gets true when the
 * ad is closed and false when it could not be shown, failed to play or failed to load. Each
 * playback start is reported to analytics through handleFirebase.
 */
package com.pelvalix.recorder.best.recorderads.top_on_ads

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.pelvalix.recorder.best.R

var REWARDED_TAG  = "ATRewardVideoAd"
/**
 * Replaced on each call. Its listener keeps the activity and callbacks from the latest call.
 */
var mRewardVideoAd: ATRewardVideoAd? = null

fun loadAndShowRewardedAd(
    activity: Activity,
    loadRewardedAd: ((Boolean) -> Unit)? = null,
    rewardGranted: ((Boolean) -> Unit)? = null
) {
    mRewardVideoAd = ATRewardVideoAd(activity, activity.getString(R.string.rewarded_id))

        .also {
            it.setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    Log.d(REWARDED_TAG, "onRewardedVideoAdLoaded: ")
                    loadRewardedAd?.invoke(true)
                    ATRewardVideoAd.entryAdScenario(activity.getString(R.string.rewarded_id), "your scenarioID")
                    // Reads the shared field, which a later call may already have replaced. If
                    // that ad is not ready, rewardGranted gets false and nothing is shown.
                    if(mRewardVideoAd!=null&&mRewardVideoAd!!.isAdReady) {
                        mRewardVideoAd?.show(activity, "your scenarioID")
                    }else{
                        rewardGranted?.invoke(false)
                    }

                }

                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                    handleFirebase(activity,adInfo)
                    Log.d(REWARDED_TAG, "onRewardedVideoAdPlayStart:playing ")
                }

                override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
                    Log.d(REWARDED_TAG, "onRewardedVideoAdPlayEnd: playing end ")

                }

                override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo) {
                    Log.d(REWARDED_TAG, "onRewardedVideoAdPlayFailed: ${adError.fullErrorInfo}")
                    rewardGranted?.invoke(false)

                }

                override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                    Log.d(REWARDED_TAG, "onRewardedVideoAdClosed: closed")
                    // The reward is reported on close whether or not onReward fired, since
                    // onReward only logs.
                    rewardGranted?.invoke(true)
                }

                override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {
                }

                // A load failure sends false to both callbacks.
                override fun onRewardedVideoAdFailed(adError: AdError) {
                    Log.d(REWARDED_TAG, "onRewardedVideoAdFailed: ${adError.fullErrorInfo}")
                    loadRewardedAd?.invoke(false)
                    rewardGranted?.invoke(false)
                }

                override fun onReward(atAdInfo: ATAdInfo) {
                    Log.d(REWARDED_TAG, "onReward: granted")
                }

            })
        }
    // Fixed user id and custom data strings are attached as local extras before load() is called.
    val map = hashMapOf<String, Any>("user_id" to "test_userid_001",
            "user_custom_data" to "test_userdata_001"
    )
    mRewardVideoAd?.setLocalExtra(map)
    mRewardVideoAd?.load()


}
