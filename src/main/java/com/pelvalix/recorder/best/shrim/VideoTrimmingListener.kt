package com.pelvalix.recorder.best.shrim

import android.net.Uri

/**
 * Callbacks of the trimmer view to its screen.
 */
interface VideoTrimmingListener {
    fun onTrimStarted()

    /**
     * The trimmed file's path as a Uri, or null when trimming failed.
     */
    fun onFinishedTrimming(uri: Uri?)

    /**
     * The preview player's error codes, as MediaPlayer.OnErrorListener gives them.
     */
    fun onErrorWhileViewingVideo(what: Int, extra: Int)

    fun onVideoPrepared()
}
