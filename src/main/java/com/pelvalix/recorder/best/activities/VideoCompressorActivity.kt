/*
 * Takes one video handed over by the launching intent, lets the user pick a compression quality,
 * compresses the video with LightCompressor's VideoCompressor, then opens the result in
 * PlayVideoActivity. onCreate reads the "uri" extra into uris, works out a file path to show the
 * original size, and wires the buttons. showCustomDialog changes videoQuality, which processVideo
 * reads when the compress button starts a job. The compression callbacks update the progress views
 * on the main thread and replace mFilePath with the output path; on success they hand that path to
 * the player and finish this screen.
 */
package com.pelvalix.recorder.best.activities

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityCompressVideoBinding
import com.pelvalix.recorder.best.databinding.DialogVideoCompressQualityBinding
import com.pelvalix.recorder.best.helpers.FileHelper
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics

import java.io.File
import java.text.DecimalFormat

import kotlinx.coroutines.launch

class VideoCompressorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCompressVideoBinding
    /**
     * Holds at most the single uri taken from the intent; while it is empty the compress button
     * does nothing.
     */
    val uris: MutableList<Uri> = ArrayList()
    /**
     * Starts as the resolved path of the source video and is replaced by the output path in
     * onSuccess; while null, tapping the thumbnail does nothing.
     */
    var mFilePath: String? = null
    /**
     * The MEDIUM default matches the "Medium" label set in onCreate; only the dialog's OK button
     * changes it.
     */
    var videoQuality = VideoQuality.MEDIUM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompressVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyFirebaseAnalytics.logEvent("Video_Compressor_Screen")
        intent?.let { intent ->
            val uri: Uri? = intent.getParcelableExtra("uri")
            uri?.let {
                uris.add(it)
                Glide.with(applicationContext)
                    .load(uris[0])
                    .into(binding.videoImage)
                // If this yields null, oldSize keeps its layout text and the thumbnail tap stays
                // inert.
                mFilePath = FileHelper.getRealPathFromURI(this, uris[0])
                val file = mFilePath?.let { File(it) }
                // Formats the source length, e.g. 2,500,000 bytes gives "2.50 Mb".
                val formatSize = file?.length()?.let { getFileSize(it) }

                formatSize?.let { binding.oldSize.text = it }

            }
        }
        binding.targetQualityTv.text = "Target Quality"
        binding.qualityTv.text = "Medium"

        binding.videoImage.isClickable = false
        binding.videoImage.setOnClickListener {
            if (mFilePath != null) {
                val intent = Intent(
                    this,
                    PlayVideoActivity::class.java
                )
                intent.putExtra(getString(R.string.open_video_key), mFilePath)
                // With CLEAR_TOP, if a PlayVideoActivity is already in the task, the activities
                // above it are cleared and it receives this intent instead of a second copy being
                // stacked.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        binding.ivBackImg.setOnClickListener {
            finish()
        }

        binding.qualitySelectorBtn.setOnClickListener {
            showCustomDialog()
        }

        binding.compressBtn.setOnClickListener {
            if (uris.size > 0) {
                // Disabled so repeated taps cannot start a second job; onSuccess, onFailure and
                // onCancelled turn it back on.
                binding.compressBtn.isClickable = false
                processVideo()
            }
        }
    }

    private fun processVideo() {
        // The coroutine is tied to this activity's lifecycle, but the callbacks still check
        // isDestroyed before touching views because they can arrive after the screen is gone.
        lifecycleScope.launch {

            // Output goes to the shared Movies collection under "recorder_videos", and each output
            // is named after the last path segment of its source uri.
            VideoCompressor.start(
                context = applicationContext,
                uris,
                isStreamable = false,
                sharedStorageConfiguration = SharedStorageConfiguration(
                    saveAt = SaveLocation.movies,
                    subFolderName = "recorder_videos"
                ),
                configureWith = Configuration(
                    quality = videoQuality,
                    isMinBitrateCheckEnabled = false,
                    videoNames = uris.map { uri -> uri.pathSegments.last() },
                ),
                listener = object : CompressionListener {
                    override fun onProgress(index: Int, percent: Float) {
                        //Update UI

                        if (!isDestroyed) {
                            // Values of 98 or more are shown as 100, e.g. 98.4 shows 100, while
                            // 97.9 shows 97 because toInt truncates.
                            var p: Float = percent
                            if (p >= 98) {
                                p = 100F
                            }
                            // Posts the view updates to the main thread, whatever thread delivers
                            // the callback.
                            runOnUiThread {
                                binding.progress.text = p.toInt().toString()
                                binding.progressBar.progress = p.toInt()
                            }
                        }
                    }

                    override fun onStart(index: Int) {
                        // Compression start
                        if (!isDestroyed) {
                            runOnUiThread {
                                binding.progressBar.visibility = View.VISIBLE
                                binding.videoImage.isClickable = false
                                binding.compressBtn.isClickable = false
                                // index points into uris, so the thumbnail shows the item
                                // currently being compressed.
                                Glide.with(applicationContext)
                                    .load(uris[index])
                                    .into(binding.videoImage)
                            }
                        }

                    }

                    // mFilePath is assigned before the isDestroyed check, so the field holds the
                    // output path even when no UI is updated; size is the output length shown in
                    // newSize.
                    override fun onSuccess(index: Int, size: Long, path: String?) {
                        // On Compression success
                        mFilePath = path
                        // Playing compressed video

                        if (!isDestroyed) {

                            runOnUiThread {
                                binding.compressBtn.isClickable = true
                                binding.videoImage.isClickable = true
                                val formatSize = getFileSize(size)
                                binding.newSize.text = formatSize
                                // Sends an "update_ui" action broadcast so that any registered
                                // receiver can react to the new file.
                                sendBroadcast(Intent("update_ui"))
                                if (mFilePath != null) {
                                    val intent = Intent(
                                        this@VideoCompressorActivity,
                                        PlayVideoActivity::class.java
                                    )
                                    intent.putExtra(getString(R.string.open_video_key), mFilePath)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)
                                    // Finishing removes this screen, so pressing back in the
                                    // player does not return to the compressor.
                                    finish()
                                }
                            }

                        }
                    }

                    // Re-enables the button so the user can try again; the message is logged even
                    // when the activity is destroyed.
                    override fun onFailure(index: Int, failureMessage: String) {
                        // On Failure
                        if (!isDestroyed) {
                            runOnUiThread {
                                binding.compressBtn.isClickable = true
                            }
                        }

                        Log.wtf("failureMessage", failureMessage)
                    }

                    override fun onCancelled(index: Int) {
                        // On Cancelled
                        if (!isDestroyed) {
                            runOnUiThread {
                                binding.compressBtn.isClickable = true
                            }
                        }

                        Log.wtf("TAG", "compression has been cancelled")
                    }
                },
            )
        }
    }

    /**
     * Uses decimal units of 1000: below 1,000,000 bytes the result is in Kb, e.g. 512,000 gives
     * "512.00 Kb", below 1e9 in Mb, and below 1e12 in Gb, e.g. 3,400,000,000 gives "3.40 Gb".
     * Sizes of 1e12 or more return an empty string.
     */
    fun getFileSize(size: Long): String {
        val hrSize: String
        val f = size.toFloat()
        val k = f / 1000.0f
        val m = f / 1000000.0f
        val g = f / 1e+9f
        val dec = DecimalFormat("0.00")
        hrSize = when {
            f < 1000000.0f -> {
                dec.format(k).toString() + " Kb"
            }
            f < 1e+9f -> {
                dec.format(m).toString() + " Mb"
            }
            f < 1e+12f -> {
                dec.format(g).toString() + " Gb"
            }
            else -> {
                ""
            }
        }
        return hrSize
    }


    /**
     * The dialog cannot be cancelled by back or by an outside tap, so it closes only through its
     * OK or Cancel buttons.
     */
    private fun showCustomDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val binding = DialogVideoCompressQualityBinding.inflate(LayoutInflater.from(this))
        val v = binding.root
        dialogBuilder.setView(v).setCancelable(false)

        val alertDialog = dialogBuilder.create()
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val buttonList = mutableListOf<ImageView>()
        // Selection made in the dialog, applied only when confirmed
        var tempVideoQuality = videoQuality
        binding.apply {

            // The order of this list fixes the index mapping used by changeSelector and the click
            // handlers: 0 LOW, 1 MEDIUM, 2 HIGH, 3 VERY_HIGH.
            buttonList.add(ivOnembRadio)
            buttonList.add(ivTwombRadio)
            buttonList.add(ivThreembRadio)
            buttonList.add(ivFourmbRadio)

            // Preselects the radio icon matching the current quality; any other VideoQuality value
            // leaves all four icons as they are in the layout.
            if (videoQuality == VideoQuality.LOW) {
                changeSelector(0, buttonList)
            } else if (videoQuality == VideoQuality.MEDIUM) {
                changeSelector(1, buttonList)
            } else if (videoQuality == VideoQuality.HIGH) {
                changeSelector(2, buttonList)
            } else if (videoQuality == VideoQuality.VERY_HIGH) {
                changeSelector(3, buttonList)
            }


            parentOneMb.setOnClickListener {

                tempVideoQuality = VideoQuality.LOW
                changeSelector(0, buttonList)
            }
            parentTwopintfiveMb.setOnClickListener {

                tempVideoQuality = VideoQuality.MEDIUM
                changeSelector(1, buttonList)
            }
            parentThreepointfiveMb.setOnClickListener {

                tempVideoQuality = VideoQuality.HIGH
                changeSelector(2, buttonList)
            }
            parentFourpointfiveMb.setOnClickListener {

                tempVideoQuality = VideoQuality.VERY_HIGH
                changeSelector(3, buttonList)
            }

            // Commits the pending choice to videoQuality and the label on the main screen;
            // processVideo reads this value the next time compression starts.
            parentOkayVideoQuality.setOnClickListener {
                    videoQuality = tempVideoQuality
                if (tempVideoQuality == VideoQuality.LOW) {
                    this@VideoCompressorActivity.binding.qualityTv.text = "Low"
                } else if (tempVideoQuality == VideoQuality.MEDIUM) {
                    this@VideoCompressorActivity.binding.qualityTv.text = "Medium"
                } else if (tempVideoQuality == VideoQuality.HIGH) {
                    this@VideoCompressorActivity.binding.qualityTv.text = "High"
                } else if (tempVideoQuality == VideoQuality.VERY_HIGH) {
                    this@VideoCompressorActivity.binding.qualityTv.text = "Very - High"
                }
                alertDialog.dismiss()
            }
            // Dismissing without assignment discards the pending choice, because tempVideoQuality
            // is local to this dialog instance.
            parentCancelVideoQuality.setOnClickListener {
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }


    /**
     * Shows the filled icon only at position and the empty icon everywhere else; a position
     * outside the list's indices leaves every icon empty.
     */
    fun changeSelector(position: Int, buttonList: List<ImageView>) {
        buttonList.forEachIndexed { index, imageView ->
            if (position == index) {
                buttonList[index].setImageResource(R.drawable.ic_filled_radio)
            } else {
                buttonList[index].setImageResource(R.drawable.ic_empty_radio)
            }
        }
    }
}
