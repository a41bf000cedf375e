/*
 * Passes the submitted voice setting to the listener as a string.
 */
package com.pelvalix.recorder.best.interfacess

interface VoiceEnableDialogValueListener {
    fun onVoiceSubmitted(voice_value: String)
}
