// Stand-in for the LightCompressor video compression library: compresses with the system ffmpeg
// program (through the MobileFFmpeg stand-in) instead of the device encoder.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

/**
 * quality picks the encoder settings; with isMinBitrateCheckEnabled, videos under 2 Mbps are not
 * compressed; videoNames[i] names the output of the i-th video (".mp4" is added if missing).
 */
class Configuration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val isMinBitrateCheckEnabled: Boolean = true,
    val videoNames: List<String> = emptyList()
)
