/*
 * Joins two video files into one by running an ffmpeg command on a background thread, then reports
 * success to the listener on the main thread. execute must receive three strings in this order:
 * first input, second input, output path. doInBackground reads them by index, so passing fewer
 * than three throws. mergeVideos builds and runs the command, and its exit code becomes the
 * Boolean that reaches onMergeCompleted.
 */
package com.pelvalix.recorder.best.helpers

import android.os.AsyncTask
import java.io.BufferedReader
import java.io.InputStreamReader

class MergeVideosTask(private val listener: MergeVideosListener) :
    AsyncTask<String?, Void?, Boolean>() {

    override fun doInBackground(vararg params: String?): Boolean {
        val video1Path = params[0]
        val video2Path = params[1]
        val outputPath = params[2]

        return mergeVideos(video1Path, video2Path, outputPath)
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        listener.onMergeCompleted(result)
    }

    interface MergeVideosListener {
        fun onMergeCompleted(success: Boolean)
    }

    private fun mergeVideos(video1Path: String?, video2Path: String?, outputPath: String?): Boolean {
        // The concat filter joins the first video and audio stream of each input into one video
        // and one audio output. The -y flag overwrites an existing output file.
        val command = arrayOf(
            "ffmpeg",
            "-i", video1Path,
            "-i", video2Path,
            "-filter_complex", "[0:v:0] [0:a:0] [1:v:0] [1:a:0] concat=n=2:v=1:a=1 [v] [a]",
            "-map", "[v]",
            "-map", "[a]",
            "-strict", "-2",
            "-y", outputPath
        )

        try {
            val processBuilder = ProcessBuilder(*command)
            // Merging stderr into stdout lets a single reader drain all output, so the process
            // cannot stall on an unread pipe.
            processBuilder.redirectErrorStream(true)
            val process = processBuilder.start()

            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                // Echo the FFmpeg output
                println(line)
            }

            // True is returned only when the process exits with value zero. False comes from a
            // non-zero exit value or a thrown exception.
            val exitValue = process.waitFor()
            process.destroy()

            return exitValue == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
