/*
 * Handles the answer from the notification permission dialog. If it is granted, it starts the
 * bubble service when no instance exists, notifies observers with ShowService and clears
 * dontShowNOtifDialogAgain. If it is denied, it sets that flag instead.
 */
package com.pelvalix.recorder.best.activities

import androidx.appcompat.app.AlertDialog
import com.pelvalix.recorder.best.events.ObserverUtils
import com.pelvalix.recorder.best.events.ShowService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService

class NotificationPermissionDialogCallback(val self: MainActivity, val alertDialog: AlertDialog) :
    ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        if (p1) {
            if (FloatingRecordingOptionBubleService.getInstance() == null) {
                self.startService()
            }
            ObserverUtils.getInstance().notifyObservers(ShowService())
            self.dontShowNOtifDialogAgain = false
        } else {
            self.dontShowNOtifDialogAgain = true
        }
        // The dialog is dismissed in both branches.
        alertDialog.dismiss()
    }
}
