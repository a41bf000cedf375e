/*
 * Checks the floating camera bubble opened from the main screen and the permission screen that
 * starts the camera tool. Before each test, the shadow CameraManager gets a back camera "0" and a
 * front camera "1". FloatingCameraControlsView is built as a HostDevice-bindable controller, so
 * the tool service's bind reaches it. bubbleFromMain follows the path from main's toggle through
 * the tool service to the bubble's window, then hands its TextureView a surface so the preview
 * opens a camera. Later checks read the camera the shadow manager opened last, and judge it closed
 * when createCaptureRequest fails.
 */
package com.pelvalix.recorder.best.tools

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.running
import com.pelvalix.recorder.best.HostDevice.runService
import com.pelvalix.recorder.best.HostDevice.startedService
import com.pelvalix.recorder.best.HostDevice.windows
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.helperactivities.PermissionTakingCameraActivity
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService
import com.pelvalix.recorder.best.services.FloatingCameraControlsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The camera bubble: FloatingButtonCmeraService -> FloatingCameraControlsView -> CameraView. */
@RunWith(RobolectricTestRunner::class)
class CameraBubbleTest {
    private val app get() = AppStart.app as Application

    /** The bubble service, built before the app binds it so the host can hand out its own binder. */
    private lateinit var bubble: ServiceController<FloatingCameraControlsView>
    /**
     * Only set by bubbleFromMain, so only tests that call it may read it.
     */
    private lateinit var main: android.app.Activity

    @Before
    fun phoneWithBackAndFrontCameras() {
        AppStart.fresh()
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        // Order matters for the asserts below: "0" faces back and opens first, and "1" faces
        // front.
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            cameras.addCamera(id, characteristics)
        }
        bubble = HostDevice.bindable(Robolectric.buildService(FloatingCameraControlsView::class.java))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The camera the host opened last. */
    private fun lastCamera(): CameraDevice = ReflectionHelpers.getStaticField(ShadowCameraManager::class.java, "lastDevice")

    /**
     * A closed CameraDevice throws on createCaptureRequest. runCatching turns that throw into the
     * failure checked here.
     */
    private fun isClosed(camera: CameraDevice) =
        runCatching { camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW) }.isFailure

    /** Main's camera toggle: the tool service starts the bubble, binds it, and the bubble shows on screen. */
    private fun bubbleFromMain(): Pair<ServiceController<FloatingButtonCmeraService>, View> {
        // The camera permission is granted before main, so the toggle starts the tool instead of
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main = AppStart.toMain()
        main.findViewById<View>(R.id.iv_action_cam_overlay).performClick()
        // runService runs the tool service that the toggle asked to start. The tool then asks for
        // the bubble.
        val tool = runService(FloatingButtonCmeraService::class.java)
        assertNotNull(startedService(FloatingCameraControlsView::class.java))
        // Robolectric only records a started service, so the bubble is created and given start id
        // 1 by hand.
        bubble.create().startCommand(0, 1)
        idle()
        // The bubble's overlay is the last window added.
        val view = windows.last()
        // The display hands the preview its surface once the bubble is drawn.
        val texture = view.findViewById<TextureView>(R.id.texture_view)
        val surface = SurfaceTexture(0)
        texture.setSurfaceTexture(surface)
        // The 300 by 400 size is an arbitrary preview size. Once told the surface is ready, the
        // view opens the back camera.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 300, 400)
        idle()
        return tool to view
    }

    @Test
    fun mainsCameraToggleShowsTheBackCameraInTheBubble_switchResizeAndHide() {
        val (tool, view) = bubbleFromMain()
        // The tool service runs in the foreground with a notification.
        assertNotNull(shadowOf(tool.get()).lastForegroundNotification)
        val back = lastCamera()
        assertEquals("0", back.id)
        assertFalse(isClosed(back))

        view.findViewById<View>(R.id.switch_camera).performClick()
        idle()
        val front = lastCamera()
        assertEquals("1", front.id)
        // Switching opens the front camera and closes the back one, so only one camera is open at
        // a time.
        assertTrue(isClosed(back))

        val width = (view.layoutParams as WindowManager.LayoutParams).width
        view.findViewById<View>(R.id.overlayResize).performClick()
        // Resize widens the window's layout params.
        assertTrue((view.layoutParams as WindowManager.LayoutParams).width > width)

        // A drag moves the bubble with the finger.
        idle()
        val x = (view.layoutParams as WindowManager.LayoutParams).x
        // Down at x 10 and move to x 110 is a 100-pixel drag. Up ends it at the same spot.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 110f, MotionEvent.ACTION_UP to 110f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 150f, 0))
        }
        // The window's x moves by the finger's full 100 pixels.
        assertEquals(x + 100, (view.layoutParams as WindowManager.LayoutParams).x)

        // Hide closes the camera, removes the window, stops the tool service, and lets the bubble
        // stop itself.
        view.findViewById<View>(R.id.hide_camera).performClick()
        assertTrue(isClosed(front))
        assertFalse(windows.contains(view))
        assertEquals(FloatingButtonCmeraService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(shadowOf(bubble.get()).isStoppedBySelf)
    }

    @Test
    fun theBubbleStopsWithItsServiceWhenMainsToggleTurnsItOff() {
        val (tool, view) = bubbleFromMain()
        val camera = lastCamera()
        // The tool service is marked running, so the next toggle reads the camera as on and stops
        // it.
        running(FloatingButtonCmeraService::class.java)
        main.findViewById<View>(R.id.iv_action_cam_overlay).performClick()
        assertEquals(FloatingButtonCmeraService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        tool.destroy()
        // Destroying the tool drops its one binding to the bubble.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        // Its last client gone, the bubble ends itself.
        bubble.unbind()
        assertTrue(shadowOf(bubble.get()).isStoppedBySelf)
        // The camera closes and the window goes only when the bubble is destroyed, not when it
        // stops itself.
        bubble.destroy()
        assertTrue(isClosed(camera))
        assertFalse(windows.contains(view))
    }

    // ---- the permission screen the tools dialog opens ----

    private fun permissionScreen(): PermissionTakingCameraActivity {
        // Offline with the overlay granted, the screen only has to ask for the camera.
        AppStart.offline(); AppStart.allowOverlay()
        val screen = AppStart.start(Intent(app, PermissionTakingCameraActivity::class.java)) as PermissionTakingCameraActivity
        idle()
        val asked = shadowOf(screen).lastRequestedPermission
        // CAMERA must be the only permission asked for.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        return screen
    }

    private fun answer(screen: PermissionTakingCameraActivity, granted: Boolean) {
        // The grant comes before the result, so a later permission check by the screen agrees with
        // the answer.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        screen.onRequestPermissionsResult(shadowOf(screen).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(result))
        idle()
    }

    @Test
    fun cameraGrantedOnThePermissionScreenStartsTheCameraToolEvenWhileARecordingShowsTheBubble() {
        val screen = permissionScreen()
        // With the bubble already marked running, a grant still starts the camera tool.
        running(FloatingCameraControlsView::class.java)
        answer(screen, granted = true)
        assertNotNull(startedService(FloatingButtonCmeraService::class.java))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cameraRefusedOnThePermissionScreenStartsNothing() {
        val screen = permissionScreen()
        // With a rationale due, a refusal shows an explanation dialog. Its negative button
        // declines it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        answer(screen, granted = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(startedService(FloatingButtonCmeraService::class.java))
        // After refusing, no tool starts and the screen stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withoutTheOverlayPermissionThePermissionScreenOpensItsSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The camera is granted but the overlay is not. The screen opens the overlay settings and
        // starts no service.
        AppStart.allowOverlay(false)
        val screen = AppStart.start(Intent(app, PermissionTakingCameraActivity::class.java))
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        assertNull(startedService(FloatingButtonCmeraService::class.java))
    }
}
