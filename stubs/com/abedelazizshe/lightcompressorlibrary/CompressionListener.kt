// Stand-in for the LightCompressor video compression library: compresses with the system ffmpeg
// program (through the MobileFFmpeg stand-in) instead of the device encoder.
package com.abedelazizshe.lightcompressorlibrary

/** Reports on each video of a VideoCompressor.start call, by its index; called off the main thread. */
interface CompressionListener {
    fun onStart(index: Int)

    fun onProgress(index: Int, percent: Float)

    fun onSuccess(index: Int, size: Long, path: String?)

    fun onFailure(index: Int, failureMessage: String)

    fun onCancelled(index: Int)
}
