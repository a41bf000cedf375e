// Stand-in for the UwMediaPicker library: a small picker of the videos on the device (MediaStore),
// shown in UwMediaPickerActivity.
package com.dravelor.uwmediapicker

import android.os.Bundle
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravelor.uwmediapicker.model.UwMediaPickerMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the device's videos, newest first, in a grid; Done hands the selection to the callback
 * registered by UwMediaPicker.launch, any other way out calls the cancel callback.
 */
class UwMediaPickerActivity : ComponentActivity() {

    private class Video(val path: String, val durationMs: Long, val size: Long)

    private class Request(
        val onSelected: (List<UwMediaPickerMediaModel>?) -> Unit,
        val onCancel: (() -> Unit)?
    )

    private var requestId = 0
    private var maxSelectable = 1
    private var columns = 3
    private var answered = false
    private val videos = ArrayList<Video>()
    private val selected = ArrayList<String>()
    private lateinit var tvCount: TextView
    private lateinit var tvDone: TextView
    private lateinit var adapter: VideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uw_media_picker)
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0)
        maxSelectable = intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1).coerceAtLeast(1)
        columns = intent.getIntExtra(EXTRA_GRID_COLUMN_COUNT, 3).coerceAtLeast(1)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            intent.getBooleanExtra(EXTRA_LIGHT_STATUS_BAR, false)
        savedInstanceState?.getStringArrayList(STATE_SELECTED)?.let { selected.addAll(it) }

        tvCount = findViewById(R.id.tvToolbarMediaSelectCount)
        tvDone = findViewById(R.id.tvToolbarDone)
        findViewById<View>(R.id.imgToolbarBack).setOnClickListener { finish() }
        tvDone.setOnClickListener { done() }

        adapter = VideoAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, columns)
        recyclerView.adapter = adapter
        updateToolbar()

        val progress = findViewById<View>(R.id.lytProgressBar)
        progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) { queryVideos() }
            videos.clear()
            videos.addAll(found)
            adapter.notifyDataSetChanged()
            progress.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(STATE_SELECTED, selected)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && !answered) {
            requests.remove(requestId)?.onCancel?.invoke()
        }
    }

    private fun done() {
        if (selected.isEmpty()) return
        answered = true
        val request = requests.remove(requestId)
        finish()
        request?.onSelected?.invoke(selected.map { UwMediaPickerMediaModel(it) })
    }

    private fun toggle(video: Video) {
        if (!selected.remove(video.path)) {
            if (selected.size >= maxSelectable) {
                Toast.makeText(this, "You can select up to $maxSelectable videos", Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(video.path)
        }
        updateToolbar()
        adapter.notifyDataSetChanged()
    }

    private fun updateToolbar() {
        tvCount.text = "${selected.size}/$maxSelectable"
        tvDone.isEnabled = selected.isNotEmpty()
        tvDone.alpha = if (selected.isEmpty()) 0.4f else 1f
    }

    @Suppress("DEPRECATION") // the file path is what the callers need
    private fun queryVideos(): List<Video> {
        val found = ArrayList<Video>()
        // Only the video table of MediaStore is read, so images never appear here, while the
        // UwMediaPicker library can also offer images in its other gallery modes.
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE),
            null,
            null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(0) ?: continue
                found.add(Video(path, cursor.getLong(1), cursor.getLong(2)))
            }
        }
        return found
    }

    private fun formatDuration(durationMs: Long): String {
        val seconds = durationMs / 1000
        return if (seconds >= 3600) {
            String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format("%d:%02d", seconds / 60, seconds % 60)
        }
    }

    private class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.item_gallery_video_img_thumbnail)
        val selectedIcon: ImageView = view.findViewById(R.id.item_gallery_video_img_selected)
        val size: TextView = view.findViewById(R.id.item_gallery_video_tv_video_size)
        val duration: TextView = view.findViewById(R.id.item_gallery_video_tv_video_duration)
    }

    private inner class VideoAdapter : RecyclerView.Adapter<VideoHolder>() {

        override fun getItemCount() = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.uwmediapicker_item_gallery_video, parent, false)
            // Square cells filling the row.
            if (parent.width > 0) view.layoutParams.height = parent.width / columns
            return VideoHolder(view)
        }

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            val video = videos[position]
            Glide.with(holder.thumbnail).load(File(video.path)).centerCrop().into(holder.thumbnail)
            holder.selectedIcon.visibility = if (video.path in selected) View.VISIBLE else View.GONE
            holder.size.text = Formatter.formatShortFileSize(this@UwMediaPickerActivity, video.size)
            holder.duration.text = formatDuration(video.durationMs)
            holder.itemView.setOnClickListener { toggle(video) }
        }
    }

    companion object {
        const val EXTRA_REQUEST_ID = "uwmediapicker_request_id"
        const val EXTRA_GRID_COLUMN_COUNT = "uwmediapicker_grid_column_count"
        const val EXTRA_MAX_SELECTABLE = "uwmediapicker_max_selectable"
        const val EXTRA_LIGHT_STATUS_BAR = "uwmediapicker_light_status_bar"
        private const val STATE_SELECTED = "uwmediapicker_selected"

        /** Callbacks of the pickers that are open, by request id (they cannot travel in an Intent). */
        private val requests = HashMap<Int, Request>()
        private var lastRequestId = 0

        internal fun addRequest(
            onSelected: (List<UwMediaPickerMediaModel>?) -> Unit,
            onCancel: (() -> Unit)?
        ): Int {
            lastRequestId++
            requests[lastRequestId] = Request(onSelected, onCancel)
            return lastRequestId
        }
    }
}
