/*
 * Asks for the overlay permission through PermissionX and, once it is granted, shows the system
 * screen-capture consent screen. The Intent that screen returns is passed to onPermissionGranted,
 * and a refusal at either step calls onPermissionDenied.
 */
@file:JvmName("PermissionsKt")

package com.pelvalix.recorder.best.helpers

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

fun FragmentActivity.requestMediaProjectionPermission(onPermissionGranted: (mediaProjection: Intent) -> Unit, onPermissionDenied: () -> Unit) {
    val mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    // Activity result launchers must be registered before the activity reaches STARTED, so this
    // function has to be called early, for example in onCreate.
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
            // Permission granted
            val mediaProjection = result.data ?: return@registerForActivityResult
            onPermissionGranted.invoke(mediaProjection)
        } else {
            onPermissionDenied.invoke()
        }
    }
    PermissionX.init(this)
        .permissions(
            android.Manifest.permission.SYSTEM_ALERT_WINDOW
        )
        .request { allGranted, _, _ ->
            if (allGranted) {
                // The consent screen's result comes back through the launcher above; a result
                // other than RESULT_OK, or a missing Intent, ends in onPermissionDenied.
                val intent = mediaProjectionManager.createScreenCaptureIntent()
                activityResultLauncher.launch(intent)
            } else {
                onPermissionDenied.invoke()
            }
        }
}
