package com.pelvalix.recorder.best.videos

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Icon
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.adapters.VideoListRecyclerAdapter
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.videos.VideoKit.until
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

/**
 * The device's MediaStore for a test run, registered under the "media" authority: a row
 * (_ID, _data) for each file the test indexes, as the media scanner would. A query by _data
 * answers that row or an empty cursor; deleting a row deletes its file. A path in [askConsent]
 * throws RecoverableSecurityException until [consentGiven].
 */
class TestMediaStore : ContentProvider() {
    val rows = linkedMapOf<Long, String>()
    val askConsent = mutableSetOf<String>()
    var consentGiven = false
    private var lastId = 0L

    fun index(file: File) { rows[++lastId] = file.path }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cols = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(cols)
        rows.filterValues { it == selectionArgs?.firstOrNull() }.forEach { (id, path) ->
            cursor.addRow(cols.map { c ->
                when (c) {
                    MediaStore.MediaColumns._ID -> id
                    MediaStore.MediaColumns.DATA -> path
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME -> File(path).parentFile!!.name
                    else -> File(path).parent.hashCode()
                }
            })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val path = rows[ContentUris.parseId(uri)] ?: return 0
        if (path in askConsent && !consentGiven) {
            val pi = PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE)
            throw RecoverableSecurityException(SecurityException(path), "consent",
                RemoteAction(Icon.createWithContentUri(uri), "Allow", "Allow", pi))
        }
        rows.remove(ContentUris.parseId(uri))
        return if (File(path).delete()) 1 else 0
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

object VideoKit {
    /** The default save folder: Movies/recorder_videos on shared storage. */
    val saveDir: File
        get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "recorder_videos")

    const val FILES = "com.go.video.recorder.screen.recorder.video.editor.provider"

    /**
     * A device's storage: the public Movies folder under the external storage directory, the app's
     * FileProvider (from its manifest) started on it, and a MediaStore.
     */
    fun device(): TestMediaStore {
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).parentFile!!.toPath()
        )
        Robolectric.buildContentProvider(FileProvider::class.java).create(app.packageManager.resolveContentProvider(FILES, 0)!!)
        return Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
    }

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
    fun video(store: TestMediaStore, name: String, seconds: Int, modified: Long): File {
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

    /** Runs the main looper (and its frames) until [done] holds, while background work finishes. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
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
