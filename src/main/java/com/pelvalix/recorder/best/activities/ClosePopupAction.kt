package com.pelvalix.recorder.best.activities

class ClosePopupAction(val isAdDisplayed:Boolean, val self:MainActivity):(() -> Unit) {
    override fun invoke() {
        // A displayed ad resets the shared ad counter to 0.
        if (isAdDisplayed) {
            MainActivity.adsCounter = 0
        }
        // the dialog is lateinit and may not have been created yet
        val dialog = try {
            self.dialog
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        dialog?.dismiss()
    }
}
