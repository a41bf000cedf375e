/*
 * Lets the user pick an aspect ratio for a video received as a URI, previews that ratio on a
 * thumbnail, and crops the video with FFmpeg into a new MP4 under the public Movies folder.
 * onCreate resolves the file path, reads its dimensions, and wires nine ratio buttons. Each button
 * computes a crop size through applyRatio and calculateNewSize, resizes the preview with
 * updateImageViewSize and highlights itself with changeSelector. The crop button reads the last
 * chosen size from a local shared by all listeners and launches cropVideo on cropScope. On
 * success, onVideoCroped opens PlayVideoActivity on the output and closes this screen.
 */
package com.pelvalix.recorder.best.activities

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityCropVideoBinding
import com.pelvalix.recorder.best.helpers.FileHelper
import com.pelvalix.recorder.best.helpers.SizeFromVideoFile
import com.pelvalix.recorder.best.models.CropeVideoModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCropperActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCropVideoBinding
    /**
     * Source path resolved from the "uri" extra; while it is null the crop button does nothing.
     */
    var mFilePath: String? = null
    /**
     * Path opened when the preview is tapped: the source at first, then the cropped output after a
     * successful crop.
     */
    var mFinalFilePath: String? = null
    /**
     * The 400 defaults never reach a crop, because onCreate overwrites width and height from the
     * file, or with null when there is no path.
     */
    var width: Int? = 400
    var height: Int? = 400
    lateinit var progressDialog: ProgressDialog
    /**
     * SupervisorJob keeps one failed crop from cancelling the scope for later taps; the scope is
     * cancelled in onDestroy.
     */
    private val cropScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onDestroy() {
        // Cancelling first stops a pending crop coroutine at its next suspension, so its
        // main-thread blocks don't touch views of a destroyed activity.
        cropScope.cancel()
        // The dialog is lateinit and is assigned late in onCreate, so it may not exist if onCreate
        // did not get that far.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        if (intent != null) {
            val videoUri = intent.getParcelableExtra<Uri>("uri")
            if (videoUri != null) {
                mFilePath = FileHelper.getRealPathFromURI(this, videoUri)
            }
        }

        // The let runs only for a non-null path: it shows the thumbnail and yields the video size,
        // otherwise size stays null.
        val size = mFilePath?.let {
            mFinalFilePath = it
            Glide.with(this@VideoCropperActivity.applicationContext)
                .load(mFinalFilePath)
                .into(binding.videoImage) // Bind the videoImage directly
            SizeFromVideoFile(it)
        }
        // Null dimensions make every ratio button and the crop button a no-op.
        width = size?.width()
        height = size?.height()

        // A captured local shared by all ratio listeners and the crop button, which reads whatever
        // was chosen last at the moment of the tap.
        var newSize = Pair(width, height)

        binding.selectRatioTv.text = "Select ratio"

        val buttonList = listOf(
            CropeVideoModel(binding.tvRatioOriginal, binding.btnRatioOriginal),
            CropeVideoModel(binding.tvRatioCover, binding.btnRatioCover),
            CropeVideoModel(binding.tvRatio11, binding.btnRatio11),
            CropeVideoModel(binding.tvRatioStory, binding.btnRatioStory),
            CropeVideoModel(binding.tvRatio43, binding.btnRatio43),
            CropeVideoModel(binding.tvRatio21, binding.btnRatio21),
            CropeVideoModel(binding.tvRatio32, binding.btnRatio32),
            CropeVideoModel(binding.tvRatio54, binding.btnRatio54),
            CropeVideoModel(binding.tvRatio23, binding.btnRatio23)
        )
        // Indexes follow buttonList order, so 0 is Original; each listener passes its own index.
        changeSelector(0, buttonList)

        // Until a ratio button is tapped, the crop size is the one shown selected: Original.
        if (width != null && height != null) {
            // The original "w:h" ratio returns the size unchanged: for 1920x1080 the ratios are
            // equal, so the else branch gives height 1920*1080/1920 = 1080.
            newSize = applyRatio(width!!, height!!, "$width:$height")
        }

        binding.btnRatioOriginal.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "$width:$height")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(0, buttonList)
            }
        }

        // Example: for a 1080x1920 portrait video, 0.5625 < 1.78, so the width is kept and height
        // = 1080*9/16 = 607.5, truncated to 607.
        binding.btnRatioCover.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "16:9")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(1, buttonList)
            }
        }

        binding.btnRatio11.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "1:1")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(2, buttonList)
            }
        }

        binding.btnRatioStory.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "9:16")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(3, buttonList)
            }
        }

        binding.btnRatio43.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "4:3")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(4, buttonList)
            }
        }

        binding.btnRatio21.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "2:1")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(5, buttonList)
            }
        }

        binding.btnRatio32.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "3:2")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(6, buttonList)
            }
        }

        binding.btnRatio54.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "5:4")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(7, buttonList)
            }
        }

        binding.btnRatio23.setOnClickListener {
            if (width != null && height != null) {
                val ratioSize = applyRatio(width!!, height!!, "2:3")
                newSize = ratioSize
                updateImageViewSize(ratioSize.first, ratioSize.second)
                changeSelector(8, buttonList)
            }
        }

        // Tapping the preview plays the current final path, the source until a crop succeeds.
        binding.videoImage.setOnClickListener {
            mFinalFilePath?.let {
                val intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra(getString(R.string.open_video_key), mFinalFilePath)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }

        binding.ivBackImg.setOnClickListener {
                finish()
        }

        // Created before the crop button is wired so cropVideo can show it; it is not cancellable,
        // so it stays up for the whole FFmpeg run.
        progressDialog = ProgressDialog(this).apply {
            setTitle("Cropping Video")
            setMessage("Please wait...")
            setCancelable(false)
        }

        binding.cropBtn.setOnClickListener {
            cropScope.launch {
                val fileName = FileHelper.getCurrentDateTime() + ".mp4"
                val videoFolder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "recorder_videos")
                // Creates the recorder_videos folder on first use.
                if (!videoFolder.exists()) {
                    videoFolder.mkdir()
                }
                val outputFilePath = File(videoFolder, fileName).path
                // The crop runs only when the source path and both crop dimensions are non-null.
                mFilePath?.let { inputFilePath ->
                    newSize.first?.let { width ->
                        newSize.second?.let { height ->
                            cropVideo(inputFilePath, outputFilePath, width, height)
                        }
                    }
                }
            }
        }
    }

    /**
     * Colors the entry at position with app_color and all others gray; a position outside the list
     * grays every entry.
     */
    fun changeSelector(position: Int, buttonList: List<CropeVideoModel>) {
        for (i in buttonList.indices) {
            if (position == i) {
                buttonList[i].textView.setTextColor(ContextCompat.getColor(this, R.color.app_color))
                buttonList[i].imageView.setColorFilter(ContextCompat.getColor(this, R.color.app_color))
            } else {
                buttonList[i].textView.setTextColor(ContextCompat.getColor(this, R.color.gray))
                buttonList[i].imageView.setColorFilter(ContextCompat.getColor(this, R.color.gray))
            }
        }
    }

    /**
     * Without x and y, FFmpeg's crop filter centers the width by height window; the audio stream
     * is copied, not re-encoded.
     */
    private suspend fun cropVideo(inputFilePath: String, outputFilePath: String, width: Int, height: Int) {
        val cmd = arrayOf(
            "-i", inputFilePath,
            "-filter:v", "crop=$width:$height",
            "-c:a", "copy",
            outputFilePath
        )

        // Runs on the main thread before the blocking call, because this is launched from an IO
        // scope; disabling the button blocks a second crop while one runs.
        withContext(Dispatchers.Main) {
            binding.cropBtn.isClickable = false
            progressDialog.show()
        }

        withContext(Dispatchers.IO) {
            // Blocks until FFmpeg finishes; a return code of 0 is treated as success.
            val rc = FFmpeg.execute(cmd)
            if (rc == 0) {
                withContext(Dispatchers.Main) {
                    // The toast and the "update_ui" broadcast are skipped when the activity is
                    // already finishing.
                    if (!isFinishing) {
                        Toast.makeText(this@VideoCropperActivity, "Video cropped successfully", Toast.LENGTH_SHORT).show()
                        sendBroadcast(Intent("update_ui"))
                    }
                    binding.cropBtn.isClickable = true
                    // The success path leaves dismissing the dialog to onVideoCroped; the failure
                    // branch dismisses it itself.
                    onVideoCroped(outputFilePath)
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.cropBtn.isClickable = true
                    progressDialog.dismiss()
                    Toast.makeText(this@VideoCropperActivity, "Error cropping video", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Swaps the preview and final path to the output, then opens the player on it and finishes, so
     * Back does not return to this screen. When finishing, the dialog is left to onDestroy.
     */
    fun onVideoCroped(outputFilePath: String) {
        if (!isFinishing) {
            progressDialog.dismiss()
            Glide.with(this@VideoCropperActivity.applicationContext)
                .load(outputFilePath)
                .into(binding.videoImage)
            mFinalFilePath = outputFilePath
            mFinalFilePath?.let {
                val intent = Intent(this, PlayVideoActivity::class.java)
                intent.putExtra(getString(R.string.open_video_key), mFinalFilePath)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Delegates to calculateNewSize and prints the result to standard output.
     */
    fun applyRatio(originalWidth: Int, originalHeight: Int, ratio: String): Pair<Int, Int> {
        val newSize = calculateNewSize(originalWidth, originalHeight, ratio)
        println("New width: ${newSize.first}, New height: ${newSize.second}")
        return newSize
    }

    fun calculateNewSize(originalWidth: Int, originalHeight: Int, ratio: String): Pair<Int, Int> {
        val ratioParts = ratio.split(":")
        if (ratioParts.size != 2) {
            throw IllegalArgumentException("Invalid ratio format")
        }

        val ratioWidth = ratioParts[0].toDouble()
        val ratioHeight = ratioParts[1].toDouble()
        val originalRatio = originalWidth.toDouble() / originalHeight.toDouble()
        val targetRatio = ratioWidth / ratioHeight

        // A source wider than the target keeps its height. For example, 1920x1080 at 1:1 gives
        // 1.78 > 1, so the width becomes 1080*1/1 and the size is 1080x1080. Results are truncated
        // by toInt.
        return if (originalRatio > targetRatio) {
            val newWidth = (originalHeight.toDouble() * ratioWidth / ratioHeight).toInt()
            Pair(newWidth, originalHeight)
        } else {
            val newHeight = (originalWidth.toDouble() * ratioHeight / ratioWidth).toInt()
            Pair(originalWidth, newHeight)
        }
    }

    private fun updateImageViewSize(newWidth: Int, newHeight: Int) {
        // Posted so it runs after layout, when the root, toolbar and card heights are measured.
        binding.main.post {
            val rootLayoutWidth = binding.main.width
            val rootLayoutHeight = binding.main.height

            val topToolbarHeight = binding.appTopBar.height
            val bottomToolbarHeight = binding.CardView.height // Cropper bottom toolbar

            val maxWidth = rootLayoutWidth
            // The space available for the preview is the root height minus the top bar and the
            // bottom card.
            val maxHeight = rootLayoutHeight - topToolbarHeight - bottomToolbarHeight

            val scaleWidth = maxWidth / newWidth.toFloat()
            val scaleHeight = maxHeight / newHeight.toFloat()
            // The smaller scale fits both sides. For example, with a 1080x1500 area and a
            // 1080x1080 crop, the scales are 1.0 and 1.39, so the preview is 1080x1080.
            val scale = minOf(scaleWidth, scaleHeight)

            val scaledWidth = (newWidth * scale).toInt()
            val scaledHeight = (newHeight * scale).toInt()

            Log.d("updateImageViewSize", "maxWidth: $maxWidth, maxHeight: $maxHeight")
            Log.d("updateImageViewSize", "newWidth: $newWidth, newHeight: $newHeight")
            Log.d("updateImageViewSize", "scaledWidth: $scaledWidth, scaledHeight: $scaledHeight")

            val layoutParams = binding.videoImage.layoutParams
            layoutParams.width = scaledWidth
            layoutParams.height = scaledHeight
            // Layout params are reassigned so the view picks up the new size.
            binding.videoImage.layoutParams = layoutParams

            // Add background color
            binding.videoImage.setBackgroundResource(R.color.black)

            // Crop the preview to fill the view
            binding.videoImage.scaleType = ImageView.ScaleType.CENTER_CROP

            // Request layout to refresh the ImageView
            binding.videoImage.requestLayout()
        }
    }
}
