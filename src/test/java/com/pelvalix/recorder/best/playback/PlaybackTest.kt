// In the recorder's package (the file stays with the playback tests) to reach its package-private
// pause bookkeeping.
package com.pelvalix.recorder.best.recordders

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.IAudioService
import android.media.MediaScannerConnection
import android.media.projection.IMediaProjection
import android.media.projection.IMediaProjectionCallback
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import com.pelvalix.recorder.best.AppStart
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackTest.ScannerHost::class])
class PlaybackTest {
    private val app = AppStart.app

    @Before
    fun newProcess() {
        AppStart.fresh()
    }

    @Test
    fun internalAudioRecordingPausesResumesAndEndsInTheResultDialog() {
        PrefUtils.saveStringValue(app, app.getString(R.string.audiorec_key), "2")
        // The device: storage mounted with room to record, public folders under its root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        AppStart.allowOverlay()
        // The bubble service is running (recording starts from it) and answers the recorder's bind.
        val bubble = Robolectric.buildService(FloatingRecordingOptionBubleService::class.java).create()
        shadowOf(app as Application).setComponentNameAndServiceForBindService(
            ComponentName(app, FloatingRecordingOptionBubleService::class.java), bubble.get().onBind(null))
        acceptPlaybackCapturePolicies()
        val consent = Robolectric.buildActivity(TakeRequestRecorderActivity::class.java).setup().get()
        val prompt = shadowOf(consent).nextStartedActivityForResult
        val host = ProjectionHost()
        shadowOf(consent).receiveResult(prompt.intent, Activity.RESULT_OK, Intent().putExtras(Bundle().apply {
            putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", host.binder)
        }))
        val service = Robolectric.buildService(FloatingRecorderTimerService::class.java, nextRecorderIntent()).create().startCommand(0, 1)
        val recorder = ReflectionHelpers.getField<PlaybackRecorder>(service.get(), "recorderPlayback")
        val file = File(FloatingRecorderTimerService.SAVEPATH)
        val displays = app.getSystemService(DisplayManager::class.java)
        assertTrue(displays.displays.any { it.name == "DroidRec" })
        waitFor { file.length() > 0 }

        fun send(action: String) {
            Robolectric.buildActivity(StartRecorderActivity::class.java, Intent(app, StartRecorderActivity::class.java).setAction(action)).setup()
            service.get().onStartCommand(nextRecorderIntent(), 0, 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        send("action.pauserecording")
        assertEquals(-1L, recorder.adjustPresentationTime(System.nanoTime() / 1000))
        send("action.resumerecording")
        val now = System.nanoTime() / 1000
        assertTrue(recorder.adjustPresentationTime(now) in 0 until now)
        val atResume = file.length()
        waitFor { file.length() > atResume }
        assertTrue(FloatingRecorderTimerService.isRecording)

        send("action.stoprecording")
        val shown = shadowOf(app as Application).nextStartedActivity
        assertEquals(RecordingCompletedDialog::class.java.name, shown.component!!.className)
        assertEquals(file.path, shown.getStringExtra("path"))
        assertTrue(host.session == null && !FloatingRecorderTimerService.isRecording)
        assertTrue(displays.displays.none { it.name == "DroidRec" })
        bubble.destroy()
    }

    @Test
    fun pausedSpanIsLeftOutOfTheTimestamps() {
        val recorder = PlaybackRecorder(app, null, null, null, 720, 1280, 1f, 30, false, true, true, 1f, true, 30, true, 3670016, 44100, 1, true, false, false)
        assertEquals(1_000_000L, recorder.adjustPresentationTime(1_000_000L))
        recorder.markPause(2_000_000L)
        assertEquals(-1L, recorder.adjustPresentationTime(2_500_000L))
        recorder.markResume(5_000_000L)
        assertEquals(3_000_000L, recorder.adjustPresentationTime(6_000_000L))
        recorder.markPause(7_000_000L)
        recorder.markResume(8_000_000L)
        assertEquals(5_000_000L, recorder.adjustPresentationTime(9_000_000L))
    }

    /** The system audio service grants a playback-capture policy to a projection that may capture audio. */
    private fun acceptPlaybackCapturePolicies() {
        val system = ReflectionHelpers.callStaticMethod<IAudioService>(AudioManager::class.java, "getService")
        ReflectionHelpers.setStaticField(AudioManager::class.java, "sService",
            Proxy.newProxyInstance(IAudioService::class.java.classLoader, arrayOf(IAudioService::class.java)) { _, m, args ->
                if (m.name == "registerAudioPolicy") "playback-capture" else m.invoke(system, *(args ?: emptyArray()))
            })
    }

    private fun nextRecorderIntent(): Intent = generateSequence { shadowOf(app as Application).nextStartedService }
        .first { it.component?.className == FloatingRecorderTimerService::class.java.name }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(condition())
    }

    /** The system side of the consent token: one capture session at a time; a new one stops the running one. */
    class ProjectionHost {
        val binder = Binder()
        var session: IMediaProjectionCallback? = null

        init {
            val impl = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, m, args ->
                when (m.name) {
                    "asBinder" -> binder
                    "start" -> { session?.onStop(); session = args[0] as IMediaProjectionCallback; null }
                    "stop" -> { session?.onStop(); session = null; null }
                    "applyVirtualDisplayFlags" -> args[0]
                    else -> when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
                }
            } as IMediaProjection
            binder.attachInterface(impl, IMediaProjection::class.java.name)
        }
    }

    /** The platform's media scanner: reports each file as scanned. */
    @Implements(MediaScannerConnection::class)
    class ScannerHost {
        companion object {
            @JvmStatic
            @Implementation
            fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
                paths.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
            }
        }
    }
}
