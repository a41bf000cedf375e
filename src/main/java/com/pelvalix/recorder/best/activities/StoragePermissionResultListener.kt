/*
 * If storage permission is granted, launches StartRecorderActivity in a new task with a custom
 * start-recording action through Utils.startActivityAllStage. If it is denied, shows a short
 * toast.
 */
package com.pelvalix.recorder.best.activities

import android.content.Intent
import android.widget.Toast
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.helperactivities.StartRecorderActivity
import com.pelvalix.recorder.best.helpers.Utils

class StoragePermissionResultListener(val self: MainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val intent2 = Intent(self, StartRecorderActivity::class.java)
            intent2.action = "action.startrecording_from_notify"
            // Assigning flags overwrites rather than adds, so FLAG_ACTIVITY_NEW_TASK becomes the
            // only flag on this intent.
            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Utils.startActivityAllStage(self, intent2)
        } else {
            Toast.makeText(
                self,
                self.getString(R.string.storage_permission_denied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
