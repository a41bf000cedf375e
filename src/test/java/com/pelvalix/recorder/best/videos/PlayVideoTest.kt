/*
 * Robolectric tests of the video player opened from the Videos tab: playing the tapped file,
 * closing, and the player's share, edit and delete menu. setUp makes two real MP4s, b.mp4 (1
 * second, older) and a.mp4 (2 seconds, newer), so a.mp4 is row 0 and play() always opens it. Menu
 * tests go through menu(), then read results from the player activity's shadow, the files on disk
 * and the HostDevice media store.
 */
package com.pelvalix.recorder.best.videos

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.Player
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.until
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.PlayVideoActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.activities.VideoTrimmerActivity
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.videos.VideoKit.app
import com.pelvalix.recorder.best.videos.VideoKit.nameAndSize
import com.pelvalix.recorder.best.videos.VideoKit.press
import com.pelvalix.recorder.best.videos.VideoKit.sharedFrom
import com.pelvalix.recorder.best.videos.VideoKit.video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayVideoTest {
    /**
     * Paths added to askConsent make their deletion need the user's consent.
     */
    private lateinit var store: HostDevice.MediaStoreHost
    /**
     * Kept so the delete test can watch the same tab refresh after the player closes.
     */
    private lateinit var tab: VideosTab
    /**
     * a.mp4 is the newer file and so the one play() opens.
     */
    private lateinit var a: File

    @Before
    fun setUp() {
        AppStart.fresh()
        store = HostDevice.storage()
        video(store, "b.mp4", 1, 1_000_000)
        // Modified times of 1_000_000 and 2_000_000 put a.mp4 before b.mp4 in the newest-first
        // list.
        a = video(store, "a.mp4", 2, 2_000_000)
    }

    /** Taps the newest row of the Videos tab and shows the player it starts. */
    private fun play(): PlayVideoActivity {
        tab = VideosTab()
        // Waits until both rows are listed before tapping, since the list fills in asynchronously.
        until { tab.shows("a.mp4", "b.mp4") }
        tab.row(0).findViewById<View>(R.id.videoCard).performClick()
        return AppStart.next(tab.main) as PlayVideoActivity
    }

    /**
     * Opens the player's popup and runs item. Every call also checks that rename is hidden in the
     * player's menu.
     */
    private fun PlayVideoActivity.menu(item: Int) {
        mPlayerBinding!!.menuVideoPlayerAction.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertFalse(popup.menu.findItem(R.id.item_rename).isVisible)
        popup.menu.performIdentifierAction(item, 0)
    }

    @Test
    fun tappingARowPlaysItsFileUnderItsNameAndCloseEndsThePlayer() {
        val player = play()
        assertEquals("a.mp4", player.mPlayerBinding!!.tvRecorderVideoFileName.text.toString())
        val exo = player.mPlayerBinding!!.player.player!!
        assertEquals(Uri.parse(a.path), exo.currentMediaItem!!.localConfiguration!!.uri)
        // The 2000 ms duration comes from the 2-second a.mp4, and the test reads it only once the
        // player reports READY.
        until { exo.playbackState == Player.STATE_READY }
        assertEquals(2000L, exo.duration)
        assertTrue(exo.playWhenReady)
        player.mPlayerBinding!!.ivCloseVideoPlayer.performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun menuSharesTheFileAndEditsItBehindTheProGate() {
        val player = play()
        player.menu(R.id.item_share)
        assertEquals("a.mp4" to a.length(), nameAndSize(sharedFrom(player).getParcelableExtra(Intent.EXTRA_STREAM)!!))
        player.menu(R.id.item_edit)
        assertEquals(PurchasesActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
        // A non-buyer is sent to the purchase screen and the player stays open.
        assertFalse(player.isFinishing)
        // Once the app is marked as bought, the same item opens the trimmer with the file's Uri as
        // a string extra, and the player closes.
        MyPrefHelper.getPrefIns(app).setAppPurchased(true)
        player.menu(R.id.item_edit)
        val trim = shadowOf(player).nextStartedActivity
        assertEquals(VideoTrimmerActivity::class.java.name, trim.component!!.className)
        assertEquals("a.mp4" to a.length(), nameAndSize(Uri.parse(trim.getStringExtra(app.getString(R.string.video_trim_key)))))
        assertTrue(player.isFinishing)
    }

    @Test
    fun menuDeleteRemovesTheFileAfterConfirmingClosesAndTheTabRefreshes() {
        val player = play()
        player.menu(R.id.item_delete)
        // Deletion happens only after the positive button is pressed.
        press(DialogInterface.BUTTON_POSITIVE)
        assertFalse(a.exists())
        assertTrue(player.isFinishing)
        // The tab left open behind the player refreshes down to b.mp4 alone.
        until { tab.shows("b.mp4") }
    }

    @Test
    fun menuDeleteOfAFileTheAppDoesNotOwnRetriesAfterTheUsersConsent() {
        // Because a.mp4 needs consent, the first delete attempt only raises an IntentSender
        // request and leaves the file in place.
        store.askConsent += a.path
        val player = play()
        player.menu(R.id.item_delete)
        press(DialogInterface.BUTTON_POSITIVE)
        val consent = shadowOf(player).lastIntentSenderRequest
        assertTrue(a.exists())
        assertFalse(player.isFinishing)
        store.consentGiven = true
        // With consent given, delivering RESULT_OK for that request makes the player retry the
        // delete and then close.
        shadowOf(player).callOnActivityResult(consent.requestCode, Activity.RESULT_OK, null)
        assertFalse(a.exists())
        assertTrue(player.isFinishing)
    }
}
