/*
 * Passes the chosen video quality together with a second string, simple_mb_for_user.
 */
package com.pelvalix.recorder.best.interfacess

interface VideoQualitySelectionListener {
    fun onVideoQualitySubmitted(video_quality: String, simple_mb_for_user: String)
}
