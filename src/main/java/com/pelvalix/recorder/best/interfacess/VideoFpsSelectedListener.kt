/*
 * Passes the chosen frame rate to the listener as a string.
 */
package com.pelvalix.recorder.best.interfacess

interface VideoFpsSelectedListener {
    fun onFpsSelecction(fps_selected_value: String)
}
