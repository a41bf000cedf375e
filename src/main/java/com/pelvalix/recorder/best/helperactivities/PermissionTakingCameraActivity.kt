/*
 * Starts the floating camera button service only once both the camera permission and the
 * draw-over-other-apps permission are held. onCreate checks the camera permission first and asks
 * for it if it is missing, then checks overlay access. Without overlay access it opens the system
 * overlay settings screen with request code 1117, and onActivityResult repeats the check on
 * return. Each path that reaches the service starts it only if it isn't already running, and then
 * finishes.
 */
package com.pelvalix.recorder.best.helperactivities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.Permissions
import com.pelvalix.recorder.best.helpers.askCameraPermission
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService

class PermissionTakingCameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (checkPermission(Constant.CAMERA_PERMISSION)) {
            if (Settings.canDrawOverlays(this)) {

                if (!(isMyServiceRunning(FloatingButtonCmeraService::class.java))) {
                    startService(Intent(this@PermissionTakingCameraActivity, FloatingButtonCmeraService::class.java))

                }
                finish()
            } else {
                requestSystemWindowsPermission(1117)
            }
        } else {
            // On denial this callback does nothing, so the screen stays open.
            askCameraPermission(granted = {
                if (it) {
                        if (Settings.canDrawOverlays(this)) {

                            if (!(isMyServiceRunning(FloatingButtonCmeraService::class.java))) {
                                startService(Intent(this@PermissionTakingCameraActivity, FloatingButtonCmeraService::class.java))

                            }
                            finish()
                        } else {
                            requestSystemWindowsPermission(1117)
                        }
                }
            })
        }


    }

    fun checkPermission(permision: Array<String>): Boolean {
        return Permissions.hasSelfPermission(this, permision)
    }

    /**
     * Does nothing if overlay access is already granted. The settings screen it opens targets the
     * package named in the Uri.
     */
    fun requestSystemWindowsPermission(requestCode: Int) {
        if (!Settings.canDrawOverlays(this)) {

            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + "com.go.video.recorder.screen.recorder.video.editor")
            )
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not consulted because the overlay settings screen reports no grant.
        // canDrawOverlays is read again instead, and if it is still false the activity simply
        // remains.
        if (requestCode == 1117 && Settings.canDrawOverlays(this)) {
            if (!(isMyServiceRunning(FloatingButtonCmeraService::class.java))) {
                startService(Intent(this@PermissionTakingCameraActivity, FloatingButtonCmeraService::class.java))
            }
            finish()
        }
    }

    //Tells whether service is running or not
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE leaves the returned list uncapped. The match below compares fully
        // qualified class names.
        val serviceInfo = manager.getRunningServices(Integer.MAX_VALUE)
        for (service in serviceInfo) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

}
