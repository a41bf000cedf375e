/*
 * Drives the Settings tab of MainActivity under Robolectric from a cold launch and checks, row by
 * row, what each dialog or toggle saves, what the row then shows and what the recorder or bubble
 * reads back. Each test calls openSettings first: it sets purchase and network state, passes the
 * splash, builds Main as a controller and stores the tab's fragment in settings. The row, text,
 * tap, checked, dialog and choose helpers all read that fragment. reopenSettings or a second
 * opening of a dialog then checks that a choice persisted. startRecorder and recorderValue start
 * the recorder service and read its static fields by reflection.
 */
package com.pelvalix.recorder.best.settings

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.startedService
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.dialogs.VideoCountdownTimerDialog
import com.pelvalix.recorder.best.dialogs.VideoFpsSelectionDialog
import com.pelvalix.recorder.best.dialogs.VideoOrietationDialog
import com.pelvalix.recorder.best.dialogs.VideoQualityDialog
import com.pelvalix.recorder.best.dialogs.VideoResolutionDialog
import com.pelvalix.recorder.best.dialogs.VoiceEnableDialog
import com.pelvalix.recorder.best.fragments.SettingScreenFragment
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.services.FloatingButtonBrushService
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import com.pelvalix.recorder.best.start.StartKit.idleFor
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The Settings tab of Main, reached from the launcher: each row's dialog or toggle, what it saves
 * for the recorder and what its row then shows. The screen is 1080 x 2400 px.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class SettingsTest {
    /**
     * These are getters, not stored values, so each access re-reads AppStart.app at the moment the
     * line runs.
     */
    private val app get() = AppStart.app
    private val prefs get() = MyPrefHelper.getPrefIns(app)
    /**
     * lateinit: set by openSettings; settings is reassigned by reopenSettings, because switching
     * tabs leaves a different fragment in the container.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var settings: SettingScreenFragment

    /**
     * Set only by floatingControlsHideAndShowTheBubble; it stays null in every other test, so the
     * null-checked call in noBubble does nothing there.
     */
    private var bubble: ServiceController<FloatingRecordingOptionBubleService>? = null

    @Before
    fun fresh() = AppStart.fresh()

    @After
    fun noBubble() {
        // Runs after each test, including one whose assertion failed, so a bubble service started
        // by the test is torn down.
        bubble?.destroy()
    }

    // ---- getting there ----

    /**
     * Splash -> Continue -> Main (kept as a controller, to pause and resume it) -> Settings tab.
     * Online, Continue shows after the splash's timer, once the remote config was asked for.
     */
    private fun openSettings(bought: Boolean = false, online: Boolean = false) {
        // Purchase state is written before the splash launches, so every screen after it reads the
        // chosen value from the start.
        prefs.appPurchased = bought
        // Tests run offline by default. The tests that expect Purchases to open pass online =
        // true.
        if (!online) AppStart.offline()
        AppStart.introDone(); AppStart.allowOverlay()
        val splash = AppStart.launch()
        // Ten seconds of looper time lets the splash's timer run out, so Continue is there to
        // click. Offline, the click follows at once.
        if (online) idleFor(10_000)
        splash.findViewById<View>(R.id.bt_continue1).performClick()
        // Main is built from the Intent the splash actually started, so it gets the same extras as
        // in the real flow. setup() takes it through create, start and resume.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        main.get().findViewById<View>(R.id.parent_settings_frag).performClick()
        // The tab switch is a fragment transaction posted to the main looper. Without idling,
        // findFragmentById could still return the previous fragment.
        idle()
        // The cast throws ClassCastException if any other fragment fills the container, so a wrong
        // tab fails here rather than later.
        settings = main.get().supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as SettingScreenFragment
    }

    /** Videos tab, then Settings again: a new Settings screen reading what was saved. */
    private fun reopenSettings() {
        // Each click is idled so its transaction commits before the next click and before the
        // lookup below.
        main.get().findViewById<View>(R.id.parent_videos_frag).performClick(); idle()
        main.get().findViewById<View>(R.id.parent_settings_frag).performClick(); idle()
        settings = main.get().supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as SettingScreenFragment
    }

    /**
     * Runs every task queued on the main looper, so work posted by clicks and fragment commits
     * finishes before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun row(id: Int): View = settings.requireView().findViewById(id)
    private fun text(id: Int) = (row(id) as TextView).text.toString()
    private fun tap(id: Int) { row(id).performClick(); idle() }
    /**
     * A switch's state is read from the drawable its background was created from:
     * ic_radio_button_checked means on, and any other drawable means off.
     */
    private fun checked(id: Int) = shadowOf(row(id).background).createdFromResId == R.drawable.ic_radio_button_checked

    /**
     * Searches the fragment's child manager and takes the last added instance of T. A dialog that
     * was dismissed is skipped, and the result is null when none is shown.
     */
    private inline fun <reified T : DialogFragment> dialog(): T? =
        settings.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded }

    /** Taps the given rows of the open dialog in turn (the last one is usually OK). */
    private inline fun <reified T : DialogFragment> choose(vararg ids: Int) {
        // The !! makes the test fail with NullPointerException if no T is open. Each click is
        // idled, so the next id is looked up in the updated view.
        val view = dialog<T>()!!.requireView()
        ids.forEach { view.findViewById<View>(it).performClick(); idle() }
    }

    /**
     * A dialog option counts as selected when its ImageView was drawn from ic_filled_radio.
     */
    private fun radioFilled(d: DialogFragment, id: Int) =
        shadowOf(d.requireView().findViewById<ImageView>(id).drawable).createdFromResId == R.drawable.ic_filled_radio

    /** The recorder service, started and reading its settings with its own getValues(). */
    private fun startRecorder() {
        // an action the recorder ignores; the bubble it binds to is not asked for here
        shadowOf(app as Application).declareActionUnbindable("settings.read")
        // startCommand is given flags 0 and startId 1. getValues is then called directly on the
        // created instance, so the fields read by recorderValue reflect the current prefs.
        Robolectric.buildService(FloatingRecorderTimerService::class.java, Intent("settings.read"))
            .create().startCommand(0, 1).get().getValues()
    }

    /** One of the values the recorder then records with. */
    private fun recorderValue(field: String): Any? {
        startRecorder()
        // get(null) works only on a static field, and isAccessible allows a private one. A
        // misspelled name throws NoSuchFieldException.
        return FloatingRecorderTimerService::class.java.getDeclaredField(field).apply { isAccessible = true }.get(null)
    }

    /**
     * Takes the next started activity from Main's shadow queue, so each call consumes one entry.
     * It returns null when Main started nothing since the last call.
     */
    private fun startedActivity(): String? = shadowOf(main.get()).nextStartedActivity?.component?.className

    // ---- the recording and video rows ----

    @Test
    fun voiceAsksForTheMicrophoneThenSavesTheAudioSourceTheRecorderUses() {
        openSettings()
        tap(R.id.iv_action_record_video_voice_btn)
        // the app's own explanation comes first, then the system request
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okay_microphone_permission_dialog_parent).performClick()
        idle()
        // lastRequestedPermission holds the request code and permissions that Main asked for. They
        // are passed back into onRequestPermissionsResult, as the system would do.
        val asked = shadowOf(main.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The grant is made in the shadow before the callback, so later permission checks find
        // RECORD_AUDIO held.
        shadowOf(app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        // Once the permission is granted the picker opens with no voice preselected.
        assertTrue(radioFilled(dialog<VoiceEnableDialog>()!!, R.id.iv_novoice_radio))
        choose<VoiceEnableDialog>(R.id.parent_voice_internal_mic_device, R.id.parent_okay_dialog_btn)
        assertEquals("Mic & Internal Voice", text(R.id.tv_voice_options))
        // The codes are strings. Traced through this test: mic and internal gives "3", mic gives
        // "1", none gives "0" and internal gives "2".
        assertEquals("3", recorderValue("audioRecSource"))

        // with the permission now held the picker opens at once
        for ((option, code) in listOf(R.id.parent_voice_mic to "1", R.id.parent_voice_none to "0", R.id.parent_voice_internal_device to "2")) {
            // The last pair in the loop is internal device, so the label read after reopenSettings
            // is Internal Voice with code "2".
            tap(R.id.iv_action_record_video_voice_btn)
            choose<VoiceEnableDialog>(option, R.id.parent_okay_dialog_btn)
            assertEquals(code, recorderValue("audioRecSource"))
        }
        // back on the tab later: the same label, and the picker on the saved choice
        reopenSettings()
        assertEquals("Internal Voice", text(R.id.tv_voice_options))
        tap(R.id.iv_action_record_video_voice_btn)
        assertTrue(radioFilled(dialog<VoiceEnableDialog>()!!, R.id.iv_internal_device_radio_option))
    }

    @Test
    fun microphoneRefusedLeavesTheAudioSourceAsItWas() {
        openSettings()
        tap(R.id.iv_action_record_video_voice_btn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okay_microphone_permission_dialog_parent).performClick()
        idle()
        val asked = shadowOf(main.get()).lastRequestedPermission
        // The rationale flag is set before the denied result, which leads Main to show the
        // ask-again dialog that is cancelled below.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // the "ask again" explanation: cancel it
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        // After the refusal no picker is open, and the audio source stays at its default: label
        // None, code "0".
        assertEquals(app.getString(R.string.microphone_permission_denied), ShadowToast.getTextOfLatestToast())
        assertNull(dialog<VoiceEnableDialog>())
        assertEquals("None", text(R.id.tv_voice_options))
        assertEquals("0", recorderValue("audioRecSource"))
    }

    @Test
    fun resolutionSavesTheWidthTheRecorderCapturesAt() {
        openSettings()
        tap(R.id.iv_action_video_resolution_btn)
        // 720 is preselected before any choice is made.
        assertTrue(radioFilled(dialog<VideoResolutionDialog>()!!, R.id.iv_720_radio))
        choose<VideoResolutionDialog>(R.id.parent_three_sixty, R.id.parent_ok_video_resolution)

        assertEquals("360P", text(R.id.tv_video_resolution_value))
        // WIDTH holds the number of the chosen row: 360P gives 360.
        assertEquals(360, recorderValue("WIDTH"))
        tap(R.id.iv_action_video_resolution_btn)
        assertTrue(radioFilled(dialog<VideoResolutionDialog>()!!, R.id.iv_360_radio))
    }

    @Test
    fun resolutionWiderThanTheScreenIsRefused() {
        // bought = true, so screen width is the limit being tested. Under the class qualifiers the
        // screen is 1080 px wide (360 dp times 3 at xxhdpi).
        openSettings(bought = true)
        tap(R.id.iv_action_video_resolution_btn)
        // OK is not tapped here. The toast appears and the dialog keeps 720 selected.
        choose<VideoResolutionDialog>(R.id.parent_fourteentousandfourty)

        assertEquals("Your device is not supported for this resolution", ShadowToast.getTextOfLatestToast())
        assertTrue(radioFilled(dialog<VideoResolutionDialog>()!!, R.id.iv_720_radio))
        // the screen's own width is allowed, once bought
        choose<VideoResolutionDialog>(R.id.parent_onethousandtwenty, R.id.parent_ok_video_resolution)
        // A width equal to the 1080 px screen is accepted and saved.
        assertEquals("1080P", text(R.id.tv_video_resolution_value))
        assertEquals(1080, recorderValue("WIDTH"))
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-xxhdpi")
    fun proResolutionsWithNothingBoughtOpenPurchasesAfterAnOnlineStart() {
        openSettings(online = true)
        tap(R.id.iv_action_video_resolution_btn)
        for (id in listOf(R.id.parent_onethousandtwenty, R.id.parent_fourteentousandfourty, R.id.parent_twokresolution)) {
            choose<VideoResolutionDialog>(id)
            // Each pro row starts Purchases and leaves the selection alone, so the OK below saves
            // the default 720.
            assertEquals(PurchasesActivity::class.java.name, startedActivity())
        }
        choose<VideoResolutionDialog>(R.id.parent_ok_video_resolution)
        assertEquals("720P", text(R.id.tv_video_resolution_value))
        assertEquals(720, recorderValue("WIDTH"))
    }

    @Test
    fun bitrateSavesTheBitsPerSecondTheRecorderEncodesAt() {
        openSettings()
        // Label spelling differs by option: the default reads 3.5MB while the 9.8 option reads
        // 9.8Mb.
        assertEquals("3.5MB", text(R.id.tv_action_bit_rate_setting_value_title))
        tap(R.id.iv_action_bitrate_setting_btn)
        assertTrue(radioFilled(dialog<VideoQualityDialog>()!!, R.id.iv_threemb_radio))
        choose<VideoQualityDialog>(R.id.parent_ninepoint8_mb, R.id.parent_okay_video_quality)

        assertEquals("9.8Mb", text(R.id.tv_action_bit_rate_setting_value_title))
        // The recorder gets the bitrate as an integer, not as the label's text.
        assertEquals(10276045, recorderValue("BITRATE"))
        tap(R.id.iv_action_bitrate_setting_btn)
        assertTrue(radioFilled(dialog<VideoQualityDialog>()!!, R.id.iv_ninemb_radio))
    }

    /** Rotation with the resolution or bitrate dialog open: Main is rebuilt (at its first tab). */
    @Test
    fun resolutionAndBitrateDialogsLeftOpenSurviveMainBeingRebuilt() {
        openSettings()
        for (row in listOf(R.id.iv_action_video_resolution_btn, R.id.iv_action_bitrate_setting_btn)) {
            tap(row)
            // recreate destroys and rebuilds Main with the dialog's state saved, and Main comes
            // back on the Videos tab. That is why reopenSettings runs before the next row.
            main.recreate(); idle()
            assertTrue(main.get().supportFragmentManager.findFragmentById(R.id.layout_fragment_container) is VideosShowingFragment)
            reopenSettings()
        }
    }

    @Test
    fun fpsSavesTheFrameRateTheRecorderUses() {
        openSettings()
        tap(R.id.iv_action_fps_btn)
        // The 35 option is preselected before any choice.
        assertTrue(radioFilled(dialog<VideoFpsSelectionDialog>()!!, R.id.iv_35_radio))
        choose<VideoFpsSelectionDialog>(R.id.parent_60_fps_selected, R.id.parent_okay_fps_dialog)

        assertEquals("60FPS", text(R.id.tv_action_fps_value_title))
        assertEquals(60, recorderValue("FPS"))
        tap(R.id.iv_action_fps_btn)
        assertTrue(radioFilled(dialog<VideoFpsSelectionDialog>()!!, R.id.iv_60_radio))
    }

    @Test
    fun orientationSavesWhatTheRecorderSizesBy() {
        openSettings()
        tap(R.id.iv_action_orientation_btn)
        // auto is preselected, and it is also the fallback used by the read below.
        assertTrue(radioFilled(dialog<VideoOrietationDialog>()!!, R.id.iv_auto_radio))
        choose<VideoOrietationDialog>(R.id.parent_lanscape_selected, R.id.parent_ok_video_orientation)

        assertEquals("landscape", text(R.id.tv_action_orientation_value_title))
        // read as the recorder's setWidthHeight reads it
        assertEquals("landscape", PrefUtils.readStringValue(app, app.getString(R.string.orientation_key), "auto"))
        tap(R.id.iv_action_orientation_btn)
        assertTrue(radioFilled(dialog<VideoOrietationDialog>()!!, R.id.iv_landscape_radio))
    }

    @Test
    fun countdownSavesTheSecondsTheBubbleCountsDown() {
        openSettings()
        tap(R.id.iv_action_count_down_timer_btn)
        // Three seconds is preselected. The value is stored as a string, read below with the
        // fallback "3".
        assertTrue(radioFilled(dialog<VideoCountdownTimerDialog>()!!, R.id.iv_three_s_radio))
        choose<VideoCountdownTimerDialog>(R.id.parent_ten_second_selected, R.id.parent_okay_countdown_dialog)

        assertEquals("10s", text(R.id.tvTimerValue))
        // read as the bubble's handlerTimer reads it
        assertEquals("10", PrefUtils.readStringValue(app, app.getString(R.string.timer_key), "3"))
        tap(R.id.iv_action_count_down_timer_btn)
        assertTrue(radioFilled(dialog<VideoCountdownTimerDialog>()!!, R.id.iv_ten_s_radio))
    }

    // ---- the tool toggles ----

    @Test
    fun cameraOverlayStartsItsServiceAndTheRowFollowsItOnResume() {
        openSettings()
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        tap(R.id.switch_for_enable_camera_overlay)
        // The !! fails the test if no start of the camera service was recorded.
        startedService(FloatingButtonCmeraService::class.java)!!
        assertTrue(checked(R.id.switch_for_enable_camera_overlay))

        // the service did not stay (the host runs none): the row says so when Settings comes back
        main.pause().resume(); idle()
        assertFalse(checked(R.id.switch_for_enable_camera_overlay))
        // the service running is shown again on resume
        HostDevice.running(FloatingButtonCmeraService::class.java)
        main.pause().resume(); idle()
        assertTrue(checked(R.id.switch_for_enable_camera_overlay))
    }

    @Test
    fun brushOverlayStartsItsServiceAndTheRowFollowsMainsBroadcasts() {
        openSettings()
        tap(R.id.switch_for_enable_brush_overlay)
        // runService actually creates the service. The row reads on while it lives and off once it
        // is destroyed and the looper is idled.
        val brush = HostDevice.runService(FloatingButtonBrushService::class.java)
        assertTrue(checked(R.id.switch_for_enable_brush_overlay))
        brush.destroy(); idle()
        assertFalse(checked(R.id.switch_for_enable_brush_overlay))

        // without the overlay permission the tap only opens its system settings
        AppStart.allowOverlay(false)
        tap(R.id.switch_for_enable_brush_overlay)
        // The tap makes a request for a result instead of starting the service, so no brush start
        // is recorded.
        val asked = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertNull(startedService(FloatingButtonBrushService::class.java))
    }

    @Test
    fun screenshotOverlayRowIsHiddenFromApi34() {
        openSettings()
        assertEquals(View.GONE, row(R.id.parent_screenshot_button).visibility)
    }

    @Test
    fun floatingControlsHideAndShowTheBubble() {
        openSettings()
        // The bubble is running before the first tap, so the toggle has live floatingControls to
        // hide. It is kept in the field so noBubble destroys it.
        bubble = HostDevice.runService(FloatingRecordingOptionBubleService::class.java)
        // This local val shadows the field and holds the service instance itself.
        val bubble = bubble!!.get()
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The row starts checked before any tap.
        assertTrue(checked(R.id.switch_for_enable_floating_controls))

        tap(R.id.switch_for_enable_floating_controls)
        assertEquals(View.GONE, bubble.floatingControls.visibility)
        // The read falls back to true, so false here proves that a false was actually stored.
        assertFalse(PrefUtils.readBooleanValue(app, app.getString(R.string.preference_floating_control_key), true))
        assertFalse(checked(R.id.switch_for_enable_floating_controls))

        tap(R.id.switch_for_enable_floating_controls)
        assertEquals(View.VISIBLE, bubble.floatingControls.visibility)
        assertTrue(checked(R.id.switch_for_enable_floating_controls))

        // showing it again without the overlay permission sends the user to its system settings;
        // Main shows the bubble once they come back with it allowed
        tap(R.id.switch_for_enable_floating_controls)
        AppStart.allowOverlay(false)
        tap(R.id.switch_for_enable_floating_controls)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main.get()).nextStartedActivityForResult.intent.action)
        assertEquals(View.GONE, bubble.floatingControls.visibility)
        AppStart.allowOverlay(true)
        // Resuming with the permission back lets Main show the bubble without another tap.
        main.pause().resume(); idle()
        assertEquals(View.VISIBLE, bubble.floatingControls.visibility)
    }

    @Test
    fun vibrationOffIsWhatTheRecorderNotificationsUse() {
        openSettings()
        // Vibration starts on, so one tap turns it off.
        tap(R.id.switch_for_enable_vibration)
        assertFalse(checked(R.id.switch_for_enable_vibration))
        // The channel is read after the recorder starts, with vibration already switched off.
        startRecorder()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("recording_notification_channel_id1003")
        assertFalse(channel.shouldVibrate())
    }

    // ---- the pro rows ----

    @Test
    fun hideScreenshotDialogOnceBought() {
        openSettings(bought = true)
        tap(R.id.switch_for_hide_screenshot)
        assertTrue(checked(R.id.switch_for_hide_screenshot))
        // The read falls back to false, so true proves that a stored true.
        assertTrue(PrefUtils.readBooleanValue(app, app.getString(R.string.preference_hide_screenshot_completion_dialog_key), false))
    }

    @Test
    fun hideRecordingDialogOnceBought() {
        openSettings(bought = true)
        tap(R.id.switch_for_hide_video_recording)
        assertTrue(checked(R.id.switch_for_hide_video_recording))
        // As above: a fallback of false means true was written by the tap.
        assertTrue(PrefUtils.readBooleanValue(app, app.getString(R.string.preference_hide_video_recording_completion_dialog_key), false))
    }

    @Test
    fun hideWatermarkOnceBought() {
        openSettings(bought = true)
        // Watermark hiding starts off, even with a purchase.
        assertFalse(checked(R.id.switch_for_hide_water_mark))
        tap(R.id.switch_for_hide_water_mark)
        assertTrue(checked(R.id.switch_for_hide_water_mark))
        // The stored value is inverted: the hide switch on means waterMarkVisiblity is false.
        assertFalse(prefs.waterMarkVisiblity)
    }

    @Test
    fun noAdsRowShowsThePurchase() {
        openSettings(bought = true)
        assertEquals(View.VISIBLE, row(R.id.parent_no_ads_button).visibility)
        // With a purchase, no-ads already shows as on, and tapping it starts no activity.
        assertTrue(checked(R.id.switch_for_no_adss))
        tap(R.id.switch_for_no_adss)
        assertNull(startedActivity())
    }

    @Test
    fun proRowsWithNothingBoughtOpenPurchasesAfterAnOnlineStart() {
        openSettings(online = true)
        // Online and with nothing bought, each pro toggle starts Purchases and stays off.
        for (id in listOf(R.id.switch_for_hide_screenshot, R.id.switch_for_hide_video_recording, R.id.switch_for_hide_water_mark, R.id.switch_for_no_adss)) {
            tap(id)
            assertEquals(PurchasesActivity::class.java.name, startedActivity())
            assertFalse(checked(id))
        }
        // The prefs keep their defaults afterwards: screenshot hiding is off and the watermark is
        // still visible.
        assertFalse(PrefUtils.readBooleanValue(app, app.getString(R.string.preference_hide_screenshot_completion_dialog_key), false))
        assertTrue(prefs.waterMarkVisiblity)
    }
}
