/*
 * Robolectric tests of Main's Videos tab: listing the save folder, three ways to refresh, the row
 * menu, rename rules, the pro gate on edit, multi-select, the empty screen, and running without
 * storage permissions. Each test creates real MP4s with VideoKit.video, opens the tab with open(),
 * and uses until to wait for the expected rows in newest-first order. Actions go through row
 * menus, action-mode menus and dialog buttons tapped with press(). Outcomes are read from files in
 * saveDir, Main's shadow and toasts.
 */
package com.pelvalix.recorder.best.videos

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.PopupMenu
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.until
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.activities.VideoTrimmerActivity
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.videos.VideoKit.app
import com.pelvalix.recorder.best.videos.VideoKit.dialog
import com.pelvalix.recorder.best.videos.VideoKit.nameAndSize
import com.pelvalix.recorder.best.videos.VideoKit.press
import com.pelvalix.recorder.best.videos.VideoKit.saveDir
import com.pelvalix.recorder.best.videos.VideoKit.sharedFrom
import com.pelvalix.recorder.best.videos.VideoKit.video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.DecimalFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VideosTest {
    private lateinit var store: HostDevice.MediaStoreHost
    private lateinit var tab: VideosTab

    @Before
    fun setUp() {
        AppStart.fresh()
        store = HostDevice.storage()
    }

    /**
     * Builds a new VideosTab and waits until exactly the shown rows appear, in that order. With no
     * names, it waits for an empty list.
     */
    private fun open(vararg shown: String) {
        tab = VideosTab()
        until { tab.shows(*shown) }
    }

    /**
     * Each call takes the next recorded start from the activity, which is Main by default.
     */
    private fun started(from: Activity = tab.main) = shadowOf(from).nextStartedActivity

    @Test
    fun listsTheSaveFolderNewestFirstWithNameDateSizeAndDuration() {
        video(store, "old.mp4", 1, 1_600_000_000_000)
        // Modified times of 1.6e12 and 1.7e12 ms make new.mp4 row 0.
        val new = video(store, "new.mp4", 2, 1_700_000_000_000)
        File(saveDir, "notes.txt").writeText("not a video")
        File(saveDir, "partial_.mp4").writeText("left out by name")
        open("new.mp4", "old.mp4")
        // Waits for row 1's duration text, 00:01 for the 1-second file, before reading the other
        // fields.
        until { tab.text(1, R.id.tv_video_duration) == "00:01" }
        assertEquals("new.mp4", tab.text(0, R.id.fileName))
        assertEquals(Date(new.lastModified()).toString(), tab.text(0, R.id.fileDate))
        // Size is shown as bytes divided by 1024 with two decimals plus " Kb", so 3072 bytes reads
        // 3.00 Kb.
        assertEquals(DecimalFormat("0.00").format(new.length() / 1024f) + " Kb", tab.text(0, R.id.fileSize))
        assertEquals("00:02", tab.text(0, R.id.tv_video_duration))
        assertEquals("old.mp4", tab.text(1, R.id.fileName))
    }

    @Test
    fun refreshesOnTheBroadcastTheRefreshItemAndASwipe() {
        // The tab starts empty. Each later step adds a newer file that only one kind of refresh
        // has to bring in.
        open()
        video(store, "a.mp4", 1, 1_000_000)
        // The update_ui broadcast alone must reload the list.
        app.sendBroadcast(Intent("update_ui"))
        until { tab.shows("a.mp4") }

        video(store, "b.mp4", 1, 2_000_000)
        val menu = PopupMenu(tab.main, null).menu
        // Main builds its options menu into a bare PopupMenu's menu, so the Refresh item can be
        // found by its title.
        tab.main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        val refresh = (0 until menu.size()).map(menu::getItem).single { it.title == "Refresh" }
        menu.performIdentifierAction(refresh.itemId, 0)
        until { tab.shows("b.mp4", "a.mp4") }

        video(store, "c.mp4", 1, 3_000_000)
        val swipe = tab.fragment.videos_binding!!.swipeRefresh
        // Each event is at x 50 and the given y. A down at 10, then moves to 60 and 900, pulls
        // well past the refresh distance.
        fun touch(action: Int, y: Float) =
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 60f)
        touch(MotionEvent.ACTION_MOVE, 900f)
        touch(MotionEvent.ACTION_UP, 900f)
        assertTrue(swipe.isRefreshing)
        // Robolectric draws no frames, so the spinner's move to its place never ends: end it as the
        // last frame would, which is when the layout tells its listener.
        val spinner = (0 until swipe.childCount).map(swipe::getChildAt).single { it.javaClass.simpleName == "CircleImageView" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // The refresh must end and the list must show all three files, newest first.
        until { tab.shows("c.mp4", "b.mp4", "a.mp4") && !swipe.isRefreshing }
    }

    @Test
    fun deletesARowOnlyAfterConfirming() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        val b = video(store, "b.mp4", 1, 2_000_000)
        open("b.mp4", "a.mp4")
        tab.rowMenu(0, R.id.item_delete)
        // The negative button cancels, so b.mp4 stays on disk.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(b.exists())
        tab.rowMenu(0, R.id.item_delete)
        press(DialogInterface.BUTTON_POSITIVE)
        until { tab.shows("a.mp4") }
        assertFalse(b.exists())
        assertTrue(a.exists())
        // A confirmed delete removes only the chosen file and shows the success toast.
        assertEquals(app.getString(R.string.file_delete_successfuly), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteOfAFileTheAppDoesNotOwnRetriesAfterTheUsersConsent() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        // Because a.mp4 needs consent, the first delete attempt only raises an IntentSender
        // request.
        store.askConsent += a.path
        open("a.mp4")
        tab.rowMenu(0, R.id.item_delete)
        press(DialogInterface.BUTTON_POSITIVE)
        val consent = shadowOf(tab.main).lastIntentSenderRequest
        assertTrue(a.exists())
        store.consentGiven = true
        // After consent, delivering RESULT_OK to Main makes it retry the delete, and the list ends
        // up empty.
        shadowOf(tab.main).callOnActivityResult(consent.requestCode, Activity.RESULT_OK, null)
        until { tab.shows() }
        assertFalse(a.exists())
    }

    @Test
    fun sharesARowAsItsFileProviderUri() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        open("a.mp4")
        tab.rowMenu(0, R.id.item_share)
        val send = sharedFrom(tab.main)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        assertEquals("a.mp4" to a.length(), nameAndSize(send.getParcelableExtra(Intent.EXTRA_STREAM)!!))
    }

    /**
     * Types name into the rename dialog's field and confirms.
     */
    private fun rename(name: String) {
        dialog().findViewById<EditText>(R.id.renameField)!!.setText(name)
        press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun renamesARowAfterConfirming() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        open("a.mp4")
        tab.rowMenu(0, R.id.item_rename)
        // Rename first asks for confirmation; after that, the field is prefilled with the name
        // without .mp4.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("a", dialog().findViewById<EditText>(R.id.renameField)!!.text.toString())
        // The extension is added back, so holiday becomes holiday.mp4 and replaces a.mp4 on disk.
        rename("holiday")
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast())
        until { tab.shows("holiday.mp4") }
        assertFalse(a.exists())
        assertTrue(File(saveDir, "holiday.mp4").exists())
    }

    @Test
    fun renameRefusesAnEmptyABadAndATakenName() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        video(store, "b.mp4", 1, 2_000_000)
        open("b.mp4", "a.mp4")
        // Row 1 is a.mp4, the older file.
        tab.rowMenu(1, R.id.item_rename)
        press(DialogInterface.BUTTON_POSITIVE)
        // A blank name counts as empty. After each refusal, the dialog stays open for another try.
        rename(" ")
        assertEquals("File name can't be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog().isShowing)
        rename("clip!")
        assertEquals("Special Characters Not Allowed", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog().isShowing)
        // Both ! and / are refused as special characters.
        rename("my/clip")
        assertEquals("Special Characters Not Allowed", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog().isShowing)
        // The name b is refused because it would become b.mp4, which already exists.
        rename("b")
        assertEquals("File name already exits", ShadowToast.getTextOfLatestToast())
        assertTrue(a.exists())
        assertTrue(File(saveDir, "b.mp4").exists())
        // No refusal touched the folder, so it still holds only a.mp4 and b.mp4.
        assertEquals(listOf("a.mp4", "b.mp4"), saveDir.list()!!.sorted())
    }

    @Test
    fun editOpensThePurchaseScreenForNonBuyersAndTheTrimmerForBuyers() {
        video(store, "a.mp4", 1, 1_000_000)
        open("a.mp4")
        tab.rowMenu(0, R.id.item_edit)
        // Without a purchase, edit opens PurchasesActivity.
        assertEquals(PurchasesActivity::class.java.name, started().component!!.className)
        MyPrefHelper.getPrefIns(app).setAppPurchased(true)
        tab.rowMenu(0, R.id.item_edit)
        val trim = started()
        assertEquals(VideoTrimmerActivity::class.java.name, trim.component!!.className)
        // The trimmer gets the file's Uri as a string under the video_trim_key extra.
        assertEquals("a.mp4" to File(saveDir, "a.mp4").length(),
            nameAndSize(Uri.parse(trim.getStringExtra(app.getString(R.string.video_trim_key)))))
    }

    @Test
    fun multiSelectSelectsAllAndSharesThem() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        val b = video(store, "b.mp4", 1, 2_000_000)
        open("b.mp4", "a.mp4")
        // A long press starts action mode with one row chosen. The mode's title counts the
        // selection.
        tab.row(0).findViewById<View>(R.id.videoCard).performLongClick()
        val mode = tab.adapter.mActionMode!!
        assertEquals("1", mode.title)
        mode.menu.performIdentifierAction(R.id.select_all, 0)
        assertEquals("2", mode.title)
        mode.menu.performIdentifierAction(R.id.share, 0)
        val send = sharedFrom(tab.main)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val streams = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The streams follow list order, b.mp4 then a.mp4.
        assertEquals(listOf("b.mp4" to b.length(), "a.mp4" to a.length()), streams.map(::nameAndSize))
        // Sharing ends multi-select.
        assertFalse(tab.adapter.isMultiSelect)
    }

    @Test
    fun multiSelectDeletesTheChosenRowsAfterConfirming() {
        val a = video(store, "a.mp4", 1, 1_000_000)
        val b = video(store, "b.mp4", 1, 2_000_000)
        val c = video(store, "c.mp4", 1, 3_000_000)
        open("c.mp4", "b.mp4", "a.mp4")
        tab.row(0).findViewById<View>(R.id.videoCard).performLongClick()
        // After the long press on c.mp4, a tap on a.mp4 adds it to the selection, which makes the
        // title 2.
        tab.row(2).findViewById<View>(R.id.videoCard).performClick()
        val mode = tab.adapter.mActionMode!!
        assertEquals("2", mode.title)
        mode.menu.performIdentifierAction(R.id.delete, 0)
        press(DialogInterface.BUTTON_POSITIVE)
        until { tab.shows("b.mp4") }
        assertFalse(a.exists() || c.exists())
        assertTrue(b.exists())
    }

    @Test
    fun anEmptyFolderShowsTheEmptyScreenAndItsButtons() {
        open()
        val binding = tab.fragment.videos_binding!!
        until { binding.parentEmptyVideoFiles.visibility == View.VISIBLE }
        // Opening the tab creates the save folder even when it holds no video.
        assertTrue(saveDir.isDirectory)
        assertEquals(View.GONE, binding.videosRv.visibility)
        val empty = binding.layoutEmptyScreen
        empty.btnStartHowToUse.performClick()
        val howTo = started()
        assertEquals(OnboardingActivity::class.java.name, howTo.component!!.className)
        // The onboarding screen is told where it was opened from through the extra
        // main=from_drawer.
        assertEquals("from_drawer", howTo.getStringExtra("main"))
        empty.btnBuyPro.performClick()
        assertEquals(PurchasesActivity::class.java.name, started().component!!.className)
        empty.btnCloseHowTo.performClick()
        // The close button hides only the how-to box.
        assertEquals(View.GONE, empty.containerHowToUse.visibility)
    }

    @Test
    fun withoutStoragePermissionSdk35StillListsTheVideosAndAsksNothing() {
        // Both storage permissions are denied.
        shadowOf(app as Application).denyPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        video(store, "a.mp4", 1, 1_000_000)
        open("a.mp4")
        // Neither the fragment's storage-dialog flag is set nor is any dialog shown.
        assertFalse(VideosShowingFragment.isStorageDialogShowing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
