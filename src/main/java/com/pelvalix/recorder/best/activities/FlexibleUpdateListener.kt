/*
 * Takes update info from AppUpdateManager and starts a flexible in-app update flow only when an
 * update is available and flexible updates are allowed; otherwise it does nothing.
 */
package com.pelvalix.recorder.best.activities

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class FlexibleUpdateListener(
    private val appUpdateManager: AppUpdateManager, private val self: MainActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                AppUpdateType.FLEXIBLE
            )
        ) {
            try {
                // The outcome of the flow comes back to MainActivity as an activity result, with
                // SUCCESS_CODE as the request code.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    self,
                    self.SUCCESS_CODE
                )
            } catch (e: IntentSender.SendIntentException) {
                // If the intent fails to send, the error is only logged, so no update starts and
                // the activity carries on.
                e.printStackTrace()
            }
        }
    }

}
