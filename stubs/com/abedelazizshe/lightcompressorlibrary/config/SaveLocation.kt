// Stand-in for the LightCompressor video compression library: compresses with the system ffmpeg
// program (through the MobileFFmpeg stand-in) instead of the device encoder.
package com.abedelazizshe.lightcompressorlibrary.config

/** Shared-storage folders a compressed video can be saved in. */
enum class SaveLocation {
    pictures, downloads, movies
}
