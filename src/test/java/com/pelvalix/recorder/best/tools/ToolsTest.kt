/*
 * Robolectric tests that drive the tools dialog, the floating brush button with its drawing
 * overlay, the blur overlay and the overlay-permission prompt by tapping real views. Each test
 * opens Main or starts a service with HostDevice.runService, then takes the overlay it added from
 * the end of HostDevice.windows. Results are read back from default shared preferences, from the
 * drawable resource a view's background was built from, and from the application and service
 * shadows that record started and stopped components. After a service controller is destroyed, the
 * tests check that its view has left windows.
 */
package com.pelvalix.recorder.best.tools

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.SeekBar
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice.running
import com.pelvalix.recorder.best.HostDevice.runService
import com.pelvalix.recorder.best.HostDevice.startedService
import com.pelvalix.recorder.best.HostDevice.windows
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.events.EvbClickBlur
import com.pelvalix.recorder.best.events.ObserverInterface
import com.pelvalix.recorder.best.events.ObserverUtils
import com.pelvalix.recorder.best.helperactivities.PermissionTakingCameraActivity
import com.pelvalix.recorder.best.helperactivities.ToolsActivity
import com.pelvalix.recorder.best.services.FloatingButtonBrushService
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService
import com.pelvalix.recorder.best.services.FloatingControlBrushService
import com.pelvalix.recorder.best.services.RecordBluerService
import com.pelvalix.recorder.best.services.RecordingToolsService
import com.raed.drawingview.DrawingView
import com.raed.drawingview.brushes.BrushSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The tools dialog, the floating brush button with its drawing overlay, and the blur overlay. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * Every test starts from AppStart.fresh(). Assertions such as the brush icon starting out
     * disabled rely on that starting state.
     */
    @Before
    fun fresh() = AppStart.fresh()

    /**
     * The cast gives shadowOf the Application shadow, which provides the nextStartedActivity,
     * nextStoppedService and grantPermissions calls used below.
     */
    private val app get() = AppStart.app as Application
    /**
     * The tools dialog keeps its choices here under tools_brush, tools_camera and tools_capture.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs every task queued on the main looper, so posted UI updates have landed before the
     * assertions read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the drawable resource id the view's background came from. Icon and radio states are
     * compared this way rather than by comparing Drawable objects.
     */
    private fun background(v: View) = shadowOf(v.background).createdFromResId

    // ---- tools dialog ----

    @Test
    fun toolsFromTheNotificationStartsTheCheckedToolsRemembersThemAndUncheckingStopsOne() {
        val main = AppStart.toMain()
        val brushIcon = main.findViewById<View>(R.id.iv_action_brush)
        // Before any tool runs, Main's brush icon shows its disabled drawable.
        assertEquals(R.drawable.ic_brush_disable_main, background(brushIcon))

        // The notification's tools button opens ToolsActivity, which shows the dialog and closes.
        val tools = AppStart.start(Intent(app, ToolsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // ToolsActivity must already be finishing right after it starts; the dialog itself belongs
        // to RecordingToolsService.
        assertTrue(tools.isFinishing)
        val dialog = runService(RecordingToolsService::class.java)
        val view = windows.last()
        view.findViewById<View>(R.id.brush_radio).performClick()
        view.findViewById<View>(R.id.cam_overlay_radio).performClick()
        // Brush and camera overlay are checked and capture is left unchecked. The three preference
        // assertions below check that each choice was stored.
        view.findViewById<View>(R.id.parent_tool_dialog_okay).performClick()

        assertTrue(prefs.getBoolean("tools_brush", false))
        assertTrue(prefs.getBoolean("tools_camera", false))
        assertFalse(prefs.getBoolean("tools_capture", false))
        // Because the camera overlay was checked, the next activity the app starts is
        // PermissionTakingCameraActivity.
        assertEquals(PermissionTakingCameraActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
        // After okay, the dialog service stops itself, and destroying it must take its window
        // away.
        assertTrue(shadowOf(dialog.get()).isStoppedBySelf)
        dialog.destroy()
        assertFalse(windows.contains(view))

        // The brush tells Main it runs: Main's icon lights up.
        val brush = runService(FloatingButtonBrushService::class.java)
        assertEquals(R.drawable.ic_brush_enable_main, background(brushIcon))

        // Opened again, the dialog shows the brush checked; unchecking it stops the brush.
        running(FloatingButtonBrushService::class.java)
        val again = runService(RecordingToolsService::class.java, Intent(app, RecordingToolsService::class.java))
        val radio = windows.last().findViewById<View>(R.id.brush_radio)
        assertEquals(R.drawable.ic_radio_button_checked, background(radio))
        radio.performClick()
        // Unchecking stops the brush service at once, without a tap on okay.
        assertEquals(FloatingButtonBrushService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        brush.destroy()
        idle()
        // Reading with a default of true proves that tools_brush was written as false, not just
        // left unset.
        assertFalse(prefs.getBoolean("tools_brush", true))
        assertEquals(R.drawable.ic_brush_disable_main, background(brushIcon))
        again.destroy()
    }

    // ---- brush ----

    @Test
    fun mainsBrushToggleShowsTheFloatingButtonInTheForegroundAndTakesItAway() {
        val main = AppStart.toMain()
        val icon = main.findViewById<View>(R.id.iv_action_brush)
        // The first tap on Main's brush icon starts FloatingButtonBrushService.
        icon.performClick()
        val brush = runService(FloatingButtonBrushService::class.java)
        // The button window holds imgIcon but no drawview, which tells it apart from the drawing
        // overlay window.
        val button = windows.single { it.findViewById<View>(R.id.imgIcon) != null && it.findViewById<View>(R.id.drawview) == null }
        // The brush runs in the foreground, so a notification must have been posted.
        assertNotNull(shadowOf(brush.get()).lastForegroundNotification)
        assertEquals(R.drawable.ic_brush_enable_main, background(icon))

        // With the service seen as running, the second tap stops it instead of starting it again.
        running(FloatingButtonBrushService::class.java)
        icon.performClick()
        assertEquals(FloatingButtonBrushService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        brush.destroy()
        assertFalse(windows.contains(button))
        assertEquals(R.drawable.ic_brush_disable_main, background(icon))
    }

    @Test
    fun brushButtonOpensTheDrawingOverlay_colourSizeAndEraserReachTheDrawingView_closeEndsIt() {
        AppStart.toMain().findViewById<View>(R.id.iv_action_brush).performClick()
        runService(FloatingButtonBrushService::class.java)
        // Tapping the floating button window starts FloatingControlBrushService, the drawing
        // overlay.
        windows.last().performClick()
        val overlay = runService(FloatingControlBrushService::class.java)
        val view = windows.last()
        // These are the brush settings of the overlay's DrawingView. Each control below is checked
        // by reading them back.
        val settings = view.findViewById<DrawingView>(R.id.drawview).brushSettings

        val colours = view.findViewById<RecyclerView>(R.id.rcv)
        // The palette has 26 swatches. Tapping the one at index 1 sets the colour 0xFFFF0000 and
        // hides the palette card.
        assertEquals(26, colours.adapter!!.itemCount)
        colours.getChildAt(1).performClick()
        assertEquals(0xFFFF0000.toInt(), settings.color)
        assertEquals(View.GONE, view.findViewById<View>(R.id.card_view_parent_color).visibility)

        // Setting the progress fires the seek bar's listener, and progress 50 gives a
        // selectedBrushSize of 0.5.
        view.findViewById<SeekBar>(R.id.size_seek_bar).progress = 50
        assertEquals(0.5f, settings.selectedBrushSize, 0f)
        view.findViewById<View>(R.id.imgEraser).performClick()
        assertEquals(BrushSettings.ERASER, settings.selectedBrush)
        // Switching to the eraser keeps the 0.5 size chosen for the pen.
        assertEquals(0.5f, settings.selectedBrushSize, 0f)
        // Back to paint, the palette shows again with the chosen colour checked.
        view.findViewById<View>(R.id.imgPaint).performClick()
        assertEquals(BrushSettings.PEN, settings.selectedBrush)
        // Lets main-looper work posted up to one second ahead run before the swatch's check mark
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, colours.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imv_check).visibility)

        view.findViewById<View>(R.id.imgClose).performClick()
        // The close button makes the overlay service stop itself.
        assertTrue(shadowOf(overlay.get()).isStoppedBySelf)
        overlay.destroy()
        assertFalse(windows.contains(view))
    }

    // ---- blur ----

    @Test
    fun aTapOnTheBlurOverlayPostsEvbClickBlurAndTakesItAway() {
        val events = mutableListOf<Any>()
        // Collects every event posted while it is registered.
        val observer = ObserverInterface<Any> { events.add(it) }
        ObserverUtils.getInstance().registerObserver(observer)
        val blur = runService(RecordBluerService::class.java, Intent(app, RecordBluerService::class.java))
        val view = windows.last()
        view.performClick()
        // The observer is removed right after the tap, so events holds only what that tap posted.
        // single() fails on no event or on more than one.
        ObserverUtils.getInstance().removeObserver(observer)
        assertTrue(events.single() is EvbClickBlur)
        // After posting the event, the blur service stops itself.
        assertTrue(shadowOf(blur.get()).isStoppedBySelf)
        blur.destroy()
        assertFalse(windows.contains(view))
    }

    // ---- no overlay permission ----

    @Test
    fun withoutTheOverlayPermissionMainsBrushAndSettingsCameraRowAskForItAndStartNoTool() {
        // Camera is granted, so the only permission missing is drawing over other apps.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val main = AppStart.toMain()
        // The overlay permission is withdrawn after Main is up, so both taps below meet it
        // missing.
        AppStart.allowOverlay(false)
        main.findViewById<View>(R.id.iv_action_brush).performClick()
        // Instead of starting the brush, the brush icon shows the draw-over-other-apps dialog.
        assertNotNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.okay_draw_other_app_dialog_parent))

        main.findViewById<View>(R.id.parent_settings_frag).performClick()
        // Runs the queued switch to the settings screen before its camera switch is looked up.
        idle()
        main.findViewById<View>(R.id.switch_for_enable_camera_overlay).performClick()
        val asked = shadowOf(main).nextStartedActivity
        // The camera row sends the user to the overlay permission screen for this package, with
        // data package:<packageName>.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertEquals("package:" + app.packageName, asked.dataString)
        // Neither tap may have started a tool service.
        assertNull(startedService(FloatingButtonBrushService::class.java))
        assertNull(startedService(FloatingButtonCmeraService::class.java))
    }
}
