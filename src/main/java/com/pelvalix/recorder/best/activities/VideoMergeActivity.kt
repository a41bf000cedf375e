/*
 * Previews a list of video paths from the "videoList" intent extra, lets the user append clips
 * with a media picker, and joins them into one MP4. The shared videos list drives the adapter, the
 * looping preview in playBothVideos and the merge. The merge runs on the IO dispatcher: it splits
 * each input's tracks into sound and video, concatenates each kind with AppendTrack, and writes
 * the result to a recorder_videos folder under the public Movies directory. It then opens
 * PlayVideoActivity on the new file, with the progress dialog shown and dismissed on the main
 * thread.
 */
package com.pelvalix.recorder.best.activities

import android.app.ProgressDialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AppendTrack
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.adapters.MergeVideosListAdapter
import com.pelvalix.recorder.best.databinding.ActivityVideoMergeBinding
import com.pelvalix.recorder.best.helpers.FileHelper
import com.dravelor.uwmediapicker.UwMediaPicker
import com.dravelor.uwmediapicker.model.UwMediaPickerMediaModel
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoMergeActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoMergeBinding
    lateinit var progressDialog: ProgressDialog
    /**
     * Index of the first clip previewed; nothing in this class changes it from 0.
     */
    var startPosition = 0
    private lateinit var videosAdapter: MergeVideosListAdapter
    /**
     * Ordered file paths; this order is both the preview order and the order clips appear in the
     * merged output.
     */
    var videos: ArrayList<String> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoMergeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        if (intent != null) {
            // A missing extra leaves videos empty, so the preview does nothing and merging shows
            // the "at least two" toast.
            val filePathList = intent.getStringArrayListExtra("videoList")
            if (filePathList != null) {
                for (i in 0 until filePathList.size) {
                    videos.add(filePathList[i])
                }
            }

            videosAdapter = MergeVideosListAdapter(this, videos)
            binding.recyclerView.adapter = videosAdapter
            // Called before progressDialog is built, which is fine because the preview never
            // touches the dialog.
            playBothVideos(startPosition)
        }

        // Initialize the progress dialog
        progressDialog = ProgressDialog(this@VideoMergeActivity)
        progressDialog.setTitle("Merging Video")
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)

        binding.ivBackImg.setOnClickListener {
            finish()
        }

        binding.addButtom.setOnClickListener {
            // Passing videos.size as the insert position puts the picked clip at the end of the
            // list.
            addMoreVidio(videos.size)
        }
        binding.mergeBtn.setOnClickListener {
            if (videos != null && videos.size > 1) {
                // Launched in lifecycleScope, so the merge coroutine is cancelled if the activity
                // is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    appendTwoVideosInBackground()
                }
            } else {
                Toast.makeText(this@VideoMergeActivity, "Select at least two videos", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // Any exception from stopping playback or dismissing the dialog is ignored so
        // super.onDestroy still runs.
        try {
            binding.videoView.stopPlayback()
            progressDialog.dismiss()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }


    fun playBothVideos(position: Int) {
        try {
            // The completion listener captures this local copy, so each finished clip advances it
            // and wraps: with 3 videos it goes 0, 1, 2, 0.
            var position = position
            if (videos != null && videos.size > 0) {
                binding.videoView.setVideoPath(videos[position])
                // On each prepare, playback starts and a completion listener loads the next path,
                // restarts, and highlights that row in the adapter.
                binding.videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                    mp.start()
                    mp.setOnCompletionListener {
                        position++
                        if (position >= videos.size) {
                            position = 0
                        }
                        if (videos.size > 0) {
                            binding.videoView.setVideoPath(videos[position])
                            binding.videoView.start()
                            videosAdapter.updateSelectedPosition(position)
                        }
                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    suspend fun appendTwoVideosInBackground(): String {
        // Returns the output path even when the merge fails with an IOException, since the catches
        // fall through to the last line.
        return withContext(Dispatchers.IO) {
            // Show the progress dialog on the main thread
            withContext(Dispatchers.Main) {
                progressDialog.show()
            }

            val file = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ), "recorder_videos"
            )
            // If the folder cannot be created, opening the output file below throws
            // FileNotFoundException, which is caught.
            if (!file.exists()) {
                file.mkdir()
            }
            val fileName: String = FileHelper.getCurrentDateTime() + ".mp4"
            val outputFile = File(file, fileName)
            try {

                val videoCount = videos.size
                // All inputs are parsed before the output file is opened, so a parse failure
                // leaves no file behind.
                val movies = arrayOfNulls<Movie>(videoCount)
                for (i in 0 until videos.size) {
                    movies[i] = MovieCreator.build(videos[i])
                }

                val videoTracks = mutableListOf<Track>()
                val audioTracks = mutableListOf<Track>()

                // "soun" and "vide" are the MP4 handler types for audio and video; tracks of any
                // other type are dropped. List order follows videos, so clips are appended in that
                // order.
                for (movie in movies) {
                    movie?.tracks?.forEach { eachTrack ->
                        if (eachTrack.handler == "soun") {
                            audioTracks.add(eachTrack)
                        } else if (eachTrack.handler == "vide") {
                            videoTracks.add(eachTrack)
                        }
                    }
                }

                val finalMovie = Movie()
                if (audioTracks.isNotEmpty()) {
                    // AppendTrack plays the given tracks' samples end to end as one track; audio
                    // is added to the movie before video.
                    finalMovie.addTrack(AppendTrack(*audioTracks.toTypedArray()))
                }

                if (videoTracks.isNotEmpty()) {
                    finalMovie.addTrack(AppendTrack(*videoTracks.toTypedArray()))
                }

                // The container is built from the appended tracks, and use closes the file channel
                // even if writing throws.
                val mp4file = DefaultMp4Builder().build(finalMovie)
                val fc = RandomAccessFile(outputFile, "rw").channel
                fc.use { mp4file.writeContainer(it) }

                // Switch to the main thread to update the UI and dismiss the progress dialog
                withContext(Dispatchers.Main) {
                    Log.d("outputFile", outputFile.absolutePath)
                    progressDialog.dismiss()
                    Toast.makeText(this@VideoMergeActivity, "Video Merged successfully", Toast.LENGTH_SHORT).show()
                    sendBroadcast(Intent("update_ui"))
                    if (outputFile.absolutePath != null) {
                        val intent = Intent(this@VideoMergeActivity, PlayVideoActivity::class.java)
                        intent.putExtra(getString(R.string.open_video_key), outputFile.absolutePath)
                        // CLEAR_TOP removes activities above an existing PlayVideoActivity in the
                        // task instead of stacking a second one.
                        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
            } catch (e: FileNotFoundException) {
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    Toast.makeText(this@VideoMergeActivity, e.message, Toast.LENGTH_SHORT).show()
                    Log.d("FileNotFoundException", e.message.toString())
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    Toast.makeText(this@VideoMergeActivity, e.message, Toast.LENGTH_SHORT).show()
                    Log.d("IOException", e.message.toString())
                }
            }

            outputFile.absolutePath
        }
    }


    /**
     * Shows the current number of videos in a toast; position is not read and the list is not
     * changed.
     */
    fun removeVideo(position: Int) {
        try {
            Toast.makeText(this, "" + videos.size, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    fun addMoreVidio(position: Int) {
        // The picker allows one selection, and its result is passed to addNewVideo with the insert
        // position.
        UwMediaPicker.with(this)
            .setGalleryMode(UwMediaPicker.GalleryMode.VideoGallery)
            .setGridColumnCount(4)
            .setMaxSelectableMediaCount(1)
            .setLightStatusBar(false)
            .setCancelCallback {
            }
            .launch { addNewVideo(position, it) }
    }

    /**
     * Only the first picked item is read. After inserting it, the preview and the highlighted row
     * restart from the first clip.
     */
    fun addNewVideo(position: Int, selectedMediaList: List<UwMediaPickerMediaModel>?) {
        if (selectedMediaList != null && selectedMediaList.size > 0) {
            val newFilePath = selectedMediaList[0].mediaPath
            videos.add(position, newFilePath)
            videosAdapter.notifyDataSetChanged()

            playBothVideos(0)
            videosAdapter.updateSelectedPosition(0)

        }
    }
}
