/*
 * Passes the chosen countdown time to the listener as a string.
 */
package com.pelvalix.recorder.best.interfacess

interface VideoCountdownTimerListener {
    fun onCountDownSelected(countdown_time_selected: String)
}
