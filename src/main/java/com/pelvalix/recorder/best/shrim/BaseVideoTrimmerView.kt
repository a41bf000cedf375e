/*
 * Holds the trim range as start and end milliseconds, set from the prepared video and from the
 * seek bar's callbacks, and keeps playback inside that range. Pressing play starts a 100 ms tick
 * on the main handler. The tick reports the position to the subclass and pauses back at the range
 * start once the end is reached. initiateTrimming copies the range, runs TrimVideoUtils.trim on a
 * new thread and posts the result to the listener on the main thread.
 */
package com.pelvalix.recorder.best.shrim

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import java.io.File

/**
 * Trimmer base: plays the video in the subclass's VideoView, keeps the range chosen on the
 * RangeSeekBarView, and cuts that range into the destination file (TrimVideoUtils). The subclass
 * inflates its layout in initRootView() and hands out its child views.
 */
abstract class BaseVideoTrimmerView(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var src: Uri? = null
    private var dstFile: File? = null
    /**
     * 0 means the initial range has no cap.
     */
    private var maxDurationInMs = 0
    private var videoTrimmingListener: VideoTrimmingListener? = null
    private var durationMs = 0
    private var startPositionMs = 0
    private var endPositionMs = 0
    /**
     * Main-looper handler, so the progress ticks and the trim result both run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * While playing, reports the position and stops at the end of the range.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val videoView = getVideoView()
            val position = videoView.currentPosition
            onVideoPlaybackReachingTime(position)
            // With the range 2000–5000 ms, a position of 5020 pauses and rewinds to 2000. Below
            // the end, the tick repeats only while the player is still playing.
            if (position >= endPositionMs) {
                pauseVideo()
                videoView.seekTo(startPositionMs)
            } else if (videoView.isPlaying) {
                mainHandler.postDelayed(this, 100)
            }
        }
    }

    init {
        // These run during construction, before a subclass's own property initializers.
        // initRootView and the getters therefore cannot rely on subclass fields set in their
        // declarations.
        initRootView()
        setUpListeners()
    }

    abstract fun initRootView()
    abstract fun getTimeLineView(): TimeLineView
    abstract fun getTimeInfoContainer(): View
    abstract fun getPlayView(): View
    abstract fun getVideoView(): VideoView
    abstract fun getVideoViewContainer(): View
    abstract fun getRangeSeekBarView(): RangeSeekBarView
    abstract fun onRangeUpdated(startTimeInMs: Int, endTimeInMs: Int)
    abstract fun onVideoPlaybackReachingTime(timeInMs: Int)
    abstract fun onGotVideoFileSize(videoFileSize: Long)

    private fun setUpListeners() {
        val videoView = getVideoView()
        videoView.setOnErrorListener { _, what, extra ->
            videoTrimmingListener?.onErrorWhileViewingVideo(what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
        videoView.setOnCompletionListener {
            pauseVideo()
            videoView.seekTo(startPositionMs)
        }
        val playPause = OnClickListener { onClickVideoPlayPause() }
        getVideoViewContainer().setOnClickListener(playPause)
        getPlayView().setOnClickListener(playPause)
        getRangeSeekBarView().onRangeSeekBarListener = object : RangeSeekBarView.OnRangeSeekBarListener {
            override fun onSeekStart(rangeSeekBarView: RangeSeekBarView) {
                pauseVideo()
            }

            override fun onRangeChanged(rangeSeekBarView: RangeSeekBarView, startMs: Int, endMs: Int) {
                // startMoved is worked out before startPositionMs is overwritten. With start 2000,
                // a callback of (2000, 6000) means the end thumb moved, so the seek goes to 6000.
                val startMoved = startMs != startPositionMs
                startPositionMs = startMs
                endPositionMs = endMs
                onRangeUpdated(startMs, endMs)
                // The picture follows the thumb being dragged.
                getVideoView().seekTo(if (startMoved) startMs else endMs)
            }
        }
    }

    /**
     * The range starts as the whole video, or its first maxDurationInMs when that is set.
     */
    private fun onVideoPrepared(mp: MediaPlayer) {
        durationMs = mp.duration
        startPositionMs = 0
        // A 90000 ms video with a 30000 ms cap gets the range 0–30000; with no cap it gets
        // 0–90000.
        endPositionMs = if (maxDurationInMs > 0) minOf(durationMs, maxDurationInMs) else durationMs
        getRangeSeekBarView().setRange(durationMs, startPositionMs, endPositionMs)
        onRangeUpdated(startPositionMs, endPositionMs)
        onVideoPlaybackReachingTime(startPositionMs)
        getVideoView().seekTo(startPositionMs)
        getPlayView().visibility = View.VISIBLE
        videoTrimmingListener?.onVideoPrepared()
    }

    private fun onClickVideoPlayPause() {
        val videoView = getVideoView()
        if (videoView.isPlaying) {
            pauseVideo()
        } else {
            val position = videoView.currentPosition
            // A position outside the range, such as after the end was dragged below it, restarts
            // playback from the range start.
            if (position < startPositionMs || position >= endPositionMs) {
                videoView.seekTo(startPositionMs)
            }
            getPlayView().visibility = View.GONE
            videoView.start()
            // Removing first keeps a single tick chain running.
            mainHandler.removeCallbacks(progressUpdater)
            mainHandler.post(progressUpdater)
        }
    }

    private fun pauseVideo() {
        // Stopping the ticks first means a pending tick cannot act on the paused player.
        mainHandler.removeCallbacks(progressUpdater)
        if (getVideoView().isPlaying) {
            getVideoView().pause()
        }
        getPlayView().visibility = View.VISIBLE
    }

    fun setMaxDurationInMs(maxDurationInMs: Int) {
        // Read only in onVideoPrepared, so it must be set before the video is prepared to shape
        // the initial range.
        this.maxDurationInMs = maxDurationInMs
    }

    fun setOnK4LVideoListener(videoTrimmingListener: VideoTrimmingListener) {
        this.videoTrimmingListener = videoTrimmingListener
    }

    fun setDestinationFile(dst: File) {
        dstFile = dst
    }

    fun setVideoInformationVisibility(visible: Boolean) {
        getTimeInfoContainer().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Loads the video into the player and the frame strip, and reports the file size.
     */
    fun setVideoURI(videoURI: Uri) {
        src = videoURI
        // The size is read on the calling thread, before the player loads the video.
        onGotVideoFileSize(fileSize(videoURI))
        getVideoView().setVideoURI(videoURI)
        getVideoView().requestFocus()
        getTimeLineView().setVideo(videoURI)
    }

    private fun fileSize(uri: Uri): Long {
        return try {
            if (uri.scheme == null || uri.scheme == "file") {
                // File.length gives 0 for a missing file, and a null path also gives 0.
                File(uri.path ?: return 0).length()
            } else {
                // use closes the descriptor once its size is read. No descriptor, or any
                // exception, gives 0.
                context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Cuts the chosen range into the destination file on a background thread. A range under
     * MIN_TRIM_MS is not trimmed (the subclass tells the user). The listener gets the output as a
     * plain-path Uri, or null when trimming failed.
     */
    fun initiateTrimming() {
        pauseVideo()
        val source = src ?: return
        val destination = dstFile ?: return
        // In these three cases the method returns without calling the listener. For example,
        // 2000–2800 ms spans 800, which is under MIN_TRIM_MS.
        if (endPositionMs - startPositionMs < MIN_TRIM_MS) {
            return
        }
        videoTrimmingListener?.onTrimStarted()
        val appContext = context.applicationContext
        // Copied now so that thumb drags during the trim do not change the cut.
        val startMs = startPositionMs.toLong()
        val endMs = endPositionMs.toLong()
        Thread {
            val result = try {
                TrimVideoUtils.trim(appContext, source, destination, startMs, endMs)
                // Parsing an absolute path gives a Uri with no scheme.
                Uri.parse(destination.absolutePath)
            } catch (e: Exception) {
                Log.e("BaseVideoTrimmerView", "Trimming failed", e)
                null
            }
            // The listener field is read when the post runs, so a listener set in the meantime is
            // the one called.
            mainHandler.post { videoTrimmingListener?.onFinishedTrimming(result) }
        }.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks so that none run against a detached view.
        mainHandler.removeCallbacks(progressUpdater)
        super.onDetachedFromWindow()
    }

    companion object {
        const val MIN_TRIM_MS = 1000
    }
}
