// Stand-in for the LightCompressor video compression library: compresses with the system ffmpeg
// program (through the MobileFFmpeg stand-in) instead of the device encoder.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.SaveLocation
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration
import com.arthenica.mobileffmpeg.FFmpeg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

object VideoCompressor {

    private const val MIN_BITRATE_KBPS = 2000

    /**
     * Compresses each video in turn on a background thread and returns at once; the listener hears
     * about each one by its index. Outputs go to <shared folder>/<subFolderName>/<videoNames[i]>.mp4.
     */
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        sharedStorageConfiguration: SharedStorageConfiguration,
        configureWith: Configuration,
        listener: CompressionListener
    ) {
        val inputs = uris.toList()
        CoroutineScope(Dispatchers.IO).launch {
            inputs.forEachIndexed { index, uri ->
                try {
                    compress(context, index, uri, isStreamable, sharedStorageConfiguration, configureWith, listener)
                } catch (e: Exception) {
                    listener.onFailure(index, e.message ?: e.toString())
                }
            }
        }
    }

    private fun compress(
        context: Context,
        index: Int,
        uri: Uri,
        isStreamable: Boolean,
        storage: SharedStorageConfiguration,
        configuration: Configuration,
        listener: CompressionListener
    ) {
        var copy: File? = null
        val input = if (uri.scheme == null || uri.scheme == "file") {
            File(uri.path ?: "")
        } else {
            // ffmpeg cannot read a content URI, so the video is copied to the cache first.
            val temp = File(context.cacheDir, "compress_input_$index")
            val stream = context.contentResolver.openInputStream(uri)
            if (stream == null) {
                listener.onFailure(index, "Cannot open $uri")
                return
            }
            copy = temp
            stream.use { source -> temp.outputStream().use { source.copyTo(it) } }
            temp
        }
        try {
            if (!input.isFile) {
                listener.onFailure(index, "No video at $uri")
                return
            }
            val (durationUs, bitrateKbps) = probe(input)
            if (configuration.isMinBitrateCheckEnabled && bitrateKbps != null && bitrateKbps < MIN_BITRATE_KBPS) {
                listener.onFailure(index, "The video bitrate is already below $MIN_BITRATE_KBPS kb/s")
                return
            }

            val folder = File(Environment.getExternalStoragePublicDirectory(directoryOf(storage.saveAt)), storage.subFolderName)
            folder.mkdirs()
            // A name that has its ".mp4" keeps it; a taken name gets " (n)", as the shared store does.
            val name = configuration.videoNames.getOrNull(index)?.removeSuffix(".mp4") ?: "compressed_${System.currentTimeMillis()}"
            var output = File(folder, "$name.mp4")
            var copies = 0
            while (output.exists()) output = File(folder, "$name (${++copies}).mp4")

            listener.onStart(index)
            listener.onProgress(index, 0f)
            val rc = FFmpeg.execute(command(input, output, configuration.quality, bitrateKbps, isStreamable)) { line ->
                // -progress prints out_time_ms in microseconds despite its name.
                val outTimeUs = line.substringAfter("out_time_ms=", "").toLongOrNull()
                if (outTimeUs != null && durationUs != null && durationUs > 0) {
                    listener.onProgress(index, (outTimeUs * 100f / durationUs).coerceIn(0f, 100f))
                }
            }
            if (rc == 0) {
                listener.onProgress(index, 100f)
                listener.onSuccess(index, output.length(), output.path)
            } else {
                output.delete()
                listener.onFailure(index, "ffmpeg failed with exit code $rc")
            }
        } finally {
            copy?.delete()
        }
    }

    /** Duration (microseconds) and overall bitrate (kb/s) of a video, as ffmpeg reports them. */
    private fun probe(input: File): Pair<Long?, Int?> {
        var durationUs: Long? = null
        var bitrateKbps: Int? = null
        val duration = Regex("""Duration: (\d+):(\d+):(\d+(?:\.\d+)?)""")
        val bitrate = Regex("""bitrate: (\d+) kb/s""")
        // Without an output ffmpeg only describes the input and exits with an error code.
        FFmpeg.execute(arrayOf("-hide_banner", "-i", input.path)) { line ->
            duration.find(line)?.let { match ->
                val (h, m, s) = match.destructured
                durationUs = ((h.toLong() * 3600 + m.toLong() * 60) * 1_000_000 + s.toDouble() * 1_000_000).toLong()
            }
            bitrate.find(line)?.let { bitrateKbps = it.groupValues[1].toInt() }
        }
        return durationUs to bitrateKbps
    }

    /** libx264 at a constant quality, with the bitrate capped to a share of the original's. */
    private fun command(input: File, output: File, quality: VideoQuality, bitrateKbps: Int?, isStreamable: Boolean): Array<String> {
        val (crf, share) = when (quality) {
            VideoQuality.LOW -> 32 to 0.2
            VideoQuality.MEDIUM -> 28 to 0.35
            VideoQuality.HIGH -> 24 to 0.5
            VideoQuality.VERY_HIGH -> 20 to 0.7
        }
        val args = mutableListOf(
            "-y", "-hide_banner", "-nostats", "-i", input.path,
            "-c:v", "libx264", "-preset", "veryfast", "-crf", crf.toString(), "-pix_fmt", "yuv420p"
        )
        if (bitrateKbps != null) {
            val maxKbps = (bitrateKbps * share).toInt().coerceAtLeast(100)
            args += listOf("-maxrate", "${maxKbps}k", "-bufsize", "${maxKbps * 2}k")
        }
        args += listOf("-c:a", "aac", "-b:a", "128k")
        if (isStreamable) {
            args += listOf("-movflags", "+faststart")
        }
        args += listOf("-progress", "pipe:1", output.path)
        return args.toTypedArray()
    }

    private fun directoryOf(location: SaveLocation): String = when (location) {
        SaveLocation.pictures -> Environment.DIRECTORY_PICTURES
        SaveLocation.downloads -> Environment.DIRECTORY_DOWNLOADS
        SaveLocation.movies -> Environment.DIRECTORY_MOVIES
    }
}
