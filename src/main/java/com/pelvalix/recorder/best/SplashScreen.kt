/*
 * Launch screen that plays a loading animation and then shows a continue button, which leads on to
 * onboarding, the overlay permission screen or the main screen. A single main-thread handler and
 * runnable act as a reveal timer: startHandler posts the reveal after HANDLER_TIME_OUT
 * milliseconds and stopHandler cancels it, and the lifecycle callbacks pause and repost it. When
 * online and not premium, onCreate runs the consent flow, which can load a splash interstitial
 * that reveals the button early. The billing listeners store prices and purchase flags in
 * prefHelper. A remote config fetch stores ad switches there too.
 */
package com.pelvalix.recorder.best

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pelvalix.recorder.best.activities.AccessibilityPermissionScreen
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.databinding.ActivitySplashScreenBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.BaseActivity
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.Extension
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.ScreenRecorderApplication
import com.pelvalix.recorder.best.helpers.UI
import com.pelvalix.recorder.best.premium.ProductPurchaseForever
import com.pelvalix.recorder.best.premium.SubscriptionPurchase
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.SplashInterstitial
import com.pelvalix.recorder.best.recorderads.top_on_ads.loadInterstitialAd
import unnamed.AppOpenManager

class SplashScreen : BaseActivity() ,SubscriptionPurchase.SubsPurchaseListener, ProductPurchaseForever.ProductPurchaseListener{

    lateinit var splashBinding: ActivitySplashScreenBinding
    private var prefHelper: MyPrefHelper? = null
    private var userConsentInformation: ConsentInformation? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Reveal delay in milliseconds, read by each startHandler call. It starts at 10000, becomes
     * 3000 for premium users online, and becomes 4000 through userHasNoInternetOrUserIsPremium.
     */
    var HANDLER_TIME_OUT = 10000
    private var appNotPurchaseForTime = false
    private var appNotPurchaseForLifeTime = false
    private lateinit var subscriptionPurchase: SubscriptionPurchase
    private lateinit var productPurchaseForever: ProductPurchaseForever

    /**
     * isFirstOpen is set back to true on every onCreate of this screen.
     */
    companion object {
        var isFirstOpen = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        splashBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)

        // On API 28 and above, this lets the layout extend into the display cutout area along the
        // short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        MyFirebaseAnalytics.logEvent("Splash_Screen")

        Constant.isIntertialShowing = false
        Constant.showAppOpen = true

        subscriptionPurchase = SubscriptionPurchase(this,this)
        productPurchaseForever = ProductPurchaseForever(this,this)


        prefHelper = MyPrefHelper.getPrefIns(this)


        handler = Handler(Looper.getMainLooper())


        isFirstOpen = true
        // The continue button shows the splash interstitial only when the device is online and
        // neither the subscription flag nor the lifetime flag is set. The ad callback loads the
        // next interstitial before navigating. In every other case it navigates at once.
        splashBinding.btContinue1.setOnClickListener { v->
            Constant.isToShowOpenApp = true
            AppsUtils.preventSplashDoubleClick(v)
            if (AppsUtils.isNetworkAvailable(this) && prefHelper!=null && !prefHelper!!.appPurchased &&
                prefHelper!=null && !prefHelper!!.appPurchasedForever) {
                SplashInterstitial.showSplashInterstitialAd(this) {
                    loadInterstitialAd(this)
                    moveToNext()
                }
            } else {
                moveToNext()
            }
        }

        // runnable is still null at this point, so the stop and start calls in this block do not
        // post anything. Their only effect is the HANDLER_TIME_OUT they leave behind. For example,
        // a premium user online gets 3000, and the post at the end of onCreate then uses that
        // value.
        if (Extension.isNetworkAvailable(this)) {
            if (prefHelper != null && !prefHelper!!.appPurchased
                && prefHelper != null && !prefHelper!!.appPurchasedForever
            ) {
                // If consent already allows ads, requestConsentForm returns early and this line
                // starts the ad SDK. Otherwise initAdsSdk runs later from the consent callback.
                requestConsentForm()
                if (userConsentInformation?.canRequestAds() == true) initAdsSdk()
            } else {
                stopHandler()
                HANDLER_TIME_OUT = 3000
                startHandler()
            }
            remoteConfig()

        } else {
            // Offline there is no ad to wait for, so the button is shown straight away. The
            // runnable posted below only sets the same visibility again.
            stopHandler()
            splashBinding.btContinue1.visibility = View.VISIBLE
            splashBinding.animationView.visibility = View.GONE
        }
        // The runnable only swaps the animation for the continue button. Navigation always waits
        // for a tap.
        runnable = Runnable {
            splashBinding.btContinue1.visibility = View.VISIBLE
            splashBinding.animationView.visibility = View.GONE
        }
        startHandler()
    }


     /**
      * Routing: if the intro is not done, the user goes to onboarding with the "main" extra set to
      * "from_splash". If the intro is done, the user goes to the main screen when overlay drawing
      * is allowed, or to the permission screen when it is not. Each path calls finish, so pressing
      * back does not return to the splash. prefHelper must already be set, because it is
      * force-unwrapped.
      */
     fun moveToNext() {

        if (prefHelper!!.isIntroDone) {
            if (Settings.canDrawOverlays(this)) {
                prefHelper!!.setFromSplash(true)
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)
                finish()
            } else {
                prefHelper!!.setFromSplash(true)
                startActivity(Intent(this, AccessibilityPermissionScreen::class.java))
                finish()
            }
        } else {
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.putExtra("main", "from_splash")
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
            finish()
        }
    }


    /**
     * Shared fallback for premium users, or when ads are switched off. It shows the button after 4
     * seconds instead of waiting for an ad.
     */
    private fun userHasNoInternetOrUserIsPremium() {
        HANDLER_TIME_OUT = 4000
        startHandler()
    }

    private fun startHandler() {
        Log.d("NO_INTERNET", "startHandler: $HANDLER_TIME_OUT")
        // Both checks are needed because runnable is only created near the end of onCreate. Calls
        // made before that point post nothing.
        if (handler != null && runnable != null) {
            if (handler != null) handler!!.postDelayed(runnable!!, HANDLER_TIME_OUT.toLong())
        }
    }


    private fun stopHandler() {
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    override fun onResume() {
        super.onResume()
        UI.hideSystemUI(this)
        // Stopping before starting keeps a single reveal pending. The reveal then waits the full
        // current delay again from each resume.
        stopHandler()
        startHandler()
    }


    /**
     * Removes the pending reveal so it does not fire while the screen is stopped. onResume posts
     * it again.
     */
    override fun onStop() {
        stopHandler()
        super.onStop()
    }

    /**
     * The pending reveal is cancelled while the screen is paused. onResume posts it again.
     */
    override fun onPause() {
        stopHandler()
        super.onPause()
    }

    private fun remoteConfig() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0).build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // On success, each remote value is copied into prefHelper so that other screens can
            // read it. Whole-number values are read as Long and narrowed to Int. On failure the
            // stored values stay unchanged.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(OnCompleteListener { task: Task<Boolean?> ->
                    if (task.isSuccessful) {

                        prefHelper!!.setFirebaseAdCounter(remoteConfig.getLong("numberOfIntersAds").toInt())
                        prefHelper!!.setIsAdShow(remoteConfig.getBoolean("isShowAds"))
                        prefHelper!!.setFirbaseUserActionCounter(remoteConfig.getLong("setUserActionCounter").toInt())
                        prefHelper!!.setIsBannerAdShow(remoteConfig.getBoolean("isShowBannerAds"))
                        prefHelper!!.setIsAppOpen(remoteConfig.getBoolean("isShowAppOpen"))
                        prefHelper!!.setShowNativeOrRectangleBanner(remoteConfig.getLong("showNativeOrRectangleBanner").toInt())
                        prefHelper!!.setShowNativeOrAdaptiveBanner(remoteConfig.getLong("showNativeOrAdaptiveBanner").toInt())
                        prefHelper!!.setShowAdOnScreenRecordingPopup(remoteConfig.getBoolean("isShowAdOnScreenRecordingPopup"))
                        prefHelper!!.setShowHomeScreenBottomOrTopAd(remoteConfig.getLong("showHomeScreenBottomOrTopAd").toInt())
                        prefHelper!!.setIsProScreenOn(remoteConfig.getBoolean("isProOn"))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestConsentForm() {
        if ((prefHelper == null || !prefHelper!!.appPurchased) && (prefHelper == null || !prefHelper!!.appPurchasedForever)) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            userConsentInformation = UserMessagingPlatform.getConsentInformation(this)
            // When ads can already be requested, nothing more is done here, and the caller in
            // onCreate starts the ad SDK.
            if (userConsentInformation != null && userConsentInformation!!.canRequestAds()) return
            if (userConsentInformation != null) userConsentInformation!!.requestConsentInfoUpdate(
                this, params,
                {
                    // The form is shown only if the consent status requires it. Ads are started
                    // whether the form succeeded or failed, provided consent now allows ad
                    // requests.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this
                    ) { loadAndShowError ->
                        if (loadAndShowError != null) {
                            // Consent gathering failed.
                            Log.w(
                                "Gdpr", String.format(
                                    "%s: %s",
                                    loadAndShowError.errorCode,
                                    loadAndShowError.message
                                )
                            )
                        }

                        if (userConsentInformation?.canRequestAds() == true) initAdsSdk()
                    }
                }
            ) { requestConsentError ->
                Log.w(
                    "Gdpr", String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            }
        } else {
            // Premium users skip consent and get the 4 second reveal.
            HANDLER_TIME_OUT = 4000
            startHandler()
        }
    }

    private fun initAdsSdk() {
        Log.d("SplashATInterstitial", "initAdsSdk: called")
        // When the remote isShowAds switch is true, the splash interstitial is loaded. A
        // successful load cancels the timer and shows the button at once. If the load fails, the
        // startHandler call below still reveals the button after the current delay.
        if (prefHelper?.isAdShow == true) {
            SplashInterstitial.loadSplashInterstitialAd(this) { loaded ->
                if (loaded) {
                    stopHandler()
                    splashBinding.btContinue1.visibility = View.VISIBLE
                    splashBinding.animationView.visibility = View.GONE
                }
            }
            // The user action counter is set to 5 here, before any interstitial can be shown.
            prefHelper!!.setUserActionCounter(5)
            startHandler()

            // An app open manager is created and starts fetching an ad only when the app open
            // setting in prefHelper is on.
            if (prefHelper!!.isOpenAppShowAd) {
                ScreenRecorderApplication.appOpenManager = AppOpenManager(
                    this,
                    ScreenRecorderApplication.context as ScreenRecorderApplication
                )
                ScreenRecorderApplication.appOpenManager?.fetchAd()
            }
        }
        else {
            userHasNoInternetOrUserIsPremium()
        }
    }

    override fun monthProductDetailsFetched(mainSku: SkuDetails?) {
        // SkuDetails.price is the formatted price string, and it is stored as it is.
        prefHelper!!.setMonthlyPrice(mainSku!!.price)
    }

    /**
     * An active subscription marks the app as purchased and reveals the button after 4 seconds.
     */
    override fun alreadySubscribed() {
        prefHelper!!.setAppPurchased(true)
        Log.d("Screeny1", "alreadySubscribed: alreday subscribed")
        userHasNoInternetOrUserIsPremium()
    }

    /**
     * No active subscription clears the stored purchased flag, so ads stay enabled for later
     * screens.
     */
    override fun notSubscribed() {
        prefHelper!!.setAppPurchased(false)
        Log.d("Screeny1", "alreadySubscribed: not subscribed")
        appNotPurchaseForTime = true
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
    }

    override fun weekProductDetailsFetched(mainSku: SkuDetails?) {
        prefHelper!!.setWeeklyPrice(mainSku!!.price)
    }

    override fun annuallyProductDetailsFetched(mainSku: SkuDetails?) {
    }

    override fun productDetailsFetched(mainSku: SkuDetails?) {
        prefHelper!!.setLifeTimePrice(mainSku!!.price)
    }

    override fun lifetimeProductDetailsFetched(mainSku: SkuDetails?) {}
    /**
     * A lifetime purchase sets its own flag, separate from the subscription flag, and reveals the
     * button after 4 seconds.
     */
    override fun productAlreadyPurchased() {
        prefHelper!!.setAppPurchasedForever(true)
        Log.d("Screeny1", "alreadySubscribed: alreday purchased forever")
        userHasNoInternetOrUserIsPremium()
    }

    /**
     * No lifetime purchase clears that flag. The subscription flag is left unchanged.
     */
    override fun productNotPurchased() {
        prefHelper!!.setAppPurchasedForever(false)
        Log.d("Screeny1", "alreadySubscribed: not purchased")
        appNotPurchaseForLifeTime = true
    }
}
