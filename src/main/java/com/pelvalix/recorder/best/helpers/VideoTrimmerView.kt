/*
 * Supplies the layout and callbacks for a base video trimmer. initRootView inflates the binding
 * that every view getter reads, so those getters must not run before it. The base class reports
 * range, playback and file-size changes through the on-callbacks, which write formatted text into
 * the bound views. The range callback also records the length of the selection, and the save
 * button checks that length before it starts trimming.
 */
package com.pelvalix.recorder.best.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.widget.VideoView
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.VideoTrimmerActivity
import com.pelvalix.recorder.best.databinding.VideoTrimmerBinding
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.shrim.BaseVideoTrimmerView
import com.pelvalix.recorder.best.shrim.RangeSeekBarView
import com.pelvalix.recorder.best.shrim.TimeLineView
import java.util.Formatter
import kotlin.math.absoluteValue

class VideoTrimmerView : BaseVideoTrimmerView {
    var video_trim_binding: VideoTrimmerBinding? = null
    /**
     * Length of the current selection in milliseconds, set by onRangeUpdated; save refuses
     * anything below 1000.
     */
    var differenceInMillis: Int? = 0

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Leaves out the hours field below one hour: 75000 ms gives 01:15, while 3725000 ms gives
     * 1:02:05 with an unpadded hour.
     */
    private fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val mFormatter = Formatter()
        return if (hours > 0) mFormatter.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ).toString() else mFormatter.format("%02d:%02d", minutes, seconds).toString()
    }

    override fun initRootView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view; every getter and callback below relies on the
        // non-null binding set here.
        video_trim_binding = VideoTrimmerBinding.inflate(inflater, this, true)

        MyPrefHelper.getPrefIns(context)

        video_trim_binding!!.parentBtnSave.setOnClickListener(OnClickListener {
            MyFirebaseAnalytics.logEvent("Video_Trimmer_Screen_Save_Btn")
            val selectionTime = differenceInMillis!!
            // Exactly 1000 ms passes this check; a selection of 999 ms shows the toast instead.
            if (selectionTime >= 1000)  {
                initiateTrimming()
            } else {
                Toast.makeText(context, "Selection should be above 1 second", Toast.LENGTH_SHORT)
                    .show()
            }
        })

        video_trim_binding!!.ivCloseTrimmer.setOnClickListener(OnClickListener {
            // Finishes the hosting activity through its static reference, which must already be
            // set or this line throws.
            VideoTrimmerActivity.mActivityContext!!.finish()
        })
    }

    override fun getTimeLineView(): TimeLineView {
        return video_trim_binding!!.timeLineView
    }

    override fun getTimeInfoContainer(): View {
        return video_trim_binding!!.timeTextContainer
    }

    override fun getPlayView(): View {
        return video_trim_binding!!.playIndicatorView
    }

    override fun getVideoView(): VideoView {
        return video_trim_binding!!.videoView
    }

    override fun getVideoViewContainer(): View {
        return video_trim_binding!!.videoViewContainer
    }

    override fun getRangeSeekBarView(): RangeSeekBarView {
        return video_trim_binding!!.rangeSeekBarView
    }

    override fun onRangeUpdated(startTimeInMs: Int, endTimeInMs: Int) {
        val secondsString = context.getString(R.string.short_seconds)
        video_trim_binding!!.trimTimeRangeTextView.text =
            (stringForTime(startTimeInMs) +
                    ' '.toString() +
                    secondsString +
                    " - " +
                    stringForTime(endTimeInMs) +
                    ' '.toString() +
                    secondsString)
        // Taking the absolute value makes the order of the handles irrelevant: start 2000 and end
        // 5000 give 3000.
        differenceInMillis = startTimeInMs.minus(endTimeInMs).absoluteValue
    }

    override fun onVideoPlaybackReachingTime(timeInMs: Int) {
        val secondsString = context.getString(R.string.short_seconds)
        video_trim_binding!!.playbackTimeTextView.text =
            stringForTime(timeInMs) + ' '.toString() + secondsString
    }

    override fun onGotVideoFileSize(videoFileSize: Long) {
        // Shows the byte count in a short, readable form such as kilobytes or megabytes.
        video_trim_binding!!.videoFileSizeTextView.text =
            android.text.format.Formatter.formatShortFileSize(context, videoFileSize)
    }
}
