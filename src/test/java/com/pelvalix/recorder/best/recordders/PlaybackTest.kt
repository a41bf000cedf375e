// In the recorder's package to reach its package-private pause bookkeeping.
package com.pelvalix.recorder.best.recordders

import android.app.Application
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.IAudioService
import android.os.Looper
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.helperactivities.RecordingCompletedDialog
import com.pelvalix.recorder.best.helperactivities.StartRecorderActivity
import com.pelvalix.recorder.best.helperactivities.TakeRequestRecorderActivity
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy

/**
 * Runs under Robolectric with HostDevice.Scanner installed as a shadow. The first test drives the
 * internal-audio recorder through its service from start to the result dialog, and the second
 * checks its pause arithmetic on a bare instance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDevice.Scanner::class])
class PlaybackTest {
    private val app = AppStart.app

    @Before
    fun newProcess() {
        // Runs before each test, so state left by the previous test in the same JVM does not carry
        // over.
        AppStart.fresh()
    }

    @Test
    fun internalAudioRecordingPausesResumesAndEndsInTheResultDialog() {
        // Audio setting "2" is the value this test pairs with internal-audio recording, and the
        // service's recorderPlayback field read below is expected to hold the recorder it picks.
        PrefUtils.saveStringValue(app, app.getString(R.string.audiorec_key), "2")
        HostDevice.storage()
        AppStart.allowOverlay()
        // The bubble service is running (recording starts from it) and answers the recorder's bind.
        val bubble = HostDevice.bindable(Robolectric.buildService(FloatingRecordingOptionBubleService::class.java).create())
        // Must run before the service starts recording, so the recorder's registerAudioPolicy call
        // reaches the proxy and not the real audio service.
        acceptPlaybackCapturePolicies()
        val host = HostDevice.Projection()
        // The consent is answered with the host's projection, whose session is checked as ended
        // after the stop.
        HostDevice.answerConsent(Robolectric.buildActivity(TakeRequestRecorderActivity::class.java).setup().get(), token = host)
        // The service gets the intent the app queued for it, then one onCreate and one
        // onStartCommand with startId 1.
        val service = Robolectric.buildService(FloatingRecorderTimerService::class.java, nextRecorderIntent()).create().startCommand(0, 1)
        val recorder = ReflectionHelpers.getField<PlaybackRecorder>(service.get(), "recorderPlayback")
        val file = File(FloatingRecorderTimerService.SAVEPATH)
        val displays = app.getSystemService(DisplayManager::class.java)
        // While recording, the recorder keeps a virtual display named "DroidRec". The check after
        // the stop expects it to be gone.
        assertTrue(displays.displays.any { it.name == "DroidRec" })
        // Encoding writes from another thread, so the test polls until the first bytes reach the
        // file.
        waitFor { file.length() > 0 }

        // StartRecorderActivity with the action queues a start of the timer service. The test
        // hands that intent to the running service itself with startId 2, then drains the main
        // looper.
        fun send(action: String) {
            Robolectric.buildActivity(StartRecorderActivity::class.java, Intent(app, StartRecorderActivity::class.java).setAction(action)).setup()
            service.get().onStartCommand(nextRecorderIntent(), 0, 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        send("action.pauserecording")
        // While paused, every timestamp maps to -1, which marks the frame to be dropped.
        assertEquals(-1L, recorder.adjustPresentationTime(System.nanoTime() / 1000))
        send("action.resumerecording")
        val now = System.nanoTime() / 1000
        // After the resume the paused span is subtracted, so the adjusted time is at least 0 and
        // below the raw time.
        assertTrue(recorder.adjustPresentationTime(now) in 0 until now)
        // The file must keep growing after the resume, which shows the capture goes on.
        val atResume = file.length()
        waitFor { file.length() > atResume }
        assertTrue(FloatingRecorderTimerService.isRecording)

        send("action.stoprecording")
        // On stop the recorder starts the result dialog with the saved file's path.
        val shown = shadowOf(app as Application).nextStartedActivity
        assertEquals(RecordingCompletedDialog::class.java.name, shown.component!!.className)
        assertEquals(file.path, shown.getStringExtra("path"))
        assertTrue(host.session == null && !FloatingRecorderTimerService.isRecording)
        assertTrue(displays.displays.none { it.name == "DroidRec" })
        bubble.destroy()
    }

    @Test
    fun pausedSpanIsLeftOutOfTheTimestamps() {
        // Built directly, outside any service, so that only its pause bookkeeping is exercised.
        val recorder = PlaybackRecorder(app, null, null, null, 720, 1280, 1f, 30, false, true, true, 1f, true, 30, true, 3670016, 44100, 1, true, false, false)
        // Before any pause, a time comes back unchanged.
        assertEquals(1_000_000L, recorder.adjustPresentationTime(1_000_000L))
        recorder.markPause(2_000_000L)
        // Any time between a pause and its resume maps to -1.
        assertEquals(-1L, recorder.adjustPresentationTime(2_500_000L))
        recorder.markResume(5_000_000L)
        // The pause from 2,000,000 to 5,000,000 removes 3,000,000 µs, so 6,000,000 − 3,000,000 =
        // 3,000,000.
        assertEquals(3_000_000L, recorder.adjustPresentationTime(6_000_000L))
        recorder.markPause(7_000_000L)
        recorder.markResume(8_000_000L)
        // The paused spans add up: 3,000,000 plus the 1,000,000 from 7,000,000 to 8,000,000 gives
        // 4,000,000, and 9,000,000 − 4,000,000 = 5,000,000.
        assertEquals(5_000_000L, recorder.adjustPresentationTime(9_000_000L))
    }

    /** The system audio service grants a playback-capture policy to a projection that may capture audio. */
    private fun acceptPlaybackCapturePolicies() {
        // The real service is kept so that the proxy can forward every other call to it.
        val system = ReflectionHelpers.callStaticMethod<IAudioService>(AudioManager::class.java, "getService")
        // Replaces AudioManager's cached static service with a dynamic proxy. Only
        // registerAudioPolicy is answered with a non-null registration string; other calls are
        // forwarded, with a null argument array (a no-argument method) passed on as empty.
        ReflectionHelpers.setStaticField(AudioManager::class.java, "sService",
            Proxy.newProxyInstance(IAudioService::class.java.classLoader, arrayOf(IAudioService::class.java)) { _, m, args ->
                if (m.name == "registerAudioPolicy") "playback-capture" else m.invoke(system, *(args ?: emptyArray()))
            })
    }

    /**
     * The !! fails the test when no start intent for the timer service is found.
     */
    private fun nextRecorderIntent(): Intent = HostDevice.startedService(FloatingRecorderTimerService::class.java)!!

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 5 seconds from the first check, polled every 10 ms.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of passing silently.
        assertTrue(condition())
    }
}
