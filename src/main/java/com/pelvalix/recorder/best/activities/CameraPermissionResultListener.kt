/*
 * Handles the camera permission result. When permission is granted, it toggles
 * FloatingButtonCmeraService, stopping the service if the activity reports it running and starting
 * it otherwise. It also swaps the overlay icon to match. When permission is denied, it only shows
 * a short toast.
 */
package com.pelvalix.recorder.best.activities

import android.content.Intent
import android.widget.Toast
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService

class CameraPermissionResultListener(private val self: MainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // The icon is set right after the start or stop call, so it shows the requested state
            // rather than one the service has confirmed.
            if (self.isMyServiceRunning(FloatingButtonCmeraService::class.java)) {
                val intent = Intent(self, FloatingButtonCmeraService::class.java)
                self.stopService(intent)
                self.main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_disable_main)
            } else {
                val intent = Intent(self, FloatingButtonCmeraService::class.java)
                self.startService(intent)
                self.main_binding.mainContent.ivActionCamOverlay.setBackgroundResource(R.drawable.ic_cam_overlay_enable_main)
            }
        } else {
            Toast.makeText(
                self,
                self.getString(R.string.camera_permission_denied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
