package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.SplashScreen
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.ScreenRecorderApplication
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.AppOpenLoading

/**
 * Shows an app-open splash ad whenever the whole process returns to the foreground. It is skipped
 * when the app is purchased, while an interstitial is showing, or on the splash screen.
 */
class AppOpenManager(
    private val activity: Activity,
    private val myApplication: ScreenRecorderApplication,
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private val TAG = "AppOpenTopOn"
    private var splashAd: ATSplashAd? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    private var appOpenLoading: AppOpenLoading? = null
    private var prefHelper: MyPrefHelper? = null
    private var splashContainerView: View? = null

    /**
     * Activity callbacks keep currentActivity up to date, and the process observer drives onStart.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        prefHelper = MyPrefHelper.getPrefIns(activity)
    }

    fun fetchAd() {
        val splashAdListener = object : ATSplashExListener {
            override fun onDeeplinkCallback(atAdInfo: ATAdInfo, isSuccess: Boolean) {

            }

            override fun onDownloadConfirm(
                p0: Context,
                p1: ATAdInfo,
                p2: ATNetworkConfirmInfo
            ) {

            }

            override fun onAdLoaded(isTimeOut: Boolean) {
                if (!isTimeOut) {
                    Log.d(TAG, "onAdLoaded: loaded")
                }
            }

            override fun onAdLoadTimeout() {
                Log.d(TAG, "onAdLoadTimeout: timeout")
            }

            override fun onNoAdError(adError: AdError) {
                Log.d(TAG, "onAdLoadFailed: $adError")
                try {
                    // The loading dialog's activity may already be gone, so a failed dismiss is
                    // only logged.
                    appOpenLoading?.dismiss()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }

            override fun onAdShow(atAdInfo: ATAdInfo) {
                // Also set in Constant so other ad code can see that an app-open ad is on screen.
                isShowingAd = true
                Constant.isAppOpenShowing = true
                Log.d("AppOpen", "onAdShow: showed")
            }

            override fun onAdClick(atAdInfo: ATAdInfo) {

            }

            override fun onAdDismiss(
                atAdInfo: ATAdInfo,
                atSplashAdExtraInfo: ATSplashAdExtraInfo
            ) {
                atSplashAdExtraInfo.dismissType
                (splashContainerView?.parent as? ViewGroup)?.removeView(splashContainerView)
                splashContainerView = null
                isShowingAd = false
                Constant.isAppOpenShowing = false
                try {
                    appOpenLoading?.dismiss()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
                Log.d("AppOpen", "onAdShow: Closed")
                // Reloads right after a dismiss so an ad is ready for the next foreground return.
                splashAd?.loadAd()
            }
        }
        // 10000 is the load timeout in milliseconds passed to the SDK.
        splashAd = ATSplashAd(
            myApplication,
            myApplication.getString(R.string.app_open_id),
            splashAdListener,
            10000
        )
        splashAd?.loadAd()
    }

    /**
     * False until fetchAd has created splashAd.
     */
    private val isAdAvailable: Boolean
        get() = splashAd?.isAdReady ?: false

    /**
     * Without a ready ad, this reuses the existing splashAd to load again and only builds a new
     * one when none exists.
     */
    private fun showAdIfAvailable() {
        if (Constant.isIntertialShowing) {
            return
        }
        if (!isShowingAd && isAdAvailable) {
            Log.d(TAG, "showAdIfAvailable: available")
            if (currentActivity is SplashScreen || Constant.isIntertialShowing) {
                Log.d(TAG, "showAdIfAvailable: current screen is splash or interstitial is showing")
                return
            }
            val showActivity = currentActivity ?: return
            if (showActivity.isFinishing || showActivity.isDestroyed) {
                return
            }
            val splashRoot = showActivity.layoutInflater.inflate(R.layout.splash_container, null)
            showActivity.addContentView(
                splashRoot,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            splashContainerView = splashRoot
            val container =
                splashRoot.findViewById<ViewGroup>(
                    R.id.frameLayout
                )
            splashAd?.show(showActivity, container)
            showLoading()
        } else {
            Log.d(TAG, "showAdIfAvailable: fetch called")
            if (splashAd != null) {
                splashAd?.loadAd()
            } else {
                fetchAd()
            }
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START once, when the app comes to the foreground, not for
     * each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The comparisons with false also skip the ad when prefHelper is null.
        if (Constant.isToShowOpenApp && prefHelper?.appPurchased == false && prefHelper?.appPurchasedForever == false ){
            showAdIfAvailable()
        }
    }


    /**
     * Covers the last resumed activity and is skipped if that activity is finishing.
     */
    private fun showLoading() {
        currentActivity?.let { currentActivity1 ->
            if (!currentActivity1.isFinishing) {
                appOpenLoading = AppOpenLoading(currentActivity1).apply {
                    show()
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * This is the only place currentActivity is set, and it is never cleared.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
