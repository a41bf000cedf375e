/*
 * Drives the Edit tab's trim, crop, compress and merge editors end to end on real MP4 files and
 * checks what they write. Each test first resets the app's statics and mounts the host's storage
 * (hostStorage), makes its inputs with video(), which also indexes them in the host's MediaStore
 * and registers their metadata, then reaches the Edit tab through editTab(), picks files with
 * pick() and waits in opened() for the editor to start the player. The helpers share main and
 * store, so editTab() must run before tap() and pick(), and video() only after hostStorage().
 * Outputs are measured with ffprobe, and ffmpeg and ffprobe must be runnable by name from the
 * host, since run() starts them as processes.
 */
package com.pelvalix.recorder.best.edit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.until
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.PlayVideoActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.activities.VideoMergeActivity
import com.pelvalix.recorder.best.activities.VideoTrimmerActivity
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The Edit tab's four editors on small MP4 files made with ffmpeg, picked in the media picker as
 * the user does; the editors' own ffmpeg and mp4parser work runs for real.
 */
@RunWith(RobolectricTestRunner::class)
class EditTest {

    private val app get() = AppStart.app
    /**
     * Inputs are made here, and every editor's output is asserted to land in this same folder.
     */
    private val folder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "recorder_videos")
    /**
     * Set by editTab(); tap() and the permission and purchase checks read it.
     */
    private lateinit var main: Activity
    /**
     * Its rows are kept in the order files are indexed, which pick() uses as the picker's row
     * positions.
     */
    private lateinit var store: HostDevice.MediaStoreHost

    @Before
    fun hostStorage() {
        // Statics are reset before storage is mounted and before any test sets a preference.
        AppStart.fresh()
        store = HostDevice.storage()
    }

    @Test
    fun trimSavesTheChosenRangeAndOpensIt() {
        val input = video("in.mp4", 3.0)
        editTab(bought = true)
        tap(R.id.bt_trim_my_video)
        pick(main, input)
        val trimmer = AppStart.next(main) as VideoTrimmerActivity
        val views = trimmer.trimmer_binding!!.videoTrimmerView.video_trim_binding!!
        // The trimmer's VideoView gets a prepared player for the input before its range bar is
        // dragged.
        play(views.videoView, input)
        val bar = views.rangeSeekBarView
        // the shortest cut the thumbs allow: 0-1000 ms, one key-frame interval
        drag(bar, bar.width - 1f, 0f)
        // The input is 3 s long, yet the end thumb stops at 1000 ms, not at the left edge the drag
        // reached.
        assertEquals(1000, bar.endMs)

        views.parentBtnSave.performClick()
        val out = File(opened(trimmer))
        assertEquals(folder, out.parentFile)
        assertTrue(out.name.matches(Regex("trimmedVideo_\\d+\\.mp4")))
        // ffprobe prints "duration,frames" for the first video stream; at 10 frames per second,
        // one second gives 10 frames.
        val video = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames", "-show_entries", "stream=duration,nb_read_frames", "-of", "csv=p=0", out.path)
        assertEquals("1.000000,10", video)
    }

    @Test
    fun cropWritesTheLargestCentredRectangleOfTheRatio() {
        val input = video("in.mp4", 2.0, "320x240")
        editTab()
        tap(R.id.bt_crop_my_video)
        pick(main, input)
        // One request is started twice, as two separate croppers: the first crops without any
        // ratio being tapped.
        val request = shadowOf(main).nextStartedActivity
        // "Original" is shown selected, and Crop at once keeps the whole frame
        val atOnce = AppStart.start(request)
        atOnce.findViewById<View>(R.id.crop_btn).performClick()
        // 320x240 in and 320x240 out: nothing was cropped.
        assertEquals("320x240", size(File(opened(atOnce))))
        val cropper = AppStart.start(request)
        // "Original" keeps the source's own 4:3.
        cropper.findViewById<View>(R.id.btnRatioOriginal).performClick()
        idle()
        val preview = cropper.findViewById<View>(R.id.videoImage).layoutParams
        // The preview's width over height must be within 0.02 of 4/3, for example 400x300.
        assertEquals(4 / 3.0, preview.width / preview.height.toDouble(), 0.02)

        cropper.findViewById<View>(R.id.btnRatioCover).performClick()
        cropper.findViewById<View>(R.id.crop_btn).performClick()
        val out = File(opened(cropper))
        assertEquals(folder, out.parentFile)
        // 320x180 is 16:9 at the full 320-pixel width (320 × 9 / 16 = 180), centred in the 320x240
        // frame.
        assertEquals("320x180", size(out))
    }

    @Test
    fun compressWritesASmallerFileWithProgressAndOpensIt() {
        // Noise at crf 10 makes a large input, so a low-quality result can be held to under half
        // its size.
        val input = video("in.mp4", 2.0, noise = true)
        editTab(bought = true)
        tap(R.id.bt_compress_my_video)
        pick(main, input)
        val compressor = AppStart.next(main)
        compressor.findViewById<View>(R.id.qualitySelectorBtn).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.parent_one_mb).performClick()
        dialog.findViewById<View>(R.id.parent_okay_video_quality).performClick()
        // The one-MB choice shows as "Low" once the dialog's OK button is tapped.
        assertEquals("Low", compressor.findViewById<TextView>(R.id.qualityTv).text)

        compressor.findViewById<View>(R.id.compress_btn).performClick()
        val out = File(opened(compressor))
        // The output sits beside its input under the input's name with " (1)" added.
        assertEquals(File(folder, "in (1).mp4"), out)
        // The output must be non-empty and smaller than half the input.
        assertTrue(out.length() in 1 until input.length() / 2)
        assertEquals(100, compressor.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals(2.0, duration(out), 0.2)
    }

    @Test
    fun mergePlaysTheListInOrderTakesOneMoreAndJoinsThem() {
        val a = video("a.mp4", 2.0)
        val b = video("b.mp4", 1.0)
        val c = video("c.mp4", 1.5)
        editTab(bought = true)
        tap(R.id.bt_merge_my_video)
        pick(main, a, b)
        val merge = AppStart.next(main) as VideoMergeActivity
        val player = play(merge.binding.videoView, a)
        // Ending the first clip's playback must move the VideoView on to the second.
        shadowOf(player).onCompletionListener.onCompletion(player)
        assertEquals(b.path, shadowOf(merge.binding.videoView).videoPath)

        merge.binding.addButtom.performClick()
        // The merge screen opens its own picker, and the added clip goes to the end of the list.
        pick(merge, c)
        assertEquals(listOf(a.path, b.path, c.path), merge.videos)
        merge.binding.mergeBtn.performClick()
        val out = File(opened(merge))
        assertEquals(folder, out.parentFile)
        // 2 + 1 + 1.5 = 4.5 s, within a quarter of a second.
        assertEquals(4.5, duration(out), 0.25)
    }

    @Test
    fun trimRefusesAVideoUnderOneSecond() {
        val input = video("short.mp4", 0.5)
        editTab(bought = true)
        tap(R.id.bt_trim_my_video)
        pick(main, input)
        // A 0.5 s input is turned down with a toast, and no trimmer is started.
        assertEquals("Video duration must be 1 second or above", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun mergeNeedsTwoVideos() {
        val a = video("a.mp4", 1.0)
        val b = video("b.mp4", 1.0)
        editTab(bought = true)
        tap(R.id.bt_merge_my_video)
        // A single ticked video is turned down before the merge screen opens.
        pick(main, a)
        assertEquals("Select two videos", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        tap(R.id.bt_merge_my_video)
        pick(main, a, b)
        val merge = AppStart.next(main) as VideoMergeActivity
        val first = merge.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Removing the first row leaves only b, which is too few to merge.
        first.findViewById<View>(R.id.removeBtn).performClick()
        merge.binding.mergeBtn.performClick()
        idle()
        assertEquals(listOf(b.path), merge.videos)
        assertEquals("Select at least two videos", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(merge).nextStartedActivity)
    }

    @Test
    fun refusedGalleryPermissionOpensNoPicker() {
        editTab(granted = false)
        tap(R.id.bt_crop_my_video)
        val request = shadowOf(main).lastRequestedPermission
        // Without the grant, tapping Crop asks for READ_MEDIA_VIDEO through the permission request
        // activity.
        assertTrue(Manifest.permission.READ_MEDIA_VIDEO in request.requestedPermissions)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivity.action)
        val refused = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        // Answering every requested permission with DENIED must leave the picker unstarted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused)
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun trimAndMergeWithNothingBoughtOpenThePurchaseScreen() {
        editTab()
        // With nothing bought, Trim shows its pro badge, and both Trim and Merge lead to the
        // purchase screen instead of a picker.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.trim_pro_icon).visibility)
        tap(R.id.bt_trim_my_video)
        assertEquals(PurchasesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(R.id.bt_merge_my_video)
        assertEquals(PurchasesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun compressWithNothingBoughtWaitsForARewardedAdThatNeverFills() {
        editTab()
        tap(R.id.bt_compress_my_video)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.watchAd).performClick()
        // The first tap runs while offline, as toMain() left it, so it ends in the connection
        // toast.
        assertEquals("Check your internet connection and try again", ShadowToast.getTextOfLatestToast())

        // A connected Wi-Fi network lets the ad request start; it then fails to fill in the host.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        dialog.findViewById<View>(R.id.watchAd).performClick()
        idle()
        assertEquals("No Video Available", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        // a second dialog hears its own load result: its button comes back
        dialog.findViewById<View>(R.id.closeBtn).performClick()
        tap(R.id.bt_compress_my_video)
        val again = ShadowAlertDialog.getLatestAlertDialog()
        again.findViewById<View>(R.id.watchAd).performClick()
        idle()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.watchAd).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.progressAd).visibility)
    }

    /** Main from the app's start, then its Edit tab; purchase and gallery permission as asked. */
    private fun editTab(bought: Boolean = false, granted: Boolean = true) {
        // Granted before toMain(), so the Edit tab finds the gallery permission already held.
        if (granted) {
            shadowOf(app as Application).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
            )
        }
        main = AppStart.toMain()
        // toMain() begins with fresh(), which has to come before any preference is set, so the
        // purchase flag is set only after it.
        MyPrefHelper.getPrefIns(app).setAppPurchased(bought)
        main.findViewById<View>(R.id.parent_edit_frag).performClick()
        idle()
        // Each nextStartedActivity call removes one started intent, so the loop empties the queue
        // and later checks see only what the Edit tab starts.
        while (shadowOf(main).nextStartedActivity != null) {
            // what Main started before the Edit tab
        }
    }

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    /** Opens the picker that [from] started, ticks [files] in order and taps Done. */
    private fun pick(from: Activity, vararg files: File) {
        val picker = AppStart.next(from)
        val list = picker.findViewById<RecyclerView>(com.dravelor.uwmediapicker.R.id.recyclerView)
        for (file in files) {
            // A file that was never indexed gives -1 here, and the wait below then times out.
            val position = store.rows.values.indexOf(file.path)
            // until() runs the main looper until the picker has bound the row at that position,
            // for at most 60 s.
            until(60) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        picker.findViewById<View>(com.dravelor.uwmediapicker.R.id.tvToolbarDone).performClick()
        idle()
    }

    /** The host's player prepares [file] in [view]; returns that player. */
    private fun play(view: VideoView, file: File): MediaPlayer {
        // The host's player is told the file's duration in ms (3.0 s gives 3000) so that prepare()
        // can succeed on that path.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo((duration(file) * 1000).toInt(), 0)
        )
        val player = MediaPlayer()
        player.setDataSource(file.path)
        player.prepare()
        // The VideoView's own prepared listener is called by hand with the prepared player.
        shadowOf(view).onPreparedListener.onPrepared(player)
        idle()
        return player
    }

    private fun drag(view: View, fromX: Float, toX: Float) {
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down at fromX, then move and up at toX, all at mid-height with one timestamp: a single
        // instant drag.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    /** Waits for [editor] to open the player, and returns the path the player was given. */
    private fun opened(editor: Activity): String {
        // peek leaves the intent queued, so the next line can still take it; the wait fails with
        // "timed out" after 60 s.
        until(60) { shadowOf(editor).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(editor).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        // The path comes from the extra whose key is the app's open_video_key string.
        return intent.getStringExtra(app.getString(R.string.open_video_key))!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * An MP4 of [seconds] (test picture and tone, a key frame each second) in Movies/recorder_videos,
     * known to the host's media store and media retriever. Without bitrate boxes, which differ from
     * file to file, as mp4parser's AppendTrack writes an unreadable file from such tracks.
     */
    private fun video(name: String, seconds: Double, size: String = "160x120", noise: Boolean = false): File {
        folder.mkdirs()
        val file = File(folder, name)
        // At rate 10 with "-g 10" below, each second of picture is one 10-frame group beginning
        // with a key frame.
        val picture = "testsrc=duration=$seconds:size=$size:rate=10" + if (noise) ",noise=alls=30:allf=t" else ""
        run(
            "ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", picture, "-f", "lavfi", "-i", "sine=duration=$seconds",
            "-c:v", "libx264", "-g", "10", "-crf", "10", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", "-write_btrt", "0", file.path
        )
        // ffprobe prints the size as "WIDTHxHEIGHT", for example "160x120", which splits into the
        // two metadata values.
        val (width, height) = size(file).split("x")
        val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", file)
        // The same metadata is registered for the file path and for its FileProvider content URI,
        // so either source gives duration, width and height.
        for (source in listOf(DataSource.toDataSource(file.path), DataSource.toDataSource(app, uri))) {
            ShadowMediaMetadataRetriever.addMetadata(
                source, MediaMetadataRetriever.METADATA_KEY_DURATION, (duration(file) * 1000).toInt().toString()
            )
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width)
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height)
        }
        // Indexed last, so the store's row order, and with it the picker's, follows the order the
        // files were made.
        return store.index(file)
    }

    private fun duration(file: File) =
        run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).toDouble()

    private fun size(file: File) = run(
        "ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", file.path
    )

    private fun run(vararg command: String): String {
        // stderr is merged into stdout, so a failing command's message becomes the text of the
        // check below.
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText().trim()
        check(process.waitFor() == 0) { output }
        return output
    }
}
