/*
 * Starts recording on the activity only when the result is true; a false result is ignored.
 */
package com.pelvalix.recorder.best.activities

class StartRecordingListener(private val self: MainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            self.startRecording() // ******** start recording ********
        }
    }
}
