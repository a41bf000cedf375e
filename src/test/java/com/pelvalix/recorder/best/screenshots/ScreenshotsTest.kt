/*
 * Tests screenshot capture from the bubble, the notification and the floating capture button, then
 * the screenshots tab, its row and multi-select actions, and the image preview. ShadowFrameImage
 * gives the ImageReader's images padded, all-0xFF pixels. capture() opens TakeScreenShotActivity
 * and answers its consent, and frame() posts one frame and expects exactly one file in the shots
 * folder. png() seeds indexed files with chosen ages, and listed() and showsRows() read what the
 * tab shows while waiting for background loading. Services started by a test are kept in a list
 * and destroyed after it.
 */
package com.pelvalix.recorder.best.screenshots

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.media.Image
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jsibbold.zoomage.ZoomageView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.ImagePreviewActivity
import com.pelvalix.recorder.best.fragments.ScreenshotsShowingFragment
import com.pelvalix.recorder.best.helperactivities.RecordingCompletedDialog
import com.pelvalix.recorder.best.helperactivities.TakeScreenShotActivity
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.services.FloatingControlCaptureService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Jobs 9, 14, 18 and 20: capture a screenshot, the floating capture button, the screenshots tab, the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreenshotsTest.ShadowFrameImage::class])
class ScreenshotsTest {

    /** The host's ImageReader images carry no pixels: this one holds the frame a mirrored screen fills (rows padded by 8 pixels). */
    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class ShadowFrameImage : ShadowImageReader.ShadowSurfaceImage() {
        /**
         * The real image behind the shadow, whose width and height size the buffer.
         */
        @RealObject lateinit var frame: Image

        @Implementation
        protected fun getPlanes(): Array<Image.Plane> {
            // Four bytes per pixel and 8 extra pixels per row. For a width of 1080, each row is
            // (1080 + 8) × 4 = 4352 bytes, and the reader must skip the padding.
            val rowStride = (frame.width + 8) * 4
            val pixels = ByteBuffer.allocateDirect(rowStride * frame.height)
            // Every byte is 0xFF, and the rewind sets the buffer back to position 0 for the
            // reader.
            while (pixels.hasRemaining()) pixels.put(0xFF.toByte())
            pixels.rewind()
            // A single plane, whose pixel stride of 4 matches the row layout above.
            return arrayOf(object : Image.Plane() {
                override fun getRowStride() = rowStride
                override fun getPixelStride() = 4
                override fun getBuffer() = pixels
            })
        }
    }

    private val app get() = AppStart.app as Application
    private val shotsDir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "recorder_shots")
    private lateinit var store: HostDevice.MediaStoreHost

    @Before
    fun host() {
        AppStart.fresh()
        // Keeps the media store host, which png() uses to index seeded files.
        store = HostDevice.storage()
    }

    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun waitUntil(done: () -> Boolean) {
        // At most 1000 rounds of idling the looper, checking and sleeping 10 ms before the test
        // fails.
        repeat(1000) { idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    private val services = ArrayList<ServiceController<*>>()

    /** The services stay up until the test ends, as their static state outlives the test otherwise. */
    @After
    fun stopServices() = services.forEach { it.destroy() }

    /**
     * Registers each service it starts, so stopServices destroys it after the test.
     */
    private fun <T : Service> runService(cls: Class<T>): ServiceController<T> = HostDevice.runService(cls).also { services.add(it) }

    /**
     * Returns the root of the window holding the id, so visibility checks apply to the whole
     * overlay window.
     */
    private fun overlay(id: Int): View? = HostDevice.windows.firstNotNullOfOrNull { it.findViewById<View>(id) }?.rootView

    /**
     * Drains every activity started so far, in start order.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Opens the capture that [intent] starts and answers its consent request with [result]. */
    private fun capture(intent: Intent, result: Int): TakeScreenShotActivity {
        val shot = AppStart.start(intent) as TakeScreenShotActivity
        // The main looper is moved on 1.5 seconds before the consent is answered.
        idle(1500)
        assertEquals(HostDevice.consentScreen, HostDevice.answerConsent(shot, result).intent.component)
        return shot
    }

    /** The mirrored screen draws one frame into the surface the capture gave its virtual display. */
    private fun frame(shot: TakeScreenShotActivity): File {
        idle(250)
        // Locking and posting the canvas of the ImageReader's surface makes one frame, served with
        // the shadow's pixels. single() fails when the capture wrote no file or more than one.
        val surface = shot.mImageReader.surface
        surface.unlockCanvasAndPost(surface.lockCanvas(null))
        idle()
        return shotsDir.listFiles()!!.single()
    }

    private fun assertPngOfTheScreen(file: File, shot: TakeScreenShotActivity) {
        assertTrue(file.name, file.name.matches(Regex("Screenshot_\\d{4}(-\\d\\d){5}\\.png")))
        // The first four bytes must equal the fixed header value.
        assertEquals(0x89504E47.toInt(), file.inputStream().use { java.io.DataInputStream(it).readInt() })
        val png = ImageIO.read(file)
        // The decoded size matches the capture's size, so the 8 padding pixels per row were left
        // out.
        assertEquals(shot.mWidth to shot.mHeight, png.width to png.height)
    }

    /** A PNG in the screenshots folder, [age] ms old, indexed in the media store. */
    private fun png(name: String, age: Long) = store.index(File(shotsDir.apply { mkdirs() }, name)).also {
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it)
        it.setLastModified(System.currentTimeMillis() - age)
    }

    private fun openTab(main: Activity): ScreenshotsShowingFragment {
        main.findViewById<View>(R.id.parent_images_frag).performClick()
        idle()
        return (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as ScreenshotsShowingFragment
    }

    /** What the tab shows: its rows' names, an empty list for the empty screen, null while loading. */
    private fun ScreenshotsShowingFragment.listed(): List<String>? = when {
        // The empty screen is checked first. Neither view showing means the tab is still loading,
        // reported as null.
        photos_binding!!.parentEmptyImageFiles.visibility == View.VISIBLE -> emptyList()
        photos_binding!!.photosRv.visibility == View.VISIBLE -> mAdapter?.photos?.map { it.fileName }
        else -> null
    }

    /**
     * With no names, it waits for the empty screen.
     */
    private fun ScreenshotsShowingFragment.showsRows(vararg names: String) = waitUntil { listed() == names.toList() }

    private fun ScreenshotsShowingFragment.row(position: Int): View {
        // Idles first so the RecyclerView has bound the row. The !! fails when the position has no
        // view.
        idle()
        return photos_binding!!.photosRv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.photo_card)
    }

    private fun ScreenshotsShowingFragment.rowMenu(position: Int, item: Int) {
        (row(position).parent as View).findViewById<View>(R.id.menu_image_action).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        idle()
    }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    private fun sharedFrom(activity: Activity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.also { assertEquals("image/*", it.type) }
    }

    @Test
    fun bubbleCaptureSavesAScannedPngThatTheTabListsAndThePreviewShows() {
        val main = AppStart.toMain()
        runService(FloatingRecordingOptionBubleService::class.java)
        val bubble = overlay(R.id.imgScreenshotCaptureRight)!!
        // The click starts TakeScreenShotActivity, which capture() opens from the started intents.
        bubble.findViewById<View>(R.id.imgScreenshotCaptureRight).performClick()

        val shot = capture(shadowOf(app).nextStartedActivity, Activity.RESULT_OK)
        // The bubble's window is hidden for the capture and shown again once the file is saved.
        assertEquals(View.INVISIBLE, bubble.visibility)
        // The capture runs through a foreground service that the test starts itself, and which
        // stops itself once the file is saved.
        val projection = runService(FloatingControlCaptureService::class.java).get()
        assertTrue(shadowOf(projection).lastForegroundNotification != null && !shadowOf(projection).isForegroundStopped)
        idle(250)
        assertFalse(shot.isFinishing) // open until its capture ends
        val file = frame(shot)

        assertPngOfTheScreen(file, shot)
        // The saved file is the only path handed to the media scanner.
        assertEquals(setOf(file.path), ShadowMediaScannerConnection.getSavedPaths())
        val result = shadowOf(shot).nextStartedActivity
        // The capture activity opens the result dialog with the file's path.
        assertEquals(RecordingCompletedDialog::class.java.name, result.component!!.className)
        assertEquals(file.path, result.getStringExtra("path"))
        assertEquals(View.VISIBLE, bubble.visibility)
        assertTrue(shadowOf(projection).isStoppedBySelf)

        val tab = openTab(main)
        // The new file is the tab's only row, and tapping it opens the preview on that path once
        // the image has loaded.
        tab.showsRows(file.name)
        tab.row(0).performClick()
        val preview = AppStart.next(main) as ImagePreviewActivity
        waitUntil { preview.preview_binding!!.myZoomageView.drawable != null }
        assertEquals(file.path, preview.mFilePath)
    }

    @Test
    fun floatingCaptureButtonFromSettingsShowsItselfTellsMainAndCapturesWithTheResultDialogHidden() {
        // Marked as purchased first. The switch clicked next turns the result dialog off, which
        // the capture below shows.
        MyPrefHelper.getPrefIns(app).setAppPurchased(true)
        val main = AppStart.toMain()
        main.findViewById<View>(R.id.parent_settings_frag).performClick()
        idle()
        main.findViewById<View>(R.id.switch_for_hide_screenshot).performClick()
        val toggle = main.findViewById<View>(R.id.switch_for_enable_screenshot_overlay)
        toggle.performClick()
        // The toggle asks for the capture service, which the test starts itself and then checks is
        // in the foreground.
        val service = runService(FloatingControlCaptureService::class.java)
        idle()
        val button = overlay(R.id.imgIcon)!!
        assertTrue(shadowOf(service.get()).lastForegroundNotification != null && !shadowOf(service.get()).isForegroundStopped)
        // The latest ACTION_SCREENSHOT_CONTROL broadcast tells Main that the button is on.
        assertTrue(shadowOf(app).broadcastIntents.last { it.action == "ACTION_SCREENSHOT_CONTROL" }.getBooleanExtra("screenshot_broad_cast", false))

        button.performClick()
        val shot = capture(shadowOf(app).nextStartedActivity, Activity.RESULT_OK)
        assertEquals(View.INVISIBLE, button.visibility)
        // Delivers the start intent the capture queued for the running service, with startId 2.
        service.withIntent(HostDevice.startedService(FloatingControlCaptureService::class.java)!!).startCommand(0, 2)
        assertPngOfTheScreen(frame(shot), shot)
        // No result dialog is started, and the service stays up afterwards for the next capture.
        assertTrue(startedActivities().none { it.component?.className == RecordingCompletedDialog::class.java.name })
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(shadowOf(service.get()).isStoppedBySelf)

        // destroy() returns the controller, which is taken off the list so stopServices does not
        // destroy it again.
        services.remove(service.destroy())
        idle()
        assertNull(overlay(R.id.imgIcon))
        // Once the service is gone, its button leaves and the Settings toggle is drawn unchecked.
        assertEquals(R.drawable.ic_radio_button_uncheck, shadowOf(toggle.background).createdFromResId)
    }

    @Test
    fun refusedConsentFromTheNotificationEndsTheCaptureWithoutAFile() {
        AppStart.toMain()
        val bubbleService = runService(FloatingRecordingOptionBubleService::class.java).get()
        val bubble = overlay(R.id.imgScreenshotCaptureRight)!!
        // The capture button lives in the bubble notification's expanded view, inflated here to be
        // clicked.
        val notification = shadowOf(bubbleService).lastForegroundNotification.bigContentView.apply(app, FrameLayout(app))
        notification.findViewById<View>(R.id.capture).performClick()

        val shot = capture(shadowOf(app).nextStartedActivity, Activity.RESULT_CANCELED)
        idle(250)
        // A refused consent shows a toast and finishes the activity, with the bubble visible
        // again.
        assertEquals("Screen sharing permission denied", ShadowToast.getTextOfLatestToast())
        assertTrue(shot.isFinishing)
        assertEquals(View.VISIBLE, bubble.visibility)
        // No screenshot is written, and the capture service is never started.
        assertFalse(shotsDir.exists() && shotsDir.list()!!.isNotEmpty())
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component!!.className == FloatingControlCaptureService::class.java.name })
    }

    @Test
    fun tabShowsTheEmptyScreenThenListsOnlyPngsNewestFirstOnSwipe() {
        val tab = openTab(AppStart.toMain())
        tab.showsRows()
        png("Screenshot_old.png", 60_000)
        png("Screenshot_new.png", 0)
        // A non-PNG file in the same folder must not be listed.
        File(shotsDir, "clip.mp4").writeText("not a screenshot")

        // The refresh listener is read from the private field of the SwipeRefreshLayout and
        // called, as a swipe would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(tab.photos_binding!!.swipeRefresh, "mListener").onRefresh()
        // The newer file comes first, and the mp4 is left out.
        tab.showsRows("Screenshot_new.png", "Screenshot_old.png")
    }

    @Test
    fun rowMenuSharesRenamesAndDeletesAfterConfirming() {
        val old = png("a.png", 60_000)
        val new = png("b.png", 0)
        val main = AppStart.toMain()
        val tab = openTab(main)
        tab.showsRows("b.png", "a.png")

        tab.rowMenu(0, R.id.item_share)
        assertEquals("content", sharedFrom(main).getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)

        // The rename item first opens a dialog whose positive button leads to the dialog with the
        // rename field.
        tab.rowMenu(0, R.id.item_rename)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.renameField).setText("beach")
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        // The new name keeps the .png extension, and the old file is gone.
        tab.showsRows("beach.png", "a.png")
        assertFalse(new.exists())

        // Row 1 is a.png. Deleting it takes a confirmation and ends with the success toast.
        tab.rowMenu(1, R.id.item_delete)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        tab.showsRows("beach.png")
        assertFalse(old.exists())
        assertEquals(main.getString(R.string.file_delete_successfuly), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun renameRefusesAnEmptyOrTakenName() {
        val taken = png("a.png", 60_000)
        val renamed = png("b.png", 0)
        val tab = openTab(AppStart.toMain())
        tab.showsRows("b.png", "a.png")
        tab.rowMenu(0, R.id.item_rename)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.renameField)

        // A name of only spaces counts as empty. The error toast shows and the dialog stays open.
        name.setText("  ")
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("File name can't be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // "a" would clash with the existing a.png, so both files are left as they were.
        name.setText("a")
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("File name already exits", ShadowToast.getTextOfLatestToast())
        assertTrue(renamed.exists() && taken.exists())
    }

    @Test
    fun multiSelectSelectsAllThenSharesAndDeletesTheSelection() {
        val old = png("a.png", 60_000)
        val new = png("b.png", 0)
        val main = AppStart.toMain()
        val tab = openTab(main)
        tab.showsRows("b.png", "a.png")
        val adapter = tab.mAdapter!!

        // A long press starts the action mode, whose title counts the selected rows.
        tab.row(0).performLongClick()
        assertEquals("1", adapter.mActionMode!!.title)
        adapter.mActionMode!!.menu.performIdentifierAction(R.id.select_all, 0)
        assertEquals("2", adapter.mActionMode!!.title)
        // In multi-select, a tap toggles the row, so row 0 is deselected and one row stays
        // selected.
        tab.row(0).performClick()
        assertEquals("1", adapter.mActionMode!!.title)
        assertTrue(adapter.isMultiSelect)
        adapter.mActionMode!!.menu.performIdentifierAction(R.id.share, 0)
        val send = sharedFrom(main)
        // Sharing sends only the selected row, as ACTION_SEND_MULTIPLE, and ends the selection
        // mode.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
        assertFalse(adapter.isMultiSelect)

        tab.row(0).performLongClick()
        adapter.mActionMode!!.menu.performIdentifierAction(R.id.select_all, 0)
        // Delete after select-all removes both files once confirmed, leaving the empty screen.
        adapter.mActionMode!!.menu.performIdentifierAction(R.id.delete, 0)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        tab.showsRows()
        assertFalse(old.exists() || new.exists())
    }

    @Test
    fun previewFromTheTabZoomsSharesGoesBackAndDeletesAfterConfirming() {
        val file = png("a.png", 0)
        val main = AppStart.toMain()
        val tab = openTab(main)
        tab.showsRows("a.png")
        // online and unpurchased: the tap asks for an interstitial, which no network fills
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        tab.row(0).performClick()
        // Gives the interstitial request 300 ms of looper time before the preview is taken.
        idle(300)
        val first = AppStart.next(main) as ImagePreviewActivity
        // The preview's image view is zoomable, and its back button finishes the preview.
        assertTrue((first.preview_binding!!.myZoomageView as ZoomageView).isZoomable)
        first.preview_binding!!.ivBackImg.performClick()
        assertTrue(first.isFinishing)

        tab.row(0).performClick()
        idle(300)
        val preview = AppStart.next(main) as ImagePreviewActivity
        waitUntil { preview.preview_binding!!.myZoomageView.drawable != null }
        preview.preview_binding!!.ivShareImg.performClick()
        // Share from the preview goes through a chooser with a content URI.
        assertEquals("content", sharedFrom(preview).getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.scheme)
        preview.preview_binding!!.ivDeleteImg.performClick()
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        // Confirmed delete removes the file and closes the preview, and the tab then shows the
        // empty screen.
        assertFalse(file.exists())
        assertTrue(preview.isFinishing)
        tab.showsRows()
    }
}
