/*
 * Creates a banner view for a placement, sizes it to the full screen width at the given aspect
 * ratio, and starts loading it. The view is added to the caller's FrameLayout only after the SDK
 * reports it loaded. The optional listener gets true on load and on each auto refresh and false on
 * load failure, and each shown banner is reported to analytics through handleFirebase.
 */
package com.pelvalix.recorder.best.recorderads.top_on_ads

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

private var BANNER_TAG = "TTBanner"

fun showBannerAd(
    activity: Activity, adId: String,
    frameLayout: FrameLayout,ratio: Float,loadBannerAdListener: ((Boolean) -> Unit)? = null){
    val mBannerView = ATBannerView(activity)

    mBannerView.setPlacementId(adId)


    val dm = activity.resources.displayMetrics

    val ad_width = dm.widthPixels

    // Height is width divided by ratio, truncated: 1080 px wide at ratio 6.4 gives 168 px. A ratio
    // of 0 gives Infinity, which toInt turns into Int.MAX_VALUE.
    val ad_height = (ad_width / ratio).toInt()

    mBannerView.layoutParams =
        FrameLayout.LayoutParams(ad_width, ad_height)

    // The same pixel size is handed to the SDK as local extras under key_width and key_height.
    val map = HashMap<String, Any>()

    map["key_width"] = ad_width

    map["key_height"] = ad_height

    mBannerView.setLocalExtra(map)


    mBannerView.setBannerAdListener(object : ATBannerListener {
        override fun onBannerLoaded() {
            loadBannerAdListener?.invoke(true)
            // The view is detached from any earlier parent first, because Android's addView throws
            // if the child already has a parent.
            val bannerParent = mBannerView.parent as? ViewGroup
            bannerParent?.removeView(mBannerView)
            frameLayout.addView(mBannerView)
            Log.d(BANNER_TAG, "onBannerLoaded: loaded")
        }

        override fun onBannerFailed(adError: AdError) {
            loadBannerAdListener?.invoke(false)
            Log.d(BANNER_TAG, "onBannerFailed:" + adError.fullErrorInfo)
        }

        override fun onBannerClicked(atAdInfo: ATAdInfo) {

        }

        override fun onBannerShow(atAdInfo: ATAdInfo) {
            handleFirebase(activity,atAdInfo)
            Log.d(BANNER_TAG, "onBannerShow:showed")
        }

        // On close the view is removed from its parent and the caller's listener is not told.
        override fun onBannerClose(atAdInfo: ATAdInfo) {
            if (mBannerView.parent != null) {
                (mBannerView.parent as ViewGroup).removeView(mBannerView)
            }
        }

        override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {
            loadBannerAdListener?.invoke(true)
        }

        // A failed auto refresh is only logged, and the listener does not get false.
        override fun onBannerAutoRefreshFail(adError: AdError) {
            Log.d(BANNER_TAG, "onBannerAutoRefreshFail:" + adError.fullErrorInfo)
        }
    })

    mBannerView.loadAd()
}
