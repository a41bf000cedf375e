/*
 * Drives screen recording under Robolectric from Main's record button through the bubble, the
 * countdown, the consent, the recorder, the notifications and the result dialog. The test plays
 * Android's part by hand. deliver() drains the services the app started or stopped into the
 * running map, started() and open() pick up activities the app launched, and overlay() and windows
 * find the floating views. recorder() reads the timer service's MediaRecorder through its shadow.
 * The flows build on one another in a fixed order: toMain, then pressRecord, then skipAndConsent,
 * each ending in deliver(). Set-up clears the static state, and tear-down destroys the services in
 * reverse creation order and drains the background pool.
 */
package com.pelvalix.recorder.best.recording

import android.content.ComponentName
import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.MediaRecorder
import android.os.Environment
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.windows
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.Activityexitnotification
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PlayVideoActivity
import com.pelvalix.recorder.best.fragments.SettingScreenFragment
import com.pelvalix.recorder.best.helperactivities.RecordingCompletedDialog
import com.pelvalix.recorder.best.helperactivities.StartRecorderActivity
import com.pelvalix.recorder.best.helperactivities.TakeRequestRecorderActivity
import com.pelvalix.recorder.best.helperactivities.ToolsActivity
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.services.FloatingButtonBrushService
import com.pelvalix.recorder.best.services.FloatingControlCaptureService
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import com.pelvalix.recorder.best.services.RecordingToolsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.pelvalix.recorder.best.services.FloatingCameraControlsView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Recording from Main's record button: the bubble, the countdown, the capture consent, the
 * recorder (MediaRecorder and the virtual display as the host received them), the notifications,
 * pause / resume / stop and the result dialog. The screen is 1080 x 2400 px.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi", shadows = [HostDevice.Scanner::class])
class RecordingTest {
    private val app get() = AppStart.app as Application
    /**
     * Keyed by service class, so each service is created once and later intents reach the same
     * controller. The insertion order lets tearDown destroy the services newest first.
     */
    private val running = linkedMapOf<Class<*>, ServiceController<out Service>>()
    private lateinit var main: MainActivity
    /**
     * Backs the AsyncTasks (see setUp), so they run off the main looper, such as the recording
     * timer's one-second tick.
     */
    private val background = Executors.newCachedThreadPool()

    /** The process's static state as a fresh start has it (the test JVM keeps one across tests). */
    @Before
    fun setUp() {
        AppStart.fresh()
        // The list of scanned paths is static, so it is cleared for assertions like listOf(path)
        // to see only this test's scans.
        HostDevice.Scanner.scanned.clear()
        ShadowPausedAsyncTask.overrideExecutor(background)
        // Granted up front, so the notification assertions can read what the services post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        HostDevice.storage()
    }

    @After
    fun tearDown() {
        // Newest first. runCatching keeps one failing destroy from skipping the rest.
        running.values.reversed().forEach { runCatching { it.destroy() } }
        // the recording timer's task ends within its one-second tick; its last step runs here
        background.shutdown()
        // Waits at most 5 seconds for the pool before the looper is drained.
        background.awaitTermination(5, TimeUnit.SECONDS)
        idle()
    }

    // ---- the host: looper, services, windows, notifications ----

    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Android's part: each service the app started gets its intent (created first), each stopped one ends. */
    private fun deliver() {
        // Runs what is already posted, so the starts and stops it queues are in the lists read
        // below.
        idle()
        while (true) {
            // Starts are drained before stops. The loop ends only when both lists are empty, and
            // each pass handles one intent.
            val i = shadowOf(app).nextStartedService
            if (i == null) {
                val s = shadowOf(app).nextStoppedService ?: break
                // Stopping a service that was never created is ignored, because remove returns
                // null.
                running.remove(Class.forName(s.component!!.className))?.destroy()
                continue
            }
            val cls = Class.forName(i.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val c = running.getOrPut(cls) { Robolectric.buildService(cls as Class<Service>, i).create() }
            c.withIntent(i).startCommand(0, 1)
            // The bubble service is made bindable, so the recorder's bind to it is answered.
            if (cls == FloatingRecordingOptionBubleService::class.java) HostDevice.bindable(c)
            // Idling after each intent lets the service's own starts and stops join the lists for
            // the next pass.
            idle()
        }
    }

    /**
     * The !! fails the test when the service is not running.
     */
    private val bubble get() = running[FloatingRecordingOptionBubleService::class.java]!!.get() as FloatingRecordingOptionBubleService
    private val timer get() = running[FloatingRecorderTimerService::class.java]!!.get() as FloatingRecorderTimerService

    /** The next activity the app started, of class [cls] (others started before it are skipped). */
    private fun started(cls: Class<*>): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    /**
     * Fails through !! when no activity of that class was started. Earlier activities of other
     * classes are consumed on the way.
     */
    private fun <T : Activity> open(cls: Class<T>): T = cls.cast(AppStart.start(started(cls)!!))

    /**
     * Searches every overlay window and returns the first view with the id.
     */
    private fun overlay(id: Int): View? = windows.firstNotNullOfOrNull { it.findViewById<View>(id) }

    /**
     * Any overlay ImageView window without an id counts as the watermark.
     */
    private val watermark get() = windows.filterIsInstance<ImageView>().any { it.id == View.NO_ID }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The bubble service's notification as the shade shows it. */
    private fun panel(): View = notifications.getNotification(FloatingRecordingOptionBubleService.NOTIFICATION_ID)
        .contentView.apply(app, FrameLayout(app))

    private fun tapPanel(button: Int) {
        // Each call inflates a fresh copy of the posted notification's content view, so the click
        // fires the buttons the notification carries now.
        panel().findViewById<View>(button).performClick()
        idle()
    }

    /**
     * Reads the private mMediaRecorder of the running timer service by reflection. After a stop it
     * still gives the released recorder, which lets the tests assert STATE_RELEASED.
     */
    private fun recorder(): ShadowMediaRecorder = shadowOf(
        FloatingRecorderTimerService::class.java.getDeclaredField("mMediaRecorder").apply { isAccessible = true }.get(timer) as MediaRecorder
    )

    /**
     * Takes the last display named "MainActivity" and returns its real size. It returns null once
     * the recorder has released it.
     */
    private fun virtualDisplay(): Point? = app.getSystemService(DisplayManager::class.java).displays
        .lastOrNull { it.name == "MainActivity" }?.let { d -> Point().also { d.getRealSize(it) } }

    private fun save(key: Int, value: String) = PrefUtils.saveStringValue(app, app.getString(key), value)

    private fun save(key: Int, value: Boolean) = PrefUtils.saveBooleanValue(app, app.getString(key), value)

    private fun touch(action: Int, x: Float, y: Float) {
        // Down time and event time are the same instant, and the event goes straight to the
        // bubble's root view.
        val t = SystemClock.uptimeMillis()
        bubble.floatingControls.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** A finger tap on the bubble. */
    private fun tapBubble() {
        // Down and up at one point with no move in between, so the bubble treats it as a tap and
        // not a drag.
        touch(MotionEvent.ACTION_DOWN, 60f, 60f); touch(MotionEvent.ACTION_UP, 60f, 60f)
        idle()
    }

    private fun shown(id: Int) = overlay(id)?.visibility == View.VISIBLE

    // ---- the way there ----

    /** Launcher -> Main, which starts the floating bubble. */
    private fun toMain() {
        // deliver() then creates the bubble service that Main starts.
        main = AppStart.toMain() as MainActivity
        deliver()
        idle(2100) // the first-open panel folds away
    }

    /** Main's record button up to the countdown the bubble shows. */
    private fun pressRecord() {
        // The click only queues StartRecorderActivity. open() launches it, and deliver() starts
        // the services it asks for, showing the countdown.
        main.findViewById<View>(R.id.parent_recorder_btn).performClick()
        idle()
        open(StartRecorderActivity::class.java)
        deliver()
    }

    /** Skip on the countdown, then the capture consent screen answered with [result]. */
    private fun skipAndConsent(result: Int = Activity.RESULT_OK): TakeRequestRecorderActivity {
        // The Skip button on the countdown overlay ends the wait at once.
        overlay(R.id.btnSkip)!!.performClick()
        val ask = open(TakeRequestRecorderActivity::class.java)
        // The request code and the target screen of the consent request are asserted as they
        // stand.
        val request = HostDevice.answerConsent(ask, result)
        assertEquals(59706, request.requestCode)
        assertEquals(HostDevice.consentScreen, request.intent.component)
        // After a granted consent this starts the timer service, which begins recording.
        deliver()
        return ask
    }

    /** From Main up to a running recording. */
    private fun record() {
        // The three steps must run in this order, because each one consumes intents queued by the
        // one before.
        toMain(); pressRecord(); skipAndConsent()
    }

    /** Stop from the bubble: tap it open, press stop; the recorder ends a second later. */
    private fun stopFromBubble() {
        tapBubble()
        overlay(R.id.stop)!!.performClick()
        idle(1000)
        // Handles the service stops and starts that the stop queued once the second had passed.
        deliver()
    }

    /** Records, stops from the bubble and opens the result dialog the recorder asked for. */
    private fun recordedDialog(): Pair<RecordingCompletedDialog, File> {
        record()
        // The shadow recorder writes nothing, so fixed bytes are written to the output path. The
        // share, delete and play checks then have a real file whose bytes and existence they can
        // compare.
        val file = File(recorder().outputPath).apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        stopFromBubble()
        return open(RecordingCompletedDialog::class.java) to file
    }

    // ---- jobs ----

    @Test
    fun recordButtonRecordsWithTheSavedSettingsIntoTheSaveFolder() {
        toMain()
        // Granted after Main opens and before recording, so the mic setting gets a microphone
        // source (without it, see micAudioWithoutTheMicrophonePermissionRecordsVideoOnly).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        save(R.string.res_key, "360"); save(R.string.fps_key, "60"); save(R.string.bitrate_key, "8388608")
        save(R.string.audiorec_key, "1"); save(R.string.timer_key, "5")
        pressRecord()
        assertTrue(FloatingRecordingOptionBubleService.isCountdown)
        // The countdown starts at the saved timer value and drops by one for each second of looper
        // time.
        assertEquals("5", (overlay(R.id.txt_timer) as TextView).text)
        idle(1000)
        assertEquals("4", (overlay(R.id.txt_timer) as TextView).text)
        skipAndConsent()

        val rec = recorder()
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, rec.state)
        assertEquals(MediaRecorder.VideoSource.SURFACE, rec.videoSource)
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, rec.outputFormat)
        assertEquals(MediaRecorder.VideoEncoder.H264, rec.videoEncoder)
        // The height keeps the 1080 x 2400 screen shape: 360 × 2400 / 1080 = 800.
        assertEquals(360 to 800, rec.videoWidth to rec.videoHeight)
        assertEquals(60, rec.videoFrameRate)
        assertEquals(8388608, rec.videoEncodingBitRate)
        assertEquals(MediaRecorder.AudioSource.MIC, rec.audioSource)
        assertEquals(MediaRecorder.AudioEncoder.AAC, rec.audioEncoder)
        val out = File(rec.outputPath)
        // Videos go into a recorder_videos folder under the public Movies directory, which the
        // recorder creates.
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "recorder_videos"), out.parentFile)
        assertTrue(out.parentFile!!.isDirectory)
        assertTrue(out.name, out.name.matches(Regex("recording_\\d{8}_\\d{6}_\\d{3}\\.mp4")))
        assertEquals(Point(360, 800), virtualDisplay())

        // The recorder's own notification, posted under id 5111, names the recording and runs a
        // chronometer.
        val recording = notifications.getNotification(5111)
        assertEquals(app.getString(R.string.screen_recording_notification_title), recording.extras.getString("android.title"))
        assertTrue(recording.extras.getBoolean("android.showChronometer"))
        // the bubble's notification switched to its recording buttons, and its timer runs
        assertEquals(View.VISIBLE, panel().findViewById<View>(R.id.SndL).visibility)
        assertEquals(View.GONE, panel().findViewById<View>(R.id.FstL).visibility)
        // The timer ticks on a background task, so the panel is inflated again and the looper
        // idled every 50 ms for up to 5 seconds until it reads 00:01.
        val end = System.currentTimeMillis() + 5000
        while (panel().findViewById<TextView>(R.id.tv_timer_notification).text.toString() != "00:01" && System.currentTimeMillis() < end) {
            Thread.sleep(50); idle()
        }
        assertEquals("00:01", panel().findViewById<TextView>(R.id.tv_timer_notification).text.toString())
        // The bubble's overlay clock shows the same elapsed time as the notification.
        assertEquals("00:01", (overlay(R.id.tv_time) as TextView).text.toString())
    }

    @Test
    fun stopFromTheBubbleIndexesTheFileAndOpensTheResultDialog() {
        record()
        // nothing saved in Settings: the 720 the Settings tab shows
        assertEquals(720 to 1600, recorder().videoWidth to recorder().videoHeight)
        // As with the saved width, 720 × 2400 / 1080 = 1600.
        val path = recorder().outputPath
        tapBubble()
        // Tapping the bubble while recording opens the recording controls instead of the main
        // panel.
        assertTrue(shown(R.id.stop) && shown(R.id.pause) && shown(R.id.controls_recorder))
        overlay(R.id.stop)!!.performClick()
        // Advances the looper by the one second the recorder takes to end.
        idle(1000)
        deliver()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder().state)
        assertNull(virtualDisplay())
        // Exactly one media scan, of the recorded file.
        assertEquals(listOf(path), HostDevice.Scanner.scanned)
        val dialog = open(RecordingCompletedDialog::class.java)
        assertEquals(path, dialog.intent.getStringExtra("path"))
        assertEquals("Recording Finished", dialog.findViewById<TextView>(R.id.tv_recording_complete_header_title).text)
        assertFalse(FloatingRecordingOptionBubleService.isRecording)
        // With the recording over, the bubble shows its icon again.
        assertEquals(View.VISIBLE, overlay(R.id.imgIcon)!!.visibility)
    }

    @Test
    fun pauseAndResumeFromTheBubble() {
        record()
        tapBubble()
        overlay(R.id.pause)!!.performClick()
        deliver()
        // A pause stops the notification's chronometer and hides the watermark until the resume.
        assertTrue(FloatingRecorderTimerService.isPauseScreenRecording)
        assertFalse(notifications.getNotification(5111).extras.getBoolean("android.showChronometer"))
        assertFalse(watermark)
        tapBubble()
        assertTrue(shown(R.id.resume))
        assertFalse(shown(R.id.pause))
        // The display count before the resume is compared afterwards, so a second virtual display
        // would fail the test.
        val displays = app.getSystemService(DisplayManager::class.java).displays.size
        overlay(R.id.resume)!!.performClick()
        deliver()
        assertTrue(FloatingRecorderTimerService.isRecording)
        // the capture goes on through the virtual display it started with (a new session would stop it)
        assertEquals(displays, app.getSystemService(DisplayManager::class.java).displays.size)
        assertEquals(Point(720, 1600), virtualDisplay())
        assertTrue(watermark)
        tapBubble()
        assertTrue(shown(R.id.pause))
    }

    @Test
    fun recordPauseResumeAndStopFromTheNotification() {
        toMain()
        // A one-second countdown, so a single second of looper time below lets it run out.
        save(R.string.timer_key, "1")
        tapPanel(R.id.record)
        open(StartRecorderActivity::class.java)
        deliver()
        idle(1000) // the countdown runs out
        HostDevice.answerConsent(open(TakeRequestRecorderActivity::class.java))
        deliver()
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder().state)

        tapPanel(R.id.pause_recording)
        // The activity only passes the pause on and finishes at once.
        open(StartRecorderActivity::class.java).let { assertTrue(it.isFinishing) }
        deliver()
        assertTrue(FloatingRecorderTimerService.isPauseScreenRecording)
        // While paused, the notification swaps its pause button for resume, and back after the
        // resume.
        assertEquals(View.VISIBLE, panel().findViewById<View>(R.id.resume_recording).visibility)
        tapPanel(R.id.resume_recording)
        open(StartRecorderActivity::class.java)
        deliver()
        assertTrue(FloatingRecorderTimerService.isRecording)
        assertEquals(View.VISIBLE, panel().findViewById<View>(R.id.pause_recording).visibility)
        val path = recorder().outputPath
        tapPanel(R.id.stop_recording)
        open(StartRecorderActivity::class.java)
        deliver()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder().state)
        // The stop started from the notification opens the same result dialog, with the recorded
        // path.
        assertEquals(path, open(RecordingCompletedDialog::class.java).intent.getStringExtra("path"))
    }

    @Test
    fun resultDialogStaysClosedWhenHiddenInSettings() {
        // With the completion dialog hidden, the file is still scanned but no dialog is started.
        save(R.string.preference_hide_video_recording_completion_dialog_key, true)
        record()
        val path = recorder().outputPath
        stopFromBubble()
        assertEquals(listOf(path), HostDevice.Scanner.scanned)
        assertNull(started(RecordingCompletedDialog::class.java))
    }

    @Test
    fun resultDialogSharesTheVideoThroughTheFileProvider() {
        val (dialog, file) = recordedDialog()
        dialog.findViewById<View>(R.id.rec_completed_share_btn).performClick()
        val send = shadowOf(dialog).nextStartedActivity
        // The share is a single ACTION_SEND of type video/mp4 through the app's FileProvider
        // authority.
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.go.video.recorder.screen.recorder.video.editor.provider", uri.authority)
        // Reading the URI through the content resolver must give the recorded file's bytes, so it
        // points at that file.
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.contentEquals(file.readBytes()))
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun resultDialogDeletesTheVideoOnlyAfterConfirming() {
        val (dialog, file) = recordedDialog()
        dialog.findViewById<View>(R.id.rec_completed_delete_btn).performClick()
        var confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to delete this video?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Cancelling the confirmation keeps both the file and the dialog.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        assertTrue(file.exists())
        assertFalse(dialog.isFinishing)
        dialog.findViewById<View>(R.id.rec_completed_delete_btn).performClick()
        confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming deletes the file, broadcasts update_ui and closes the dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertFalse(file.exists())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "update_ui" })
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun resultDialogHomeOpensTheVideosAndTheThumbnailThePlayer() {
        val (dialog, file) = recordedDialog()
        dialog.findViewById<View>(R.id.rec_completed_home_btn).performClick()
        val home = started(MainActivity::class.java)!!
        // Home opens Main with action "video". The dialog is then relaunched from its own intent
        // to test the thumbnail.
        assertEquals("video", home.getStringExtra("action"))
        assertTrue(dialog.isFinishing)

        val again = AppStart.start(dialog.intent) as RecordingCompletedDialog
        again.findViewById<View>(R.id.thumbnail).performClick()
        val play = started(PlayVideoActivity::class.java)!!
        // The player gets the file path under the open_video_key extra.
        assertEquals(file.path, play.getStringExtra(app.getString(R.string.open_video_key)))
        assertTrue(again.isFinishing)
    }

    // ---- the bubble ----

    @Test
    fun bubbleShowsItsPanelOnFirstOpenThenExpandsAndCollapsesOnTap() {
        main = AppStart.toMain() as MainActivity
        deliver()
        // On first open the panel shows and folds away within 2.1 seconds, leaving the bubble at
        // half opacity.
        assertTrue(shown(R.id.controls_main))
        idle(2100)
        assertFalse(shown(R.id.controls_main))
        assertEquals(0.5f, bubble.floatingControls.alpha)
        tapBubble()
        assertTrue(shown(R.id.controls_main) && shown(R.id.recorder) && shown(R.id.panel))
        // Expanded, the bubble is fully opaque, and a second tap collapses it.
        assertEquals(1f, bubble.floatingControls.alpha)
        tapBubble()
        assertFalse(shown(R.id.controls_main))
    }

    @Test
    fun bubbleDraggedSnapsToTheNearerEdge() {
        toMain()
        val params = bubble.floatingControls.layoutParams as WindowManager.LayoutParams
        // The bubble starts at x 0. The down is at x 60, and it follows the finger by its travel
        // from there.
        touch(MotionEvent.ACTION_DOWN, 60f, 600f); idle()
        touch(MotionEvent.ACTION_MOVE, 500f, 900f); idle()
        touch(MotionEvent.ACTION_MOVE, 700f, 1000f); idle()
        // The bubble follows the finger's travel from the down point: 700 − 60 = 640.
        assertEquals(640, params.x)
        touch(MotionEvent.ACTION_UP, 700f, 1000f)
        // Released at 700, past the middle of the 1080 px screen, the bubble snaps within 400 ms
        // to the right edge, at 1080 minus its width.
        idle(400)
        assertEquals(1080 - bubble.floatingControls.width, params.x)
        assertFalse(FloatingRecordingOptionBubleService.isRightSide)
        assertNotNull(FloatingRecordingOptionBubleService.getInstance())
    }

    @Test
    fun bubbleDroppedOnTheRemoveTargetEnds() {
        toMain()
        // the host places each overlay window at its x / y as given (no gravity): the remove
        // target, bottom-centre 56 px up on a device, is reported at (0, 56)
        touch(MotionEvent.ACTION_DOWN, 60f, 600f); idle()
        // The moves bring the finger onto the remove target's reported spot near (0, 56), after
        // the drag has shown it.
        touch(MotionEvent.ACTION_MOVE, 70f, 60f); idle()
        touch(MotionEvent.ACTION_MOVE, 71f, 60f); idle()
        // The remove target shows while the bubble is being dragged.
        assertTrue(windows.any { it.id == R.id.remove_view_image && it.visibility == View.VISIBLE })
        assertTrue(bubble.isOverRemoveView)
        touch(MotionEvent.ACTION_UP, 70f, 60f)
        idle()
        // Dropping the bubble on the target clears the service instance, its time overlay and its
        // notification.
        assertNull(FloatingRecordingOptionBubleService.getInstance())
        assertNull(overlay(R.id.layout_time))
        assertNull(notifications.getNotification(FloatingRecordingOptionBubleService.NOTIFICATION_ID))
    }

    @Test
    fun bubbleOpensSettingsAndMain() {
        toMain()
        tapBubble()
        overlay(R.id.panel)!!.performClick()
        // The panel button opens Main on the Settings fragment and collapses the bubble.
        val settings = open(MainActivity::class.java) as MainActivity
        idle()
        assertTrue(settings.supportFragmentManager.findFragmentById(R.id.layout_fragment_container) is SettingScreenFragment)
        assertFalse(shown(R.id.controls_main))
        tapBubble()
        overlay(R.id.screenshot)!!.performClick()
        // The screenshot button opens Main without an "action" extra.
        assertNull(started(MainActivity::class.java)!!.getStringExtra("action"))
    }

    @Test
    fun bubbleVibratesOnClickUnlessTurnedOffInSettings() {
        toMain()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        tapBubble()
        overlay(R.id.panel)!!.performClick()
        assertTrue(vibrator.isVibrating)
        // A click vibrates for 100 ms. The shadow vibrator is then reset so the next check starts
        // from rest.
        assertEquals(100L, vibrator.milliseconds)
        org.robolectric.shadows.ShadowVibrator.reset()
        // With vibration turned off in Settings, the same click does not vibrate.
        save(R.string.preference_vibrate_key, false)
        tapBubble()
        overlay(R.id.panel)!!.performClick()
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun watermarkShowsWhileRecordingUnlessHidden() {
        record()
        assertTrue(watermark)
        stopFromBubble()
        // The watermark leaves with the stopped recording.
        assertFalse(watermark)

        // Turning the watermark off before a second recording keeps it hidden while that one runs.
        MyPrefHelper.getPrefIns(app).setWaterMarkVisiblity(false)
        // Main is still open from the first recording, so only the record and consent steps are
        // repeated.
        pressRecord(); skipAndConsent()
        assertTrue(FloatingRecorderTimerService.isRecording)
        assertFalse(watermark)
    }

    @Test
    fun cameraOverlaySettingShowsTheCameraBubbleWhileRecording() {
        save(R.string.preference_camera_overlay_key, true)
        val camera = ComponentName(app, FloatingCameraControlsView::class.java)
        // Registers the camera service's binder, so the app's bind to it is answered during the
        // recording.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(camera), camera,
            Robolectric.buildService(FloatingCameraControlsView::class.java).get().onBind(null))
        record()
        // The camera bubble service is among those the app started during the recording.
        assertTrue(running.containsKey(FloatingCameraControlsView::class.java))
    }

    // ---- the bubble's notification ----

    @Test
    fun notificationCloseEndsTheBubbleAndTheTools() {
        toMain()
        tapPanel(R.id.close)
        assertTrue(open(Activityexitnotification::class.java).isFinishing)
        // Every stop the app queued is drained and collected by class name.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()
        assertTrue(stopped.containsAll(listOf(FloatingRecordingOptionBubleService::class.java.name, RecordingToolsService::class.java.name,
            FloatingButtonBrushService::class.java.name, FloatingControlCaptureService::class.java.name)))
        // deliver() is not called here, so the test destroys the stopped bubble service itself
        // before checking its views.
        running.remove(FloatingRecordingOptionBubleService::class.java)!!.destroy() // Android ends the stopped service
        assertNull(overlay(R.id.layout_time))
        assertNull(notifications.getNotification(FloatingRecordingOptionBubleService.NOTIFICATION_ID))
    }

    @Test
    fun notificationToolsOpensTheToolsPanel() {
        record()
        tapPanel(R.id.tools_recording)
        // The activity only forwards the request and finishes, and deliver() shows the tools
        // panel.
        assertTrue(open(ToolsActivity::class.java).isFinishing)
        deliver()
        assertTrue(shown(R.id.parent_tool_dialog_okay) && shown(R.id.brush_radio))
    }

    // ---- branch faults ----

    @Test
    fun refusedConsentRecordsNothing() {
        toMain(); pressRecord()
        // A refused consent finishes the consent activity without starting the timer service.
        val ask = skipAndConsent(Activity.RESULT_CANCELED)
        assertTrue(ask.isFinishing)
        assertFalse(running.containsKey(FloatingRecorderTimerService::class.java))
        assertFalse(FloatingRecordingOptionBubleService.isRecording)
        assertEquals(View.VISIBLE, overlay(R.id.imgIcon)!!.visibility)
        // The bubble goes back to its icon with its clock hidden.
        assertEquals(View.GONE, overlay(R.id.tv_time)!!.visibility)
    }

    @Test
    fun withoutTheOverlayPermissionRecordAsksForIt() {
        toMain()
        // The overlay permission is taken away after Main opens, so the record click finds it
        // missing.
        AppStart.allowOverlay(false)
        main.findViewById<View>(R.id.parent_recorder_btn).performClick(); idle()
        assertNull(started(StartRecorderActivity::class.java))
        // A dialog explains the missing permission, and its OK opens the system overlay settings
        // for a result, under request code 1112.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okay_draw_other_app_dialog_parent).performClick()
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        assertEquals(1112, ask.requestCode)
    }

    @Test
    fun micAudioWithoutTheMicrophonePermissionRecordsVideoOnly() {
        save(R.string.audiorec_key, "1")
        record()
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder().state)
        // Recording still runs, but the audio source and encoder stay at their unset 0.
        assertEquals(0, recorder().audioSource)
        assertEquals(0, recorder().audioEncoder)
    }

    @Test
    fun landscapeOnATurnedScreenSwapsWidthAndHeight() {
        save(R.string.orientation_key, "landscape")
        toMain()
        // With a landscape setting on a screen turned 90 degrees, width and height swap: 1600 by
        // 720 instead of 720 by 1600.
        shadowOf(app.getSystemService(WindowManager::class.java).defaultDisplay).setRotation(android.view.Surface.ROTATION_90)
        pressRecord(); skipAndConsent()
        assertEquals(1600 to 720, recorder().videoWidth to recorder().videoHeight)
    }

    @Test
    fun brushStateRememberedByMainReopensOnlyTheBrush() {
        // Marks the brush service as running before Main opens, so Main starts that service again
        // and not the capture service.
        HostDevice.running(FloatingButtonBrushService::class.java)
        toMain()
        assertTrue(running.containsKey(FloatingButtonBrushService::class.java))
        assertFalse(running.containsKey(FloatingControlCaptureService::class.java))
    }
}
