package com.pelvalix.recorder.best.videos

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.HostDevice
import com.pelvalix.recorder.best.HostDevice.until
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.adapters.VideoListRecyclerAdapter
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

object VideoKit {
    /** The default save folder: Movies/recorder_videos on shared storage. */
    val saveDir: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "recorder_videos")

    /** The name and size the app's FileProvider gives for a shared [uri]. */
    fun nameAndSize(uri: Uri): Pair<String, Long> =
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }

    /**
     * A real [seconds]-long MP4 made by ffmpeg in the save folder, modified at [modified], indexed in
     * [store]; the host's MediaMetadataRetriever reports its duration.
     */
    fun video(store: HostDevice.MediaStoreHost, name: String, seconds: Int, modified: Long): File {
        val file = File(saveDir.apply { mkdirs() }, name)
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", file.path
        ).redirectErrorStream(true).start()
        assertEquals(ffmpeg.inputStream.bufferedReader().readText(), 0, ffmpeg.waitFor())
        file.setLastModified(modified)
        store.index(file)
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        return file
    }

    val app get() = AppStart.app

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps [button] of the dialog on screen. */
    fun press(button: Int) {
        dialog().getButton(button).performClick()
        until { true }
    }

    /** The ACTION_SEND(_MULTIPLE) intent that [from] offered in a chooser. */
    fun sharedFrom(from: Activity): Intent {
        val chooser = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}

/** Main, reached from the launcher, on its Videos tab (the tab it opens on), as the user sees it. */
class VideosTab {
    val main = AppStart.toMain() as FragmentActivity
    val fragment get() = main.supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as VideosShowingFragment
    val list: RecyclerView get() = fragment.videos_binding!!.videosRv
    val adapter get() = list.adapter as VideoListRecyclerAdapter

    /** True once the rows on screen are [names], in this order. */
    fun shows(vararg names: String) =
        list.adapter != null && adapter.videos.map { it.fileName } == names.toList() && list.childCount == names.size

    fun row(i: Int): View {
        until { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()

    /** Opens row [i]'s menu and taps [item] in it. */
    fun rowMenu(i: Int, item: Int) {
        row(i).findViewById<View>(R.id.menu_video_action).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }
}
