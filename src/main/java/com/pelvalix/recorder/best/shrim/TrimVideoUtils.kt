package com.pelvalix.recorder.best.shrim

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.builder.BetterFragmenter
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.builder.Fragmenter
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.LinkedList

/**
 * Cuts a time range out of an MP4 with mp4parser, without re-encoding.
 */
object TrimVideoUtils {

    /**
     * Writes [startMs, endMs) of the video at src (a plain path or a content/file Uri) into dst,
     * creating dst's folders.
     */
    @Throws(IOException::class)
    fun trim(context: Context, src: Uri, dst: File, startMs: Long, endMs: Long) {
        openSource(context, src).use { channel -> trim(channel, dst, startMs, endMs) }
    }

    /**
     * The video track can only start on a sync sample, so the start moves back to the last sync
     * sample at or before startMs; every track is then cut at that time and at endMs.
     */
    @Throws(IOException::class)
    fun trim(source: FileChannel, dst: File, startMs: Long, endMs: Long) {
        val movie = MovieCreator.build(FileDataSourceImpl(source))
        val tracks = movie.tracks
        movie.tracks = LinkedList()
        var startSec = startMs / 1000.0
        val endSec = endMs / 1000.0
        for (track in tracks) {
            val syncSamples = track.syncSamples
            if (track.handler == "vide" && syncSamples != null && syncSamples.isNotEmpty()) {
                startSec = syncSampleTimeBefore(
                    track.sampleDurations, track.trackMetaData.timescale, syncSamples, startSec
                )
                break
            }
        }
        for (track in tracks) {
            val range = sampleRange(track.sampleDurations, track.trackMetaData.timescale, startSec, endSec)
            movie.addTrack(CroppedTrack(track, range[0], range[1]))
        }
        dst.parentFile?.mkdirs()
        try {
            // The builder's own fragmenter gives a lone key-frame interval no chunk at all, so
            // such a track goes into one chunk.
            val chunks = BetterFragmenter(2.0)
            val builder = DefaultMp4Builder()
            builder.setFragmenter(Fragmenter { track -> chunks.sampleNumbers(track).takeIf { it.isNotEmpty() } ?: longArrayOf(1) })
            val container = builder.build(movie)
            FileOutputStream(dst).use { out -> container.writeContainer(out.channel) }
        } catch (e: IOException) {
            dst.delete()
            throw e
        } catch (e: RuntimeException) {
            dst.delete()
            throw e
        }
    }

    /**
     * Sample indices [from, to) for [startSec, endSec): from is the sample playing at startSec,
     * to the first sample starting at or after endSec (or the sample count). Durations are in
     * timescale units per second.
     */
    fun sampleRange(durations: LongArray, timescale: Long, startSec: Double, endSec: Double): LongArray {
        var from = 0L
        var to = durations.size.toLong()
        var ticks = 0L
        for (i in durations.indices) {
            val time = ticks.toDouble() / timescale
            if (time <= startSec) {
                from = i.toLong()
            }
            if (time >= endSec) {
                to = i.toLong()
                break
            }
            ticks += durations[i]
        }
        return longArrayOf(from, maxOf(from, to))
    }

    /**
     * Start time in seconds of the last sync sample at or before startSec. syncSamples holds
     * 1-based sample numbers, as in the MP4 sync sample box.
     */
    fun syncSampleTimeBefore(durations: LongArray, timescale: Long, syncSamples: LongArray, startSec: Double): Double {
        var result = 0.0
        var ticks = 0L
        var next = 0
        for (i in durations.indices) {
            val time = ticks.toDouble() / timescale
            if (time > startSec) {
                break
            }
            while (next < syncSamples.size && syncSamples[next] < i + 1) {
                next++
            }
            if (next < syncSamples.size && syncSamples[next] == (i + 1).toLong()) {
                result = time
            }
            ticks += durations[i]
        }
        return result
    }

    private fun openSource(context: Context, src: Uri): FileChannel {
        if (src.scheme == null) {
            return FileInputStream(src.path).channel
        }
        val descriptor = context.contentResolver.openFileDescriptor(src, "r")
            ?: throw IOException("Cannot open $src")
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }
}
