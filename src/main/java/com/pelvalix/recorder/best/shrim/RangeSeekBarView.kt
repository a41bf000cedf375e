package com.pelvalix.recorder.best.shrim

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Two thumbs over the timeline marking the start and end of the range to keep, in milliseconds
 * of the video. The thumbs stay at least MIN_RANGE_MS apart (or the whole video, if shorter).
 */
class RangeSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRangeSeekBarListener {
        /**
         * A thumb was touched.
         */
        fun onSeekStart(rangeSeekBarView: RangeSeekBarView)

        /**
         * A thumb moved; the range is now [startMs, endMs].
         */
        fun onRangeChanged(rangeSeekBarView: RangeSeekBarView, startMs: Int, endMs: Int)
    }

    companion object {
        const val MIN_RANGE_MS = 1000
        private const val THUMB_NONE = -1
        private const val THUMB_START = 0
        private const val THUMB_END = 1
    }

    var onRangeSeekBarListener: OnRangeSeekBarListener? = null

    var durationMs = 0
        private set
    var startMs = 0
        private set
    var endMs = 0
        private set

    private val thumbWidth = 12 * resources.displayMetrics.density
    private val lineWidth = 2 * resources.displayMetrics.density
    private val shadowPaint = Paint().apply { color = 0xB0000000.toInt() }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var activeThumb = THUMB_NONE

    /**
     * Sets the video length and places the thumbs at startMs and endMs.
     */
    fun setRange(durationMs: Int, startMs: Int, endMs: Int) {
        this.durationMs = maxOf(durationMs, 0)
        this.startMs = startMs.coerceIn(0, this.durationMs)
        this.endMs = endMs.coerceIn(this.startMs, this.durationMs)
        invalidate()
    }

    private fun trackWidth(): Float = maxOf(width - 2 * thumbWidth, 1f)

    private fun msToX(ms: Int): Float =
        if (durationMs == 0) thumbWidth else thumbWidth + trackWidth() * ms / durationMs

    private fun xToMs(x: Float): Int =
        (((x - thumbWidth) / trackWidth()) * durationMs).toInt().coerceIn(0, durationMs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startX = msToX(startMs)
        val endX = msToX(endMs)
        val h = height.toFloat()
        // Dims the parts that are cut away.
        canvas.drawRect(0f, 0f, startX, h, shadowPaint)
        canvas.drawRect(endX, 0f, width.toFloat(), h, shadowPaint)
        // The start thumb sits left of its position, the end thumb right of it.
        canvas.drawRect(startX - thumbWidth, 0f, startX, h, thumbPaint)
        canvas.drawRect(endX, 0f, endX + thumbWidth, h, thumbPaint)
        canvas.drawRect(startX, 0f, endX, lineWidth, thumbPaint)
        canvas.drawRect(startX, h - lineWidth, endX, h, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (durationMs <= 0) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb follows the finger.
                val toStart = Math.abs(event.x - (msToX(startMs) - thumbWidth / 2))
                val toEnd = Math.abs(event.x - (msToX(endMs) + thumbWidth / 2))
                activeThumb = if (toStart <= toEnd) THUMB_START else THUMB_END
                parent?.requestDisallowInterceptTouchEvent(true)
                onRangeSeekBarListener?.onSeekStart(this)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP -> {
                activeThumb = THUMB_NONE
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> activeThumb = THUMB_NONE
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun moveThumb(x: Float) {
        val minRange = minOf(MIN_RANGE_MS, durationMs)
        // The start thumb is drawn left of its position, so the finger's x is offset by half a thumb.
        when (activeThumb) {
            THUMB_START -> startMs = xToMs(x + thumbWidth / 2).coerceIn(0, maxOf(endMs - minRange, 0))
            THUMB_END -> endMs = xToMs(x - thumbWidth / 2).coerceIn(minOf(startMs + minRange, durationMs), durationMs)
            else -> return
        }
        invalidate()
        onRangeSeekBarListener?.onRangeChanged(this, startMs, endMs)
    }
}
