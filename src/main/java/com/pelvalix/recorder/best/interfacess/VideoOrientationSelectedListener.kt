/*
 * Passes the chosen video orientation to the listener as a string.
 */
package com.pelvalix.recorder.best.interfacess

interface VideoOrientationSelectedListener {
    fun onVideoOrientationSelected(video_orientation: String)
}
