package com.pelvalix.recorder.best.activities

import android.app.Activity
import android.app.ActivityManager
import android.app.RecoverableSecurityException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.databinding.ActivityMainBinding
import com.pelvalix.recorder.best.databinding.ActivityRecordingCompletedDialogBinding
import com.pelvalix.recorder.best.events.EvbRecordTime
import com.pelvalix.recorder.best.events.EvbStageRecord
import com.pelvalix.recorder.best.events.EvbStopService
import com.pelvalix.recorder.best.events.HideService
import com.pelvalix.recorder.best.events.ObserverInterface
import com.pelvalix.recorder.best.events.ObserverUtils
import com.pelvalix.recorder.best.events.ShowService
import com.pelvalix.recorder.best.fragments.EditScreenFragment
import com.pelvalix.recorder.best.fragments.ScreenshotsShowingFragment
import com.pelvalix.recorder.best.fragments.SettingScreenFragment
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.helperactivities.StartRecorderActivity
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.BaseActivity
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.ImageUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.Permissions
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.helpers.Utils
import com.pelvalix.recorder.best.helpers.askCameraPermission
import com.pelvalix.recorder.best.helpers.askStoragePermission
import com.pelvalix.recorder.best.helpers.beGone
import com.pelvalix.recorder.best.helpers.beVisible
import com.pelvalix.recorder.best.helpers.isShown
import com.pelvalix.recorder.best.helpers.launchInAppReview
import com.pelvalix.recorder.best.helpers.requestNotificationPermission
import com.pelvalix.recorder.best.premium.BillingState
import com.pelvalix.recorder.best.premium.State
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.showAndLoadInterstitialAd
import com.pelvalix.recorder.best.recorderads.top_on_ads.showBannerAd
import com.pelvalix.recorder.best.services.FloatingButtonBrushService
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

import java.io.File

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered with ObserverUtils in onCreate, so events posted there arrive in notifyAction; the
 * inner receivers reach this activity's binding and prefs directly because they are inner classes.
 */
class MainActivity : BaseActivity(), ObserverInterface<Any> {

    /**
     * Request code passed to the Play flexible-update flow; onActivityResult compares against it
     * to decide whether to show the "update required" dialog.
     */
    var SUCCESS_CODE=600

    /**
     * Companion members are shared by every MainActivity instance, so a recreated activity sees
     * the same counters and callback until onCreate resets them.
     */
    companion object {
        /**
         * Callback for the pro screen to invoke when it closes; onCreate sets it only for
         * non-purchasing users, and it runs the in-app review and update check that onCreate
         * otherwise runs directly.
         */
        var closedProScreen: (() -> Unit)? = null
        /**
         * Tab switches counted toward the next interstitial; onCreate resets it to 1 and
         * adAfterClicks to 2, so the second switch is the first that can show an ad.
         */
        var adsCounter = 1
        var adAfterClicks = 2
    }

    lateinit var main_binding: ActivityMainBinding
    /**
     * Each receiver is created anew in every onResume and unregistered in onPause, so these hold
     * only the instances registered for the current resumed period.
     */
    private var brush_control_receiver: MyBrushControlUpdateReceiver? = null
    private var camoverlay_control_receiver: MyCamOverLayControlUpdateReceiver? = null
    private var screenshot_control_receiver: MyScreenShotUpdateReceiver? = null
    var prefs: SharedPreferences? = null
    /**
     * True while the draw-over-apps dialog is open; every caller checks it first so repeated
     * clicks or onResume calls do not stack a second copy of that dialog.
     */
    private var displayOverOtherAppsDialog: Boolean = false
    /**
     * Set when the user taps deny in the notification dialog; it lives only on this instance, so a
     * recreated activity asks again.
     */
    var dontShowNOtifDialogAgain = false
    /**
     * Path of the media shown in the completion dialog; share, delete, thumbnail tap and the
     * post-consent retry for request 1001 all read it.
     */
    var mFilePath: String? = null
    /**
     * Holds the completion dialog so closePopup, the share button and onDestroy can dismiss it
     * from outside showCustomDialog.
     */
    var dialog: AlertDialog? = null
    /**
     * Media kind passed to ImageUtils when resolving a MediaStore URI: the delete button sets 3
     * for ".mp4" files and 1 otherwise, and the same value picks which refresh broadcast is sent.
     */
    var mediaType: Int = 1
    private lateinit var prefHelper: MyPrefHelper
    /**
     * Remembers the callback this instance put into closedProScreen, so onDestroy clears the
     * shared slot only if no newer instance has replaced it.
     */
    private var proScreenCallback: (() -> Unit)? = null
    /**
     * Order matters: prefHelper and prefs must be set before setListeners, fragment selection and
     * the observers, which all read them, and for non-purchasers the method returns before the
     * review and update calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        main_binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(main_binding.root)

        MyFirebaseAnalytics.logEvent("Main_Screen")
        // Clears the interstitial-showing flag and resets the ad counters, so each fresh start of
        // this screen begins its ad pacing from the same point.
        Constant.isIntertialShowing = false
        adsCounter = 1
        adAfterClicks = 2
        main_binding.drawerLayout.parent
        prefHelper = MyPrefHelper.getPrefIns(this)
        ObserverUtils.getInstance().registerObserver(this)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        setListeners()
        fragmentSelectionDescision()
        animateShowCase()
        initObserver()

        // Called before the purchase check, so the banner decision uses whatever purchase flags
        // are stored at this moment; a later billing success hides containerAd again.
        showBottomBannerAd()
        // Only a user with neither purchase flag reaches the pro screen; that path defers the
        // review prompt and update check to closedProScreen and skips the label change below.
        if (!prefHelper.appPurchased) {
            if (!prefHelper.appPurchasedForever) {
                showProScreen()
                closedProScreen = {
                    launchInAppReview(this)
                    flexibleUpdate()
                    Log.d("PROSCREENCALLBACK", "onCreate: pro screen closed")
                }
                proScreenCallback = closedProScreen
                return
            }
        }
        // Reached only when one of the purchase flags is set.
        main_binding.tvPremimu.text = "Upgrade"
        launchInAppReview(this)
        flexibleUpdate()
    }

    /**
     * Does nothing when the remote-style switch isProScreenOn is off. On the first call it only
     * sets proShowSecondTime; from then on it opens PurchasesActivity when fromSplash is set and
     * clears that flag, so the screen appears at most once per splash launch.
     */
    private fun showProScreen() {
        if (!prefHelper.isProScreenOn) return
        if (prefHelper.proShowSecondTime) {
            if (prefHelper.fromSplash) {
                Log.d(
                    "PURCHASES",
                    "showProScreen: ${prefHelper.appPurchased}  Forver: ${prefHelper.appPurchasedForever}"
                )
                startActivity(Intent(this, PurchasesActivity::class.java))
                prefHelper.fromSplash = false
            }
        } else {
            prefHelper.proShowSecondTime = true
        }
    }

    /**
     * Shows and pulses the pro icon only for a user with no purchase while isProScreenOn is on;
     * any other combination stops the animation and hides both the icon and its parent.
     */
    private fun animateProIcon() {
        if (!prefHelper.appPurchased && !prefHelper.appPurchasedForever && prefHelper.isProScreenOn) {
            main_binding.mainContent.parentIvPro.beVisible()
            main_binding.mainContent.ivPro.visibility = View.VISIBLE
            main_binding.mainContent.ivPro.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.heartbeat_anim_2
                )
            )
        } else {
            main_binding.mainContent.ivPro.clearAnimation()
            main_binding.mainContent.ivPro.visibility = View.GONE
            main_binding.mainContent.parentIvPro.beGone()
        }
    }

    /**
     * Shows a pulsing hint over the record button until isShowCaseDone is set; the record button
     * sets it and startRecording calls this again, which removes the hint on the first recording
     * tap.
     */
    private fun animateShowCase() {
        if (prefHelper.isShowCaseDone) {
            main_binding.mainContent.layoutShowCase.clearAnimation()
            main_binding.mainContent.layoutShowCase.visibility = View.GONE
        } else {
            main_binding.mainContent.layoutShowCase.visibility = View.VISIBLE
            main_binding.mainContent.layoutShowCase.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.heartbeat_anim
                )
            )
        }
    }

    /**
     * Observes the shared billing LiveData with this activity as lifecycle owner, so updates stop
     * when it is destroyed and the latest value is delivered on each (re)start.
     */
    private fun initObserver() {
        State._billingState.observe(this) {
            // The success message is used as a regular expression that must match the whole
            // emitted message, not just a part of it.
            val bool = Regex(BillingState.PURCHASED_SUCCESSFULLY.message).matches(it.message)
            if (bool) {
                prefHelper.appPurchased = true
                main_binding.mainContent.ivPro.clearAnimation()
                main_binding.tvPremimu.text = "Upgrade"
                main_binding.mainContent.ivPro.visibility = View.GONE
                main_binding.mainContent.containerAd.visibility = View.GONE
                updateFragmentAsPremiumBought()
            } else {
                // Any emission other than success writes appPurchased = false, so a non-success
                // billing state overrides a stored purchase flag; animateProIcon then still hides
                // the icon if appPurchasedForever is set or the pro screen is off.
                prefHelper.appPurchased = false
                main_binding.parentDrawerRemoveAds.visibility = View.VISIBLE
                main_binding.mainContent.ivPro.visibility = View.VISIBLE
                animateProIcon()
            }
        }
    }

    /**
     * Only the fragment currently in the container is told about the purchase; settings gets no
     * call.
     */
    fun updateFragmentAsPremiumBought() {
        // With no fragment attached yet, for example before the first transaction commits, nothing
        // is notified.
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment is VideosShowingFragment) {
                currentFragment.updateVideoAdapterForPremiumBuy()
            } else if (currentFragment is ScreenshotsShowingFragment) {
                currentFragment.mAdapter?.notifyDataSetChanged()
            } else if (currentFragment is EditScreenFragment) {
                currentFragment.updateVideoAdapterForPremiumBuy()
            }
        }
    }

    /**
     * Example: action "setting" opens settings; action "image" opens screenshots; action null
     * opens videos; any other action, such as "video", opens videos and marks the media as video.
     * A non-null "path" then shows the completion dialog on top of that tab.
     */
    fun fragmentSelectionDescision() {
        val intent = intent
        val action = intent.getStringExtra("action")
        val path = intent.getStringExtra("path")
        var isVideo = false

        if (action == null) {
            fetchVideoFragment()
        } else if (action == "setting") {
            fetchSettingsFragment()
        } else if (action == "image") {
            fetchImagesFragment()
        } else {
            fetchVideoFragment()
            isVideo = true
        }

        // The dialog is shown whatever the action, so an "image" action with a path gets isVideo =
        // false for sharing and for the thumbnail tap.
        if (path != null) {
            showCustomDialog(isVideo, path)
        }
    }

    /**
     * Wires every drawer entry, the bottom bar tabs, the two overlay toggles and the pro icon; it
     * runs once from onCreate, so listeners are not replaced on resume.
     */
    fun setListeners() {
        main_binding.mainContent.openDrawer.setOnClickListener {
            if (!main_binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                main_binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        main_binding.ivCloseDrawer.setOnClickListener {
            if (main_binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                main_binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        // Each drawer action closes the drawer through closeMyDrawer, which waits 200 ms, so the
        // new screen or dialog starts before the drawer slides shut.
        main_binding.parentDrawerRemoveAds.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Premium_Btn")
            closeMyDrawer()
            startActivity(Intent(this, PurchasesActivity::class.java))
        }

        main_binding.parentDrawerRateUs.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_RateUs_Btn")
            closeMyDrawer()
            showRateAppDialog()
        }

        main_binding.parentDrawerShareApp.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Share_Btn")
            closeMyDrawer()
            AppsUtils.shareApp(this)
        }

        main_binding.parentDrawerHelpus.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_HowToUse_Btn")
            closeMyDrawer()
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.putExtra("main", "from_drawer")
            startActivity(intent)
        }


        main_binding.parentDrawerPrivacyPolicy.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_PrivacyPolicy_Btn")
            closeMyDrawer()
            AppsUtils.privacyPolicy(this)
        }


        main_binding.parentDrawerMoreApps.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_MoreApps_Btn")
            closeMyDrawer()
            AppsUtils.openUrl(this, "https://play.google.com/store/apps/developer?id=ExampleDeveloper")
        }

        // getAppVersion falls back to "Unknown", so this label is always filled even if the
        // package lookup fails.
        main_binding.versionTextView.text = ("Version: ${getAppVersion(this)}")

        main_binding.parentExitMyApp.setOnClickListener {
            closeMyDrawer()
            // The exit entry toggles the exit panel: if the panel is already showing it is hidden
            // instead of being shown again.
            if (main_binding.mainContent.exitLayoutMainId.visibility == View.VISIBLE){
                main_binding.mainContent.exitLayoutMainId.visibility = View.GONE
            }
            else{
                showExitAppDialog()
            }
        }

        //bottom bar parent
        main_binding.mainContent.parentRecorderBtn.setOnClickListener {
            // Marks the showcase hint as seen before any permission check, so it stays dismissed
            // even if recording never starts.
            prefHelper.setShowCaseDone(true)
            MyFirebaseAnalytics.logEvent("Main_Screen_Recording_Btn")
            AppsUtils.preventTwoClick(it)
            Log.d("VideoCapturing", "Clicked")
            // On Android 13 and above, recording starts from the notification permission callback,
            // which runs startRecording after the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission(
                    this
                ) {
                    startRecording()
                }
            } else {
                startRecording()
            }
        }

        main_binding.mainContent.parentVideosFrag.setOnClickListener {

            MyFirebaseAnalytics.logEvent("Main_Screen_Video_Btn")
            AppsUtils.preventTwoClick(it)
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            // Tapping the tab that is already shown does nothing, and it neither counts toward nor
            // triggers an ad.
            if (currentFragment !is VideosShowingFragment) {

                // Example: the counter starts at 1 and adAfterClicks is 2. The first switch has 1
                // < 2, so the counter becomes 2 and the tab opens. The second switch has 2 >= 2,
                // so with a network and no purchase an interstitial shows and the tab opens in its
                // callback without incrementing, so every later switch also shows one.
                if (adsCounter >= adAfterClicks) {
                    if (AppsUtils.isNetworkAvailable(this) &&
                        !MyPrefHelper.getPrefIns(this).appPurchased &&
                        !MyPrefHelper.getPrefIns(this).appPurchasedForever
                    ) {
                        showAndLoadInterstitialAd(this) { fetchVideoFragment() }
                    } else {
                        // With no network or with a purchase, the counter keeps growing and the
                        // tab opens at once without an ad.
                        adsCounter++
                        fetchVideoFragment()
                    }
                } else {
                    adsCounter++
                    fetchVideoFragment()
                }

            }
        }

        main_binding.mainContent.parentImagesFrag.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Image_Btn")
            AppsUtils.preventTwoClick(it)
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment !is ScreenshotsShowingFragment) {

                // Same ad pacing as the videos tab, sharing the same counter, so switches between
                // any tabs add up toward the interstitial.
                if (adsCounter >= adAfterClicks) {
                    if (AppsUtils.isNetworkAvailable(this) &&
                        !MyPrefHelper.getPrefIns(this).appPurchased &&
                        !MyPrefHelper.getPrefIns(this).appPurchasedForever
                    ) {
                        showAndLoadInterstitialAd(this) { fetchImagesFragment() }
                    } else {
                        adsCounter++
                        fetchImagesFragment()
                    }
                } else {
                    adsCounter++
                    fetchImagesFragment()
                }
            }
        }

        main_binding.mainContent.parentEditFrag.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Edit_Btn")
            AppsUtils.preventTwoClick(it)
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment !is EditScreenFragment) {

                if (adsCounter >= adAfterClicks) {
                    if (AppsUtils.isNetworkAvailable(this) &&
                        !MyPrefHelper.getPrefIns(this).appPurchased &&
                        !MyPrefHelper.getPrefIns(this).appPurchasedForever
                    ) {
                        showAndLoadInterstitialAd(this) { fetchEditImagesFragment() }
                    } else {
                        adsCounter++
                        fetchEditImagesFragment()
                    }
                } else {
                    adsCounter++
                    fetchEditImagesFragment()
                }
            }
        }

        main_binding.mainContent.parentSettingsFrag.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Settings_Btn")
            AppsUtils.preventTwoClick(it)
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment !is SettingScreenFragment) {

                if (adsCounter >= adAfterClicks) {
                    if (AppsUtils.isNetworkAvailable(this) &&
                        !MyPrefHelper.getPrefIns(this).appPurchased &&
                        !MyPrefHelper.getPrefIns(this).appPurchasedForever
                    ) {
                        showAndLoadInterstitialAd(this) { fetchSettingsFragment() }
                    } else {
                        adsCounter++
                        fetchSettingsFragment()
                    }
                } else {
                    adsCounter++
                    fetchSettingsFragment()
                }
            }
        }

        main_binding.mainContent.ivActionBrush.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Brush_Btn")
            AppsUtils.preventTwoClick(it)
            // Toggling needs the draw-over-apps permission; the icon is set before the service
            // call, and onResume's checkBrushService later resyncs it with the actual running
            // state.
            val settingsCanWrite = Settings.canDrawOverlays(this)
            if (settingsCanWrite) {
                if (isMyServiceRunning(FloatingButtonBrushService::class.java)) {
                    main_binding.mainContent.ivActionBrush.setBackgroundResource(R.drawable.ic_brush_disable_main)
                    stopService(Intent(this, FloatingButtonBrushService::class.java))
                } else {
                    main_binding.mainContent.ivActionBrush.setBackgroundResource(R.drawable.ic_brush_enable_main)
                    startService(Intent(this, FloatingButtonBrushService::class.java))
                }
            } else if (!displayOverOtherAppsDialog) {
                drawOtherAppDialog()
            }
        }

        main_binding.mainContent.ivActionCamOverlay.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Camera_Btn")
            // The camera permission is checked first, so without it the tap only opens the
            // explanation dialog, and the double-click guard is not applied.
            if (checkPermission(Constant.CAMERA_PERMISSION)) {
                AppsUtils.preventTwoClick(it)
                val settingsCanWrite = Settings.canDrawOverlays(this)
                if (settingsCanWrite) {
                    if (isMyServiceRunning(FloatingButtonCmeraService::class.java)) {
                        stopService(Intent(this, FloatingButtonCmeraService::class.java))
                        main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_disable_main)
                    } else {
                        startService(Intent(this, FloatingButtonCmeraService::class.java))
                        main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_enable_main)
                    }
                } else if (!displayOverOtherAppsDialog) {
                    drawOtherAppDialog()
                }
            } else {
                showCameraPermissionDialog()
            }

        }
        main_binding.mainContent.parentIvPro.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Main_Screen_Premium_Btn")
            startActivity(Intent(this, PurchasesActivity::class.java))
        }
    }

    /**
     * Does nothing while a recording is already running. Without the overlay permission it opens
     * that dialog instead, and on Android 10 and below it also needs the write-storage permission.
     */
    fun startRecording() {
        animateShowCase()
        if (Settings.canDrawOverlays(this)) {
            if (!FloatingRecordingOptionBubleService.isRecording) {
                // Example: on Android 11 (API 30, above Q) StartRecorderActivity opens directly;
                // on Android 10 (API 29) the storage permission is checked first and, if it is
                // missing, the storage dialog takes over.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Log.d("RECSTRTED", "startRecording: in If Condition")
                    val intent = Intent(this, StartRecorderActivity::class.java)
                    intent.action = "action.startrecording_from_notify"
                    // NEW_TASK is set together with the action string that StartRecorderActivity
                    // receives; Utils.startActivityAllStage performs the launch.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Utils.startActivityAllStage(this, intent)
                } else {
                    Log.d("RECSTRTED", "startRecording: in Else Condition")
                    if (checkPermission(Constant.WRITE_STORAGE_PERMISSION)) {
                        val intent = Intent(this, StartRecorderActivity::class.java)
                        intent.action = "action.startrecording_from_notify"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        Utils.startActivityAllStage(this, intent)
                    } else {
                        showStoragePermisisonDialog()
                    }
                }
            }
        } else if (!displayOverOtherAppsDialog) {
            drawOtherAppDialog()
        }
    }

    /**
     * True only when every permission in the array is held, as decided by
     * Permissions.hasSelfPermission.
     */
    fun checkPermission(permision: Array<String>): Boolean {
        return Permissions.hasSelfPermission(this, permision)
    }

    /**
     * The first time it shows the custom notification dialog; after the user has denied it once on
     * this instance, it goes straight to the overlay check and starts or configures the floating
     * service.
     */
    fun showNotificationPermissionDialog() {
        if (!dontShowNOtifDialogAgain) {
            askForNotificationPermissionDialog()
        } else {
            // The floating-controls preference defaults to true when unset, so a new install gets
            // ShowService.
            if (android.provider.Settings.canDrawOverlays(this)) {
                val isShowControls = PrefUtils.readBooleanValue(
                    this, getString(R.string.preference_floating_control_key), true
                )
                if (isShowControls) {
                    if (FloatingRecordingOptionBubleService.getInstance() == null) {
                        startService()
                    }
                    ObserverUtils.getInstance().notifyObservers(ShowService())
                } else {
                    if (FloatingRecordingOptionBubleService.getInstance() == null) {
                        startService()
                    }
                    ObserverUtils.getInstance().notifyObservers(HideService())
                }
            } else if (!displayOverOtherAppsDialog) {
                drawOtherAppDialog()
            }
        }
    }

    fun askForAccessibilityPermissionDialog() {
        // Opens the system screen for the draw-over-apps permission; request code 1112 has no
        // branch of its own in onActivityResult and is forwarded to the current fragment.
        val i = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:com.go.video.recorder.screen.recorder.video.editor")
        )
        startActivityForResult(i, 1112)
    }

    /**
     * Compares class names against the services the ActivityManager reports; since Android 8 that
     * list holds only this app's own services, which covers the three services checked here.
     */
    fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Starts FloatingRecordingOptionBubleService as a foreground service; any exception, such as a
     * start refused while the app is in the background, is only printed.
     */
    fun startService() {
        try {
            Log.d("Floating", "Started")
            val intent = Intent(this, FloatingRecordingOptionBubleService::class.java)
            ContextCompat.startForegroundService(this, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for screen-capture consent with request code 59706; a RESULT_OK for that code in
     * onActivityResult starts the floating recording service.
     */
    private fun startMediaProjection() {
        val mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(
            mediaProjectionManager.createScreenCaptureIntent(),
            59706
        )
    }

    /**
     * Each fetch method marks one tab as selected (icon, text color, indicator) and the other
     * three as unselected, then shows that tab's fragment; the four must stay in step when a tab
     * is added.
     */
    fun fetchVideoFragment() {
        main_binding.mainContent.ivVideoFrag.setImageResource(R.drawable.ic_bottom_selected_video)
        main_binding.mainContent.ivImageFrag.setImageResource(R.drawable.ic_bottom_image)
        main_binding.mainContent.ivEditFrag.setImageResource(R.drawable.ic_bottom_edit)
        main_binding.mainContent.ivSettingFrag.setImageResource(R.drawable.ic_bottom_setting)
        main_binding.mainContent.tvVideoFrag.setTextColor(resources.getColor(R.color.tv_bottom_selected_color))
        main_binding.mainContent.tvImageFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvEditFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvSettingsFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.indicatorVideoFrag.visibility = View.VISIBLE
        main_binding.mainContent.indicatorImageFrag.visibility = View.GONE
        main_binding.mainContent.indicatorEditFrag.visibility = View.GONE
        main_binding.mainContent.indicatorSettingsFrag.visibility = View.GONE
        // The parent view's id is passed so showFragment can map it to the matching fragment.
        showFragment(main_binding.mainContent.parentVideosFrag.id)
    }

    fun fetchImagesFragment() {
        main_binding.mainContent.ivVideoFrag.setImageResource(R.drawable.ic_bottom_videos)
        main_binding.mainContent.ivImageFrag.setImageResource(R.drawable.ic_bottom_selected_image)
        main_binding.mainContent.ivEditFrag.setImageResource(R.drawable.ic_bottom_edit)
        main_binding.mainContent.ivSettingFrag.setImageResource(R.drawable.ic_bottom_setting)
        main_binding.mainContent.tvVideoFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvImageFrag.setTextColor(resources.getColor(R.color.tv_bottom_selected_color))
        main_binding.mainContent.tvEditFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvSettingsFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.indicatorVideoFrag.visibility = View.GONE
        main_binding.mainContent.indicatorImageFrag.visibility = View.VISIBLE
        main_binding.mainContent.indicatorEditFrag.visibility = View.GONE
        main_binding.mainContent.indicatorSettingsFrag.visibility = View.GONE
        showFragment(main_binding.mainContent.parentImagesFrag.id)
    }

    fun fetchEditImagesFragment() {
        main_binding.mainContent.ivVideoFrag.setImageResource(R.drawable.ic_bottom_videos)
        main_binding.mainContent.ivImageFrag.setImageResource(R.drawable.ic_bottom_image)
        main_binding.mainContent.ivEditFrag.setImageResource(R.drawable.ic_bottom_selected_edit)
        main_binding.mainContent.ivSettingFrag.setImageResource(R.drawable.ic_bottom_setting)
        main_binding.mainContent.tvVideoFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvImageFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvEditFrag.setTextColor(resources.getColor(R.color.tv_bottom_selected_color))
        main_binding.mainContent.tvSettingsFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.indicatorVideoFrag.visibility = View.GONE
        main_binding.mainContent.indicatorImageFrag.visibility = View.GONE
        main_binding.mainContent.indicatorEditFrag.visibility = View.VISIBLE
        main_binding.mainContent.indicatorSettingsFrag.visibility = View.GONE
        showFragment(main_binding.mainContent.parentEditFrag.id)
    }

    fun fetchSettingsFragment() {
        main_binding.mainContent.ivVideoFrag.setImageResource(R.drawable.ic_bottom_videos)
        main_binding.mainContent.ivImageFrag.setImageResource(R.drawable.ic_bottom_image)
        main_binding.mainContent.ivEditFrag.setImageResource(R.drawable.ic_bottom_edit)
        main_binding.mainContent.ivSettingFrag.setImageResource(R.drawable.ic_bottom_selected_settings)
        main_binding.mainContent.tvVideoFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvImageFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvEditFrag.setTextColor(resources.getColor(R.color.tv_bottom_unselected_color))
        main_binding.mainContent.tvSettingsFrag.setTextColor(resources.getColor(R.color.tv_bottom_selected_color))
        main_binding.mainContent.indicatorVideoFrag.visibility = View.GONE
        main_binding.mainContent.indicatorImageFrag.visibility = View.GONE
        main_binding.mainContent.indicatorEditFrag.visibility = View.GONE
        main_binding.mainContent.indicatorSettingsFrag.visibility = View.VISIBLE
        showFragment(main_binding.mainContent.parentSettingsFrag.id)
    }


    /**
     * Builds a new fragment instance on every call, so switching tabs never reuses state from an
     * earlier visit; an unknown id gives null and changes nothing.
     */
    private fun showFragment(bottomItemId: Int) {
        val fragment = when (bottomItemId) {
            R.id.parent_videos_frag -> VideosShowingFragment()
            R.id.parent_images_frag -> ScreenshotsShowingFragment()
            R.id.parent_edit_frag -> EditScreenFragment()
            R.id.parent_settings_frag -> SettingScreenFragment()
            else -> null
        }

        fragment?.let {
            try {
                replaceFragment(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun replaceFragment(fragment: Fragment) {
        try {
            // The replacement is not added to the back stack, which is why onBackPressed routes
            // non-video tabs back to videos by hand.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.layout_fragment_container, fragment)
                .setReorderingAllowed(true)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses a Handler on the calling thread's looper to close the drawer after 200 ms instead of at
     * once.
     */
    fun closeMyDrawer() {
        Handler().postDelayed({
            main_binding.drawerLayout.closeDrawer(GravityCompat.START)
        }, 200)
    }


    /**
     * While a recording is running, back keeps its default behaviour. Otherwise the first back
     * closes an open drawer, the next returns a non-video tab to videos, and on the videos tab it
     * toggles the exit panel.
     */
    override fun onBackPressed() {

        if (FloatingRecordingOptionBubleService.isRecording) {
            super.onBackPressed()
        } else {

            if (main_binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                main_binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                val currentFragment =
                    supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
                // VideosShowingFragment, or an empty container, falls through to the exit-panel
                // handling below.
                if (currentFragment is SettingScreenFragment
                    || currentFragment is EditScreenFragment
                    || currentFragment is ScreenshotsShowingFragment
                ) {
                    fetchVideoFragment()
                } else {
                    if (main_binding.mainContent.exitLayoutMainId.visibility == View.VISIBLE){
                        main_binding.mainContent.exitLayoutMainId.visibility = View.GONE
                    }
                    else{
                        showExitAppDialog()
                    }

                }
            }

        }

    }


    /**
     * The exit panel is a view inside the main layout rather than a dialog, so its visibility is
     * what onBackPressed and the drawer's exit entry test to toggle it.
     */
    private fun showExitAppDialog() {
        MyFirebaseAnalytics.logEvent("Main_Screen_ExitAppDialog")
        main_binding.mainContent.exitLayoutMainId.visibility = View.VISIBLE
        main_binding.mainContent.exitLayoutMainId.startAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.animation_to_top
            )
        )

        // The ad slot inside the exit panel is hidden each time, leaving only the bottom spacer
        // visible.
        main_binding.mainContent.adExitParentLayout.visibility = View.GONE
        main_binding.mainContent.bottomMarginView.visibility = View.VISIBLE
        // Listeners are set again on every showing; confirming calls finishAffinity, which closes
        // this activity and those below it in the task.
        main_binding.mainContent.ok.setOnClickListener {
            main_binding.mainContent.exitLayoutMainId.visibility = View.GONE
            finishAffinity()
        }
        main_binding.mainContent.cancel.setOnClickListener {
            main_binding.mainContent.exitLayoutMainId.visibility = View.GONE
        }
        // Tapping the panel's own background dismisses it, like cancel.
        main_binding.mainContent.exitLayoutMainId.setOnClickListener {
            main_binding.mainContent.exitLayoutMainId.visibility = View.GONE
        }
    }

    override fun notifyAction(obj: Any) {
        if (obj is EvbRecordTime) {
        } else if (obj is EvbStageRecord) {
        } else run {
            if (obj is EvbStopService) {
            }
        }
    }

    /**
     * Runs on every return to the screen, so permission changes made in system settings take
     * effect here: notifications enabled leads to starting the floating service, otherwise Android
     * 13+ asks for the permission unless the isShown flag is already set.
     */
    override fun onResume() {
        super.onResume()
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            makeFloatingVisible()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isShown) {
                requestNotificationPermission(this)
            }
        }

        // Registration happens here and removal in onPause, so the receivers update the icons only
        // while this screen is in the foreground; changes made while paused are picked up by
        // checkBrushService and checkCamOverLayService below.
        brush_control_receiver = MyBrushControlUpdateReceiver()
        val filter = IntentFilter("ACTION_BRUSH_CONTROL")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the overload with an export flag is used, and RECEIVER_EXPORTED lets
            // broadcasts with these actions arrive from outside this app too.
            registerReceiver(brush_control_receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(brush_control_receiver, filter)
        }

        camoverlay_control_receiver = MyCamOverLayControlUpdateReceiver()
        val camera_filter = IntentFilter("ACTION_CAM_OVER_LAY")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(camoverlay_control_receiver, camera_filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(camoverlay_control_receiver, camera_filter)
        }

        screenshot_control_receiver = MyScreenShotUpdateReceiver()
        val shcreenshot_filter = IntentFilter("ACTION_SCREENSHOT_CONTROL")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenshot_control_receiver, shcreenshot_filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(screenshot_control_receiver, shcreenshot_filter)
        }

        // Resyncs both overlay icons with the services' real state, since receivers were not
        // registered while the screen was paused.
        checkBrushService()
        checkCamOverLayService()

        CoroutineScope(Dispatchers.Main).launch {
        }
        // The drawer's remove-ads entry follows isProScreenOn on each resume.
        if(!prefHelper.isProScreenOn) {
            main_binding.parentDrawerRemoveAds.beGone()
        }else{
            main_binding.parentDrawerRemoveAds.beVisible()
        }
    }

    /**
     * Ends in one of three outcomes: the service is started if needed and told to show or hide its
     * controls, the overlay dialog opens, or, on Android 13+ with notifications off, the
     * notification dialog opens.
     */
    fun makeFloatingVisible() {

        // On Android 13 and above the notification permission is checked again here, because this
        // method is also called from the notification dialog's grant callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                if (Settings.canDrawOverlays(this)) {

                    val isShowControls = PrefUtils.readBooleanValue(
                        this,
                        getString(R.string.preference_floating_control_key), true
                    )
                    if (isShowControls) {
                        if (FloatingRecordingOptionBubleService.getInstance() == null) {
                            startService()
                        }
                        ObserverUtils.getInstance().notifyObservers(ShowService())
                    } else {
                        if (FloatingRecordingOptionBubleService.getInstance() == null) {
                            startService()
                        }
                        ObserverUtils.getInstance().notifyObservers(HideService())
                    }
                } else if (!displayOverOtherAppsDialog) {
                    drawOtherAppDialog()
                }
            } else {
                // The notification route can itself come back to this method after a grant, and
                // after a denial it goes on to the overlay check without asking again.
                showNotificationPermissionDialog()
            }
        } else if (Settings.canDrawOverlays(this)) {

            // Below Android 13 no notification check is needed, and the same show-or-hide choice
            // is made from the preference, defaulting to true.
            val isShowControls = PrefUtils.readBooleanValue(
                this,
                getString(R.string.preference_floating_control_key), true
            )
            if (isShowControls) {
                if (FloatingRecordingOptionBubleService.getInstance() == null) {
                    startService()
                }
                ObserverUtils.getInstance().notifyObservers(ShowService())
            } else {
                if (FloatingRecordingOptionBubleService.getInstance() == null) {
                    startService()
                }
                ObserverUtils.getInstance().notifyObservers(HideService())
            }
        } else if (!displayOverOtherAppsDialog) {
            drawOtherAppDialog()
        }

    }

    /**
     * Undoes the three registerReceiver calls made in onResume, inside one try so a failure is
     * only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(brush_control_receiver)
            unregisterReceiver(camoverlay_control_receiver)
            unregisterReceiver(screenshot_control_receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The completion dialog is dismissed so it is not left attached to a destroyed window, and
     * isToShowOpenApp is cleared on the way out.
     */
    override fun onDestroy() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
        Constant.isToShowOpenApp = false
        // Identity comparison: the shared callback is cleared only if it is still the one this
        // instance set, so a newer MainActivity's callback survives this one's destruction.
        if (closedProScreen === proScreenCallback) closedProScreen = null
        super.onDestroy()
    }


    /**
     * Keeps the icon and the "tools_brush" preference in line with whether
     * FloatingButtonBrushService is running.
     */
    fun checkBrushService() {
        // prefs is set in onCreate, before onResume can call this, so the non-null assertion holds
        // on the normal lifecycle path.
        if (isMyServiceRunning(FloatingButtonBrushService::class.java)) {
            main_binding.mainContent.ivActionBrush.setBackgroundResource(R.drawable.ic_brush_enable_main)
            prefs!!.edit().putBoolean("tools_brush", true).apply()
        } else {
            prefs!!.edit().putBoolean("tools_brush", false).apply()
            main_binding.mainContent.ivActionBrush.setBackgroundResource(R.drawable.ic_brush_disable_main)
        }
    }

    /**
     * Unlike the brush check, this only updates the icon and does not write the "tools_camera"
     * preference.
     */
    fun checkCamOverLayService() {
        if (isMyServiceRunning(FloatingButtonCmeraService::class.java)) {
            main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_enable_main)
        } else {
            main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_disable_main)
        }
    }

    /**
     * Shown only on Android 10 and below from startRecording; a grant reruns startRecording, so
     * recording continues without another tap.
     */
    private fun showStoragePermisisonDialog() {
        val builder = AlertDialog.Builder(this)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.dialog_storage_permission, findViewById<ViewGroup>(android.R.id.content), false)
        builder.setView(contentView)
        val storagePermissionDialog = builder.create()
        storagePermissionDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        storagePermissionDialog.show()
        contentView.findViewById<ConstraintLayout>(R.id.allow_storage_permission_dialog_parent)
            .setOnClickListener {
                // The dialog is dismissed right after the request is made, not after the answer,
                // so the grant callback runs with the dialog already closed.
                askStoragePermission { isGranted ->
                    if (isGranted) {
                        startRecording()
                    }
                }
                storagePermissionDialog.dismiss()
            }
        contentView.findViewById<ConstraintLayout>(R.id.deny_storage_permission_dialog_parent)
            .setOnClickListener {
                storagePermissionDialog.dismiss()

            }
    }

    /**
     * A grant here simulates a tap on the camera-overlay button, which re-enters its listener, now
     * with the permission held, and toggles the service.
     */
    private fun showCameraPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.dialog_camera_permission, findViewById<ViewGroup>(android.R.id.content), false)
        builder.setView(contentView)
        val storagePermissionDialog = builder.create()
        storagePermissionDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        storagePermissionDialog.show()
        contentView.findViewById<ConstraintLayout>(R.id.okay_camera_permission_dialog_parent)
            .setOnClickListener {
                askCameraPermission { isGranted ->
                    if (isGranted) {
                        main_binding.mainContent.ivActionCamOverlay.performClick()
                    }
                }
                storagePermissionDialog.dismiss()
            }
        contentView.findViewById<ConstraintLayout>(R.id.deny_camera_permission_dialog_parent)
            .setOnClickListener {
                storagePermissionDialog.dismiss()
            }
    }

    /**
     * Collects a star rating and routes the user by it: 3 or more opens the store rating, anything
     * lower opens email feedback.
     */
    private fun showRateAppDialog() {
        // Starts at 3, so submitting without touching the bar counts as a positive rating and
        // opens the store; a chosen 2.5 goes to email.
        var mRating = 3f
        val builder = AlertDialog.Builder(this)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.rate_app_dialog_content, findViewById<ViewGroup>(android.R.id.content), false)
        builder.setView(contentView)
        val rateUsDialog = builder.create()
        rateUsDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        rateUsDialog.show()
        val ratingBar: ScaleRatingBar = contentView.findViewById(R.id.app_rating_bar)
        ratingBar.setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
                mRating = rating
            }
        })

        contentView.findViewById<ConstraintLayout>(R.id.btn_submit_rating).setOnClickListener {
            if (mRating >= 3.0f) {
                AppsUtils.rateUs(this)
            } else {
                AppsUtils.sendEmail(this)
            }
            rateUsDialog.dismiss()
        }
        contentView.findViewById<ConstraintLayout>(R.id.btn_close_dialog).setOnClickListener {
            rateUsDialog.dismiss()
        }
    }

    /**
     * Sets the guard flag first so the checks in other methods skip opening a second copy while
     * this one is up.
     */
    private fun drawOtherAppDialog() {
        displayOverOtherAppsDialog = true
        val builder = AlertDialog.Builder(this)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.dialog_accessibility_permission, findViewById<ViewGroup>(android.R.id.content), false)
        builder.setView(contentView)
        val storagePermissionDialog = builder.create()
        storagePermissionDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        storagePermissionDialog.show()
        // Outside taps do not dismiss it, so the flag is reset only through one of the two
        // buttons.
        storagePermissionDialog.setCanceledOnTouchOutside(false)
        contentView.findViewById<ConstraintLayout>(R.id.okay_draw_other_app_dialog_parent)
            .setOnClickListener {
                askForAccessibilityPermissionDialog()
                storagePermissionDialog.dismiss()
                displayOverOtherAppsDialog = false
            }
        contentView.findViewById<ConstraintLayout>(R.id.deny_draw_other_app_dialog_parent)
            .setOnClickListener {
                storagePermissionDialog.dismiss()
                displayOverOtherAppsDialog = false
                // Denying the overlay permission ends the whole process with status 1 rather than
                // just closing the dialog.
                exitProcess(1)
            }
    }

    /**
     * The dialog closes only after the system permission result arrives; on a grant it calls
     * makeFloatingVisible, which checks the permission again before starting the service.
     */
    private fun askForNotificationPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.dialog_notification_permission, findViewById<ViewGroup>(android.R.id.content), false)
        builder.setView(contentView)
        val storagePermissionDialog = builder.create()
        storagePermissionDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        storagePermissionDialog.show()
        contentView.findViewById<ConstraintLayout>(R.id.okay_notif_permission_dialog_parent)
            .setOnClickListener {
                requestNotificationPermission(
                    this
                ) { isGranted ->
                    storagePermissionDialog.dismiss()
                    if (isGranted) {
                        makeFloatingVisible()
                    }
                }
            }
        contentView.findViewById<ConstraintLayout>(R.id.deny_notif_permission_dialog_parent)
            .setOnClickListener {
                // Marks the refusal so showNotificationPermissionDialog skips this dialog for the
                // rest of this activity instance.
                dontShowNOtifDialogAgain = true
                storagePermissionDialog.dismiss()
            }
    }

    /**
     * Shows the non-cancelable completion dialog for one saved file and hooks up close, delete,
     * share and preview; the header and delete type follow the ".mp4" suffix, while the share MIME
     * type and thumbnail target follow isVideo.
     */
    private fun showCustomDialog(isVideo: Boolean, path: String) {
        val builder = AlertDialog.Builder(this)
        val binding = ActivityRecordingCompletedDialogBinding.inflate(LayoutInflater.from(this))

        // Stored in the field so closePopup and onDestroy can dismiss it; being non-cancelable, it
        // closes only through its buttons.
        dialog = builder.setView(binding.root)
            .setCancelable(false)
            .create()

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Load the media
        mFilePath = path
        Glide.with(this)
            .load(mFilePath)
            .into(binding.thumbnail)

        // The ".mp4" suffix decides the title and which refresh broadcast the lists receive; any
        // other extension is treated as a screenshot, hiding the play icon and center-cropping the
        // thumbnail.
        if (mFilePath!!.endsWith(".mp4")){
            binding.tvRecordingCompleteHeaderTitle.text = "Recording Finished"
            sendBroadcast(Intent("update_ui"))
        }
        else{
            binding.tvRecordingCompleteHeaderTitle.text = "Screen Captured"
            sendBroadcast(Intent("update_ui_image"))
            binding.play.visibility = View.GONE
            binding.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP

        }
        // Decides whether the dialog's ad area stays visible or loads a banner, from network,
        // purchase and preference state.
        showEmptyPlaceHoldersWithAd(binding)


        binding.btnCancel.setOnClickListener {
            closePopup()
        }
        binding.recCompletedHomeBtn.setOnClickListener {
            closePopup()
        }

        // The completion dialog stays open behind the confirmation; closePopup runs only after a
        // successful Android 10+ deletion call.
        binding.recCompletedDeleteBtn.setOnClickListener {
            if (mFilePath != null) {
                val mFilePath = mFilePath!!
                if (mFilePath.endsWith(".mp4")) {
                    // 3 marks a video and 1 an image for the MediaStore lookup and the choice of
                    // refresh broadcast in the deletion helpers.
                    mediaType = 3
                    confirmDelete(
                        mFilePath,
                        "Delete Video",
                        "Are you sure you want to delete this video?"
                    )
                } else {
                    mediaType = 1
                    confirmDelete(
                        mFilePath,
                        "Delete Image",
                        "Are you sure you want to delete this image?"
                    )
                }
            }
        }


        binding.recCompletedShareBtn.setOnClickListener {

            // The file is shared through a FileProvider content URI with read permission granted
            // to the receiver, rather than as a raw file path.
            val uri: Uri = FileProvider.getUriForFile(
                this,
                "com.go.video.recorder.screen.recorder.video.editor.provider",
                File(mFilePath!!)
            )

            startActivity(
                Intent.createChooser(
                    Intent().setAction(Intent.ACTION_SEND)
                        .setType(if (isVideo) "video/mp4" else "image/*")
                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .putExtra(Intent.EXTRA_STREAM, uri),
                    getString(R.string.share_intent_notification_title)
                )
            )
            dialog?.dismiss()
        }

        // The popup is closed, possibly after an interstitial, before the preview screen opens
        // with the same path.
        binding.thumbnail.setOnClickListener {
            if (isVideo) {
                closePopup()
                val intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra(getString(R.string.open_video_key), mFilePath)
                startActivity(intent)
            } else {
                closePopup()
                val intent = Intent(this, ImagePreviewActivity::class.java)
                intent.putExtra(getString(R.string.open_image_key), mFilePath)
                startActivity(intent)
            }
        }


        dialog?.show()
    }

    /**
     * Sets isToShowOpenApp, then dismisses the completion dialog, after an interstitial when the
     * popup-ad preference is on, the network is up and neither purchase flag is set.
     */
    fun closePopup() {
        Constant.isToShowOpenApp = true
        val showAdOnScreenRecordingPopup =
            MyPrefHelper.getPrefIns(this).showAdOnScreenRecordingPopup
        Log.d("showAdOnScreenRecordingPopup", showAdOnScreenRecordingPopup.toString())

        if (showAdOnScreenRecordingPopup) {
            if (AppsUtils.isNetworkAvailable(this) &&
                !MyPrefHelper.getPrefIns(this).appPurchased &&
                !MyPrefHelper.getPrefIns(this).appPurchasedForever
            ) {
                // The dialog is dismissed in the ad's completion callback, so it stays on screen
                // until the interstitial finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    showAndLoadInterstitialAd(this@MainActivity) { dialog?.dismiss() }
                }
            } else {
                dialog?.dismiss()
            }
        } else {
            dialog?.dismiss()
        }
    }

    //    ============================= APP UPDATES===========================================================

    private fun flexibleUpdate() {
        // Asks Play for update info and starts the flexible flow only when an update is available
        // and the flexible type is allowed; the result returns to onActivityResult with
        // SUCCESS_CODE.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val callback: (AppUpdateInfo) -> Unit = { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    SUCCESS_CODE
                )
            }
        }
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { t -> callback.invoke(t) }
    }

    //    ============================= APP UPDATES===========================================================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK for the update flow, such as the user declining, shows a
        // non-cancelable notice whose two buttons both only dismiss it.
        if (requestCode == SUCCESS_CODE && resultCode != RESULT_OK) {
            var resultDialog: AlertDialog? = null
            resultDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.updateRequired))
                .setIcon(R.drawable.ic_google_play)
                .setMessage(getString(R.string.update_desc))
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, which -> resultDialog?.dismiss() }
                .setNegativeButton(R.string.cancel) { dialog, which -> resultDialog?.dismiss() }
                .show()

        }
        // Request 1001 is the user's MediaStore delete consent; on OK with Android 10 or newer the
        // deletion is retried for the file still held in mFilePath.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            handleFileDeletionQOrHigher(File(mFilePath!!))
        } else {
            // Every other result, including the update flow, the overlay settings screen and
            // screen-capture consent, is also handed to the fragment in the container.
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            currentFragment!!.onActivityResult(requestCode, resultCode, data)
        }

        // Checked independently of the branches above: a granted screen-capture request starts the
        // floating recording service.
        if (requestCode == 59706 && resultCode == Activity.RESULT_OK) {
            try {
                startService(
                    Intent(
                        applicationContext,
                        FloatingRecordingOptionBubleService::class.java
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for confirmation and then calls deleteFile; the buttons are recolored after show()
     * because AlertDialog creates them only when shown, and any exception here is swallowed.
     */
    fun confirmDelete(mFilePath: String, title: String, desc: String) {
        try {
            val dialog = AlertDialog.Builder(this@MainActivity, R.style.MyDialogTheme)
                .setTitle(title)
                .setMessage(desc)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes) { dialog, whichButton ->
                    deleteFile(
                        File(mFilePath)
                    )
                }
                .setNegativeButton(android.R.string.no) { dialog, whichButton ->
                }.show()
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(Color.BLACK)
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLACK)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Chooses deletion by API level; on Android 10+ a RecoverableSecurityException becomes a
     * consent request whose OK result retries through onActivityResult.
     */
    fun deleteFile(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                handleFileDeletionQOrHigher(file)
                closePopup()
            } catch (e: RecoverableSecurityException) {
                // closePopup is skipped on this path, so the dialog stays open while the system
                // consent screen is shown.
                handleRecoverableSecurityException(e, file)
            }
        } else {
            handleFileDeletionLegacy(file)
        }
    }

    /**
     * Resolves the file path to a MediaStore URI for the current mediaType; if none is found or
     * deletion fails, nothing is broadcast and the lists are not refreshed.
     */
    private fun handleFileDeletionQOrHigher(file: File) {
        val imagePath = file.path
        var uri: Uri? = ImageUtils().getMediaUriByFilePath(this, imagePath, mediaType)
        if (uri != null) {
            val deletionSuccess = ImageUtils().deleteMediaFile(contentResolver, uri)
            if (deletionSuccess) {
                // Example: deleting "clip.mp4" sets mediaType 3 and sends "update_ui"; deleting a
                // screenshot sets 1 and sends "update_ui_image".
                val updateUiAction = if (mediaType == 3) {
                    "update_ui"
                } else {
                    "update_ui_image"
                }
                sendBroadcast(Intent(updateUiAction))
            }
        }
    }

    /**
     * Launches the system consent screen carried by the exception; the answer comes back to
     * onActivityResult as request code 1001.
     */
    private fun handleRecoverableSecurityException(
        exception: RecoverableSecurityException,
        file: File
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intentSender = exception.userAction.actionIntent.intentSender
            // The file argument is not used; the retry in onActivityResult reads mFilePath
            // instead.
            startIntentSenderForResult(intentSender, 1001, null, 0, 0, 0, null)
        }
    }

    /**
     * Used below Android 10; the refresh broadcast is sent whatever File.delete returns.
     */
    private fun handleFileDeletionLegacy(file: File) {
        file.delete()
        val updateUiAction = if (mediaType == 3) {
            "update_ui"
        } else {
            "update_ui_image"
        }
        sendBroadcast(Intent(updateUiAction))
    }

    //Ads Code Here
    private fun showBottomBannerAd() {
        // The banner is skipped when the placement preference is neither 1 nor 2, when there is no
        // network, or when either purchase flag is set; for example a value of 0 hides it even for
        // a non-purchaser online.
        if (MyPrefHelper.getPrefIns(this).showHomeScreenBottomOrTopAd != 1 &&
            MyPrefHelper.getPrefIns(this).showHomeScreenBottomOrTopAd != 2
            ||
            !AppsUtils.isNetworkAvailable(this)
            ||
            MyPrefHelper.getPrefIns(this).appPurchased
            ||
            MyPrefHelper.getPrefIns(this).appPurchasedForever
        ) {
            Log.d("TESTINTERNET", "showBottomBannerAd: no internet ")
            main_binding.mainContent.layoutBannerAd.parentShimmerLoading.visibility = View.GONE
            main_binding.mainContent.layoutBannerAd.adaptiveAd.visibility = View.GONE
            hideAdLayout()
        } else {
            // Loads the banner into the adaptive slot with 6.4 as the last argument; the callback
            // hides the shimmer and then either shows the ad or collapses the whole container on
            // failure.
            showBannerAd(
                this,
                getString(R.string.banner_id),
                main_binding.mainContent.layoutBannerAd.adaptiveAd,
                1.6f * 4
            ) {
                if (it) {
                    main_binding.mainContent.layoutBannerAd.parentShimmerLoading.visibility = View.GONE
                    main_binding.mainContent.layoutBannerAd.adaptiveAd.visibility = View.VISIBLE
                } else {
                    main_binding.mainContent.layoutBannerAd.parentShimmerLoading.visibility = View.GONE
                    hideAdLayout()
                }
            }
            // The container is made visible before the load result arrives, so the shimmer
            // placeholder shows while the banner loads.
            showAdLayout()
        }
    }

    fun showAdLayout() {
        main_binding.mainContent.containerAd.visibility = View.VISIBLE
    }

    fun hideAdLayout() {
        main_binding.mainContent.containerAd.visibility = View.GONE
    }

    /**
     * The ad area is hidden offline or after a purchase, and also when showNativeOrRectangleBanner
     * is neither 1 nor 2; otherwise a large banner loads and the area collapses only if that load
     * fails.
     */
    private fun showEmptyPlaceHoldersWithAd(dialogBinding: ActivityRecordingCompletedDialogBinding) {
        if (!AppsUtils.isNetworkAvailable(this)
            || MyPrefHelper.getPrefIns(this).appPurchased
            || MyPrefHelper.getPrefIns(this).appPurchasedForever
        ) {
            dialogBinding.mainAdLayoutContainer.visibility = View.GONE
        } else {
            dialogBinding.mainAdLayoutContainer.visibility = View.VISIBLE
            if (MyPrefHelper.getPrefIns(this).showNativeOrRectangleBanner != 1 &&
                MyPrefHelper.getPrefIns(this).showNativeOrRectangleBanner != 2
            ) {
                dialogBinding.mainAdLayoutContainer.visibility = View.GONE
            } else {
                showBannerAd(
                    this,
                    getString(R.string.large_banner_id),
                    dialogBinding.bannerAd,
                    1.2f
                ) {
                    if (!it) {
                        dialogBinding.mainAdLayoutContainer.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Reads versionName from this package's info and returns "Unknown" when the package lookup
     * throws NameNotFoundException.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
    }

    /**
     * Keeps the brush icon and the "tools_brush" preference in step with the flag in the
     * broadcast, and forwards it to the settings fragment if that tab is showing.
     */
    inner class MyBrushControlUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // A broadcast without the extra counts as false, which shows the brush as disabled.
            val getBool = intent.getBooleanExtra("brush_service_broad_cast", false)
            if (getBool) {
                main_binding.mainContent.ivActionBrush.setBackgroundResource(R.drawable.ic_brush_enable_main)
                prefs!!.edit().putBoolean("tools_brush", true).apply()
            } else {
                main_binding.mainContent.ivActionBrush.setBackgroundResource(R.drawable.ic_brush_disable_main)
                prefs!!.edit().putBoolean("tools_brush", false).apply()
            }
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment is SettingScreenFragment) {
                currentFragment.updateBrushView(getBool)
            }
        }
    }

    /**
     * Same pattern as the brush receiver, for the camera overlay, writing "tools_camera"; a
     * missing extra also counts as disabled.
     */
    inner class MyCamOverLayControlUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val getBool = intent.getBooleanExtra("cam_overlay_broad_cast", false)
            if (getBool) {
                main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_enable_main)
                prefs!!.edit().putBoolean("tools_camera", true).apply()
            } else {
                main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_disable_main)
                prefs!!.edit().putBoolean("tools_camera", false).apply()
            }
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment is SettingScreenFragment) {
                currentFragment.updateCameraOverlayView(getBool)
            }
        }
    }

    /**
     * Only forwards the screenshot flag to the settings fragment; no icon or preference on this
     * screen changes, and the broadcast has no effect on other tabs.
     */
    inner class MyScreenShotUpdateReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val getBool = intent.getBooleanExtra("screenshot_broad_cast", false)
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.layout_fragment_container)
            if (currentFragment is SettingScreenFragment) {
                currentFragment.updateScreenShotView(getBool)
            }
        }
    }
}
