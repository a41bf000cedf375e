/*
 * Passes the chosen video resolution to the listener as a string.
 */
package com.pelvalix.recorder.best.interfacess

interface VideoResolutionSelectedListener {
    fun onVideoResolutionSubmitted(video_resolution: String)
}
