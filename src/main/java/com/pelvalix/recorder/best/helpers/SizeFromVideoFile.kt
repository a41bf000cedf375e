/*
 * Reads a video file's width and height with MediaMetadataRetriever. Each call opens its own
 * retriever, so width and height each read the file separately, and any failure falls back to 400.
 */
package com.pelvalix.recorder.best.helpers

import android.media.MediaMetadataRetriever

class SizeFromVideoFile(private val filePath: String) : ISize {
    // The video width; falls back to 400 when unavailable
    override fun width(): Int = readDimension(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)

    // The video height; falls back to 400 when unavailable
    override fun height(): Int = readDimension(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)

    private fun readDimension(key: Int): Int {
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(filePath)
                val metadata = retriever.extractMetadata(key)
                metadata?.toInt() ?: 400
            } finally {
                // Release runs in finally, so the retriever is freed even when setDataSource or
                // parsing the value throws.
                retriever.release()
            }
        } catch (e: Exception) {
            400
        }
    }
}
