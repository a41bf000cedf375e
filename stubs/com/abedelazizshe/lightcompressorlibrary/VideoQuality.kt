// Stand-in for the LightCompressor video compression library: compresses with the system ffmpeg
// program (through the MobileFFmpeg stand-in) instead of the device encoder.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    LOW, MEDIUM, HIGH, VERY_HIGH
}
