/*
 * Plays one local video whose path arrives in the launching intent's extras, and offers a popup
 * menu to delete it, share it or open it in the trimmer. onCreate reads the path and builds an
 * ExoPlayer only if the file exists, and the lifecycle callbacks pause, stop and then release that
 * player. On Android Q and up, deletion goes through ImageUtils and the content resolver. A
 * RecoverableSecurityException there sends the user to a system consent screen, whose result
 * returns in onActivityResult under request code 1001 and retries the delete. Older versions
 * delete the File directly, and on success the activity finishes and broadcasts the "update_ui"
 * action.
 */
package com.pelvalix.recorder.best.activities

import android.annotation.SuppressLint
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityExoPlatBinding
import com.pelvalix.recorder.best.helpers.ImageUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import java.io.File

/**
 * The player exists only after preparePlayer has run, so every lifecycle callback below checks
 * exoPlayer for null before using it.
 */
class PlayVideoActivity : AppCompatActivity() {
    var mPlayerBinding: ActivityExoPlatBinding? = null

    private var prefHelper: MyPrefHelper? = null
    /**
     * Set from the extras in onCreate and read again by the menu button and by the delete retry in
     * onActivityResult; if the extras lack the key it stays null and the menu button does nothing.
     */
    var video_path: String? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Nothing in this class assigns it after initialisation, so preparePlayer always seeks to 0.
     */
    private var playbackPosition: Long = 0

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefHelper = MyPrefHelper.getPrefIns(this)
        mPlayerBinding = ActivityExoPlatBinding.inflate(layoutInflater)
        setContentView(mPlayerBinding!!.root)
        val window = this.window
        // Clearing the translucent flag and drawing the system bar backgrounds are what let the
        // statusBarColor set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.video_player_top_status_bar_color)
        MyFirebaseAnalytics.logEvent("Play_Video_Screen")
        // Any exception while reading the extras or building the player is swallowed, leaving the
        // screen open with no playback.
        try {
            val intent = intent
            val bundle: Bundle?
            if (intent != null) {
                bundle = intent.extras
                if (bundle != null) {
                    video_path = bundle.getString(getString(R.string.open_video_key))
                    val video_name = bundle.getString(getString(R.string.video_file_name_key))
                    mPlayerBinding?.tvRecorderVideoFileName?.text = video_name
                }
            }
            // A path that does not exist on disk leaves exoPlayer null, so nothing plays and the
            // lifecycle guards skip the player.
            if (video_path != null) {
                val videoFile = File(video_path)
                if (videoFile.exists()) {
                    preparePlayer(video_path!!)
                }
            }
        } catch (ignored: Exception) {

        }
        mPlayerBinding!!.ivCloseVideoPlayer.setOnClickListener {
            finish()
        }
        mPlayerBinding!!.menuVideoPlayerAction.setOnClickListener {
            // it is the clicked menu button, used as the popup's anchor, and it1 is the non-null
            // path.
            video_path?.let { it1 -> callPopuMenu(it, it1) }
        }
    }

    /**
     * Decoder fallback lets the renderer try another decoder when the first one fails to
     * initialise; the path is turned into a URI and loaded through a progressive media source.
     */
    private fun preparePlayer(videopath: String) {
        val renderersFactory = DefaultRenderersFactory(this)
        renderersFactory.setEnableDecoderFallback(true)


        // Seek back and seek forward each move by INCREMENT_MILLIS, which is 5000 ms.
        exoPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setSeekBackIncrementMs(INCREMENT_MILLIS)
            .setSeekForwardIncrementMs(INCREMENT_MILLIS)
            .build()
        exoPlayer?.playWhenReady = true
        // The player is attached to the view before the media is set, so the view is already bound
        // when the player is prepared.
        mPlayerBinding!!.player.player = exoPlayer
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, "Screen Recorder")
        )
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videopath))
        exoPlayer?.apply {
            setMediaSource(mediaSource)
            seekTo(playbackPosition)
            this.playWhenReady = this.playWhenReady
            prepare()
        }

        exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {

            }
        })

    }

    /**
     * Rename is hidden, and each remaining item logs an analytics event before it acts on
     * mFilePath.
     */
    fun callPopuMenu(view: View?, mFilePath: String) {

        val popup = PopupMenu(this, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.video_item_menu, popup.menu)
        popup.menu.findItem(R.id.item_rename).isVisible = false
        popup.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.item_delete) {
                MyFirebaseAnalytics.logEvent("Play_Video_Screen_Delete_Btn")
                confirmDelete(mFilePath)
            } else if (item.itemId == R.id.item_share) {
                MyFirebaseAnalytics.logEvent("Play_Video_Screen_Share_Btn")
                shareVideo(mFilePath)
            } else if (item.itemId == R.id.item_edit) {
                MyFirebaseAnalytics.logEvent("Play_Video_Screen_Edit_Btn")
                // The purchase screen opens only when all three checks agree; e.g. isProScreenOn
                // true with both purchase flags false opens PurchasesActivity, while any purchase
                // flag set to true opens the trimmer.
                if (prefHelper!!.isProScreenOn && !prefHelper!!.appPurchased && !prefHelper!!.appPurchasedForever
                ) {
                    startActivity(Intent(this, PurchasesActivity::class.java))
                } else {
                    // The trimmer gets a content URI string from FileProvider rather than the raw
                    // path, and this activity finishes once the trimmer starts.
                    val mUri = FileProvider.getUriForFile(
                        this@PlayVideoActivity,
                        "com.go.video.recorder.screen.recorder.video.editor.provider",
                        File(mFilePath)
                    )
                    val intent = Intent(this@PlayVideoActivity, VideoTrimmerActivity::class.java)
                    intent.putExtra(getString(R.string.video_trim_key), mUri.toString())
                    startActivity(intent)
                    finish()
                }
            }
            // Returning true marks the click as handled for every item, including ones that match
            // no branch.
            true
        }
        popup.show()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or by pressing back; only the positive
     * button deletes, and the quantity of 1 picks the singular wording.
     */
    fun confirmDelete(mFilePath: String) {
        try {
            AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setTitle(resources.getQuantityString(R.plurals.delete_alert_title, 1))
                .setMessage(resources.getQuantityString(R.plurals.delete_alert_message, 1))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes) { dialog, whichButton ->
                    deleteVideo(mFilePath)
                }
                .setNegativeButton(android.R.string.no) { dialog, whichButton ->
                }
                .show().apply {
                    // The buttons are recoloured only after show(), because AlertDialog.getButton
                    // returns null before the dialog is shown.
                    this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                    this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                }
        } catch (ignored: Exception) {

        }

    }

    /**
     * This also catches the IntentSender.SendIntentException that deleteFile declares, and logs it
     * instead of crashing.
     */
    fun deleteVideo(mFilePath: String) {
        try {
            deleteFile(File(mFilePath))
        } catch (e: Exception) {
            Log.e("Exception", e.localizedMessage ?: e.toString())
        }
    }

    /**
     * The stream is shared as a FileProvider content URI with a read grant so the receiving app
     * can open it; any failure, such as a path the provider cannot map, is silently ignored.
     */
    fun shareVideo(mFilePath: String) {
        try {
            val shareIntent = Intent()
                .setAction(Intent.ACTION_SEND)
                .setType("video/*")
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this,
                        "com.go.video.recorder.screen.recorder.video.editor.provider",
                        File(mFilePath)
                    )
                )

            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_intent_notification_title)
                )
            )
        } catch (ignored: Exception) {
        }
    }

    companion object {
        private const val INCREMENT_MILLIS: Long = 5000
    }

    /**
     * Android calls onPause, then onStop, then onDestroy, so the player is paused, then stopped,
     * and finally released.
     */
    override fun onStop() {

        if (exoPlayer != null) {
            exoPlayer?.apply {
                stop()
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (exoPlayer != null) {
            exoPlayer?.apply {
                release()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (exoPlayer != null) {
            exoPlayer?.apply {
                pause()
            }
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful consent result retries the delete; a cancelled consent leaves the file
        // in place and the screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The retry runs from Q up, where deleteFile can ask for the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The retry rebuilds the File from video_path, not from the file the first attempt
                // used.
                handleFileDeletionQOrHigher(File(video_path!!))
            }
        }
    }

    /**
     * Deletion takes two paths: from Q up it uses the media URI route and falls back to a consent
     * request, while older versions use the plain File route.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun deleteFile(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                handleFileDeletionQOrHigher(file)
            } catch (securityException: RecoverableSecurityException) {
                handleRecoverableSecurityException(securityException, file)
            }
        } else {
            handleFileDeletionLegacy(file)
        }
    }

    /**
     * If ImageUtils finds no media URI or reports that the delete failed, nothing happens and the
     * activity stays open.
     */
    private fun handleFileDeletionQOrHigher(file: File) {
        val filePath = file.path
        val mediaUri = ImageUtils().getMediaUriByFilePath(
            this@PlayVideoActivity,
            filePath,
            3
        )
        if (mediaUri != null) {
            val isDeleted = ImageUtils().deleteMediaFile(contentResolver, mediaUri)
            if (isDeleted) {
                // Finishing comes first and the "update_ui" broadcast follows, both only after a
                // successful delete.
                finish()
                sendBroadcast(Intent("update_ui"))
            }
        }
    }

    // Asks the user to allow the deletion; the result comes back in onActivityResult with request code 1001
    @Throws(IntentSender.SendIntentException::class)
    private fun handleRecoverableSecurityException(
        securityException: RecoverableSecurityException,
        file: File
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Request code 1001 must match the check in onActivityResult; the null fill-in intent
            // and zero flags send the system's intent as it is.
            startIntentSenderForResult(
                securityException.userAction.actionIntent.intentSender,
                1001, null, 0, 0, 0, null
            )
        }
    }

    /**
     * The Boolean result of file.delete() is not checked, so the activity finishes and broadcasts
     * even when the file was not removed.
     */
    private fun handleFileDeletionLegacy(file: File) {
        file.delete()
        finish()
        sendBroadcast(Intent("update_ui"))
    }
}
