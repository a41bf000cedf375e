/*
 * Shows a trimming screen for the video whose path arrives in the launching intent, and turns the
 * trim result into navigation. onCreate reads the source duration with MediaMetadataRetriever to
 * set the view's maximum. It also gives the view a timestamped output file under the public Movies
 * folder and registers this activity as its listener. The view then calls back: trim start shows
 * the progress view, and a finished trim hides it. On success the finished callback broadcasts
 * "update_ui" and opens PlayVideoActivity with the result URI, and on either outcome it finishes
 * the screen.
 */
package com.pelvalix.recorder.best.activities

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityTrimmerBinding
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.shrim.VideoTrimmingListener

import java.io.File

class VideoTrimmerActivity : AppCompatActivity(), VideoTrimmingListener {

    companion object {
        /**
         * Set in onCreate to the most recently created instance of this screen, and cleared when
         * that instance is destroyed.
         */
        var mActivityContext: Activity? = null
    }

    var trimmer_binding: ActivityTrimmerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trimmer_binding = ActivityTrimmerBinding.inflate(layoutInflater)
        setContentView(trimmer_binding!!.root)

        MyFirebaseAnalytics.logEvent("Video_Trimmer_Screen")

        mActivityContext = this

        // extras!! throws if the intent carries no extras at all; a bundle without this key only
        // gives null and ends the screen before any listener or source is set.
        val path = intent.extras!!.getString(getString(R.string.video_trim_key))
        if (path == null) {
            finish()
            return
        }

        // Allow trimming over the whole length of the source video
        try {
            val retriever = MediaMetadataRetriever()
            // The duration comes back as a millisecond string, e.g. "90500" sets a 90.5 s limit.
            // On any failure here the view keeps its own limit.
            val time = try {
                retriever.setDataSource(this, Uri.parse(path))
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                // Releasing in finally frees the retriever even when setDataSource throws, before
                // the outer catch handles it.
                retriever.release()
            }

            if (time != null) {
                // A non-numeric duration string makes toInt throw, which the outer catch absorbs.
                trimmer_binding!!.videoTrimmerView.setMaxDurationInMs(time.toInt())
            }

        } catch (illegal: Exception) {
            illegal.printStackTrace()
        }

        trimmer_binding!!.videoTrimmerView.setOnK4LVideoListener(this)


        val downloadDir = getExternalFilesDir(null)!!
        downloadDir.mkdirs()

        // The millisecond timestamp gives trims started at different moments different names.
        val fileName = "trimmedVideo_" + System.currentTimeMillis() + ".mp4"

        val folder1: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            .toString() + File.separator + "recorder_videos"
        val file1 = File(folder1)
        val dst = File(file1, fileName)

        // The output file is set before the video URI.
        trimmer_binding!!.videoTrimmerView.setDestinationFile(dst)
        trimmer_binding!!.videoTrimmerView.setVideoURI(Uri.parse(path))

        trimmer_binding!!.videoTrimmerView.setVideoInformationVisibility(true)
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed after it.
        if (mActivityContext === this) {
            mActivityContext = null
        }
        super.onDestroy()
    }


    override fun onTrimStarted() {
        trimmer_binding!!.trimmingProgressView.visibility = View.VISIBLE
    }


    /**
     * A null URI is treated as a failed trim.
     */
    override fun onFinishedTrimming(uri: Uri?) {
        trimmer_binding!!.trimmingProgressView.visibility = View.GONE
        if (uri == null) {
            Toast.makeText(this, "Failed trimming", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Trimmed successfully", Toast.LENGTH_SHORT).show()

            // This is an implicit broadcast with action "update_ui", so any receiver registered
            // for that action gets it.
            val intent = Intent("update_ui")
            sendBroadcast(intent)

            val openIntent = Intent(this, PlayVideoActivity::class.java)
            openIntent.putExtra(getString(R.string.open_video_key), uri.toString())
            openIntent.putExtra(getString(R.string.video_file_name_key), "Trimmed Video")
            startActivity(openIntent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        // The screen closes after both success and failure, so a failed trim returns the user to
        // the previous screen.
        finish()
    }


    override fun onErrorWhileViewingVideo(what: Int, extra: Int) {
        // A preview error only hides the progress view and leaves the screen open.
        trimmer_binding!!.trimmingProgressView.visibility = View.GONE
        Toast.makeText(this, "error while previewing video", Toast.LENGTH_SHORT).show()
    }

    override fun onVideoPrepared() {}
}
