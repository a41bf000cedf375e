/*
 * Keeps a video Uri and the current bitmaps, and starts a new load whenever the Uri or the view
 * size changes. Each load reads frames with MediaMetadataRetriever on a new thread and posts the
 * list back. An AtomicInteger generation decides whether that list still replaces the drawn
 * frames, which onDraw lays out left to right.
 */
package com.pelvalix.recorder.best.shrim

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import java.util.concurrent.atomic.AtomicInteger

/**
 * A strip of frames of the video under the range seek bar. Frames are taken on a background
 * thread once the view has a size; a newer setVideo() or size makes an older load's result unused.
 */
class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var videoUri: Uri? = null
    private var frames: List<Bitmap> = emptyList()
    private val loadGeneration = AtomicInteger()

    fun setVideo(uri: Uri) {
        videoUri = uri
        loadFrames()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reloads only on a real size change; the first layout, coming from 0×0, counts as one.
        if (w != oldw || h != oldh) {
            loadFrames()
        }
    }

    private fun loadFrames() {
        val uri = videoUri ?: return
        val viewWidth = width
        val viewHeight = height
        // Before layout there is no size, and onSizeChanged calls back here once there is.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }
        // If setVideo runs while load 1 is busy, the generation becomes 2, and load 1's list is
        // dropped when it arrives.
        val generation = loadGeneration.incrementAndGet()
        val appContext = context.applicationContext
        Thread {
            val result = readFrames(appContext, uri, viewWidth, viewHeight)
            post {
                if (generation == loadGeneration.get()) {
                    frames = result
                    invalidate()
                }
            }
        }.start()
    }

    /**
     * As many frames as fit side by side (each viewHeight high, in the video's aspect ratio),
     * taken at even steps over the video.
     */
    private fun readFrames(context: Context, uri: Uri, viewWidth: Int, viewHeight: Int): List<Bitmap> {
        val result = ArrayList<Bitmap>()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // The duration metadata is in milliseconds, while getFrameAtTime takes microseconds.
            // Missing metadata gives 0, so every frame is then taken at time 0.
            val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L) * 1000
            val first = retriever.getFrameAtTime(0) ?: return result
            // A 60 px high view with 1920×1080 frames gives a frame width of 106. A 1000 px wide
            // view then takes (1000 + 105) / 106 = 10 frames, the last one running past the edge.
            val frameWidth = maxOf(1, viewHeight * first.width / maxOf(first.height, 1))
            val count = (viewWidth + frameWidth - 1) / frameWidth
            val stepUs = durationUs / count
            for (i in 0 until count) {
                // The first frame is reused. A frame the retriever cannot produce is skipped,
                // leaving the strip shorter.
                val frame = if (i == 0) first
                else retriever.getFrameAtTime(i * stepUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: continue
                result.add(Bitmap.createScaledBitmap(frame, frameWidth, viewHeight, false))
            }
        } catch (e: Exception) {
            Log.e("TimeLineView", "Reading video frames failed", e)
        } finally {
            try {
                // A failing release is ignored, so the frames read so far are still returned.
                retriever.release()
            } catch (e: Exception) {
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = 0f
        for (frame in frames) {
            canvas.drawBitmap(frame, x, 0f, null)
            x += frame.width
        }
    }
}
