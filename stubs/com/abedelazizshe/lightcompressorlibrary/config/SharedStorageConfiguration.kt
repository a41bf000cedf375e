// Stand-in for the LightCompressor video compression library: compresses with the system ffmpeg
// program (through the MobileFFmpeg stand-in) instead of the device encoder.
package com.abedelazizshe.lightcompressorlibrary.config

/** Save compressed videos in the subFolderName folder of the shared folder saveAt. */
class SharedStorageConfiguration(
    val saveAt: SaveLocation,
    val subFolderName: String
)
