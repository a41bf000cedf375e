/*
 * Shows the result of a capture whose file path arrives in the "path" extra. A path ending in
 * ".mp4" is treated as a video and anything else as an image. That choice sets the title, the
 * thumbnail scaling, the refresh broadcast and the isVideo flag, which the share, thumbnail and
 * home actions read later. Glide loads the thumbnail from the path. Delete, home and thumbnail
 * taps cancel notification 5112 through closeNotify, while cancel and share leave it in place.
 */
package com.pelvalix.recorder.best.helperactivities

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.ImagePreviewActivity
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PlayVideoActivity
import com.pelvalix.recorder.best.databinding.ActivityRecordingCompletedDialogBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.BaseActivity
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import java.io.File

class RecordingCompletedDialog : BaseActivity() {

    /**
     * Read from the "path" extra. When the extra is absent, neither setup method runs and no
     * button gets a listener.
     */
    private var file_path: String? = null

    /**
     * Written only by controlMediaVisibilityAndUpdateGallery, which onCreate runs before any
     * listener can fire.
     */
    private var isVideo = false

    private var prefHelper: MyPrefHelper? = null

    var rec_completed_dialog_binding: ActivityRecordingCompletedDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rec_completed_dialog_binding = ActivityRecordingCompletedDialogBinding.inflate(layoutInflater)
        setContentView(rec_completed_dialog_binding!!.root)

        prefHelper = MyPrefHelper.getPrefIns(this)

        file_path = intent.getStringExtra("path")

        file_path?.let {
            controlMediaVisibilityAndUpdateGallery(it)
            initViewsAndMakeListeners(it)
        }

    }

    fun controlMediaVisibilityAndUpdateGallery(mFilePath: String) {
        // Only the suffix decides, and the match is case-sensitive: "clip.mp4" is a video, while
        // "clip.MP4" or "clip.webm" falls into the image branch.
        if (mFilePath.endsWith(".mp4")) {
            rec_completed_dialog_binding!!.tvRecordingCompleteHeaderTitle.text = "Recording Finished"
            isVideo = true
            // The broadcast is identified only by its action; no path goes with it.
            sendBroadcast(
                Intent(
                    "update_ui"
                )
            )
        } else {
            rec_completed_dialog_binding!!.tvRecordingCompleteHeaderTitle.text = "Screen Captured"
            isVideo = false
            sendBroadcast(
                Intent(
                    "update_ui_image"
                )
            )
            // Images have no play overlay and fill the thumbnail by cropping.
            rec_completed_dialog_binding!!.play.visibility = View.GONE
            rec_completed_dialog_binding!!.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        Glide.with(this).load(mFilePath).into(rec_completed_dialog_binding!!.thumbnail)
    }

    fun initViewsAndMakeListeners(mFilePath: String) {
        rec_completed_dialog_binding!!.btnCancel.setOnClickListener {
            finish()
        }
        rec_completed_dialog_binding!!.recCompletedDeleteBtn.setOnClickListener {
            // The same suffix test picks the dialog wording; both branches end in deleteVideo.
            if (mFilePath.endsWith(".mp4")) {
                confirmDelete(
                    mFilePath,
                    "Delete Video",
                    "Are you sure you want to delete this video?"
                )
            } else {
                confirmDelete(
                    mFilePath,
                    "Delete Image",
                    "Are you sure you want to delete this image?"
                )
            }
        }

        rec_completed_dialog_binding!!.recCompletedHomeBtn.setOnClickListener { view ->
            AppsUtils.preventTwoClick(view)
            Constant.isIntertialShowing = true
            Constant.isIntertialShowing = false
            moveToNext()
        }
        rec_completed_dialog_binding!!.recCompletedShareBtn.setOnClickListener {
            // The authority must match a FileProvider declaration, and getUriForFile throws
            // IllegalArgumentException when the file lies outside that provider's configured
            // paths.
            val fileuri: Uri = FileProvider.getUriForFile(
                this, "com.go.video.recorder.screen.recorder.video.editor.provider",
                File(mFilePath)
            )
            val intent = Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, fileuri)
                .setType(if (isVideo) "video/mp4" else "image/*")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Closes this screen as soon as the share target is launched, without waiting for it
            // to finish.
            finish()
        }

        rec_completed_dialog_binding!!.thumbnail.setOnClickListener {
            if (isVideo) {
                // finish only schedules this activity to close, so the startActivity below still
                // runs from it.
                closeNotify()
                finish()

                val intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra(getString(R.string.open_video_key), mFilePath)
                // CLEAR_TOP drops activities above an existing player instance in the task instead
                // of stacking another one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                closeNotify()
                finish()

                val intent = Intent(this, ImagePreviewActivity::class.java)
                intent.putExtra(getString(R.string.open_image_key), mFilePath)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    /**
     * Returns to MainActivity with an "action" extra of "video" or "image", chosen from isVideo.
     * CLEAR_TOP clears whatever sits above an existing MainActivity.
     */
    fun moveToNext() {
        closeNotify()
        val intent = Intent(this, MainActivity::class.java)
        if (isVideo) {
            intent.putExtra("action", "video")
        } else {
            intent.putExtra("action", "image")
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    fun confirmDelete(mFilePath: String, title: String, desc: String) {
        // Any exception here, including one from styling the buttons, is swallowed without
        // logging.
        try {
            val alert: AlertDialog = AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setTitle(title)
                .setMessage(desc)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes) { dialog, which ->
                    deleteVideo(
                        mFilePath
                    )
                }
                .setNegativeButton(android.R.string.no) { dialog, which -> //do nothing here.
                }.show()
            // getButton returns the buttons only after show(), so the colours are set here rather
            // than on the builder.
            val btnNegative =
                alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            btnNegative.setTextColor(Color.BLACK)

            val btnPositive =
                alert.getButton(DialogInterface.BUTTON_POSITIVE)
            btnPositive.setTextColor(Color.BLACK)
        } catch (e: Exception) {

        }

    }

    /**
     * Deletes images as well as videos. The broadcast, the notification cancel and finish all
     * follow whether or not File.delete succeeded, since its boolean result is not checked.
     */
    fun deleteVideo(mFilePath: String) {
        try {
            val file = File(mFilePath)
            file.delete()
            if (mFilePath.endsWith(".mp4")) {
                sendBroadcast(
                    Intent(
                        "update_ui"
                    )
                )
            } else {
                sendBroadcast(
                    Intent(
                        "update_ui_image"
                    )
                )
            }
            closeNotify()

            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun closeNotify() {
        try {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // A failure here is only logged and never stops the caller.
            notificationManager.cancel(5112)
        } catch (e: Exception) {
            Log.e("Unable to clsoe", "Notif close")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
