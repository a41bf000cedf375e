package com.pelvalix.recorder.best.helpers

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.permissionx.guolindev.PermissionX
import com.pelvalix.recorder.best.R
import org.jetbrains.anko.alert

/**
 * Set to true by every requestNotificationPermission call and never cleared here, so it only
 * records that a request was started at least once.
 */
var isShown = false
/**
 * Strings come from the receiver Context while the request is bound to activity; click gets true
 * only when every requested permission was granted.
 */
fun Context.requestNotificationPermission(activity: FragmentActivity, click: ((Boolean) -> Unit)? = null) {
    isShown = true
    PermissionX.init(activity)
        .permissions(Manifest.permission.POST_NOTIFICATIONS)
        .onExplainRequestReason { scope, deniedList ->
            val message = getString(R.string.permission_denied_msg)
            scope.showRequestReasonDialog(deniedList, message, "Ok", "Cancel")
        }.onForwardToSettings { scope, deniedList ->
            val message = getString(R.string.permission_denied_msg)
            scope.showForwardToSettingsDialog(deniedList, message, "Ok", "Cancel")
        }.request { allGranted, _, _ ->
            click?.invoke(allGranted)
        }
}

fun FragmentActivity.askCameraPermission(granted: ((Boolean) -> Unit)?) {
    // Runs whether the permission was already granted or just granted, so granted(true) can fire
    // without any dialog.
    askPermission(*Constant.CAMERA_PERMISSION) {
        granted?.invoke(true)
    }.onDeclined { e ->
        if (e.hasDenied()) {
            alert(R.string.camera_permission_body, R.string.camera_permission_denied) {
                positiveButton ("Ask Again"){
                    e.askAgain()
                    it.dismiss()
                }
                negativeButton (android.R.string.cancel){
                    // Only this button reports false; a forever denial opens Settings and granted
                    // is never invoked for it.
                    granted?.invoke(false)
                }
            }.show()
        }

        // Not an else branch: if some permissions are denied and others forever denied, both the
        // dialog and Settings are opened.
        if (e.hasForeverDenied()) {
            //the list of forever denied permissions, user has check 'never ask again'
            // you need to open setting manually if you really need it
            e.goToSettings()
        }
    }
}
/**
 * Same flow as askCameraPermission, for Constant.WRITE_STORAGE_PERMISSION.
 */
fun FragmentActivity.askStoragePermission(granted: ((Boolean) -> Unit)?) {
    askPermission(*Constant.WRITE_STORAGE_PERMISSION) {
        granted?.invoke(true)
     //all permissions already granted or just granted
    }.onDeclined { e ->
        if (e.hasDenied()) {
            alert(R.string.storage_permission_body, R.string.storage_permission_denied) {
                positiveButton ("Ask Again"){
                    e.askAgain()
                    it.dismiss()
                }
                negativeButton (android.R.string.cancel){
                    granted?.invoke(false)
                }
            }.show()
        }

        if (e.hasForeverDenied()) {
            //the list of forever denied permissions, user has check 'never ask again'
            // you need to open setting manually if you really need it
            e.goToSettings()
        }
    }
}

/**
 * Same flow as askCameraPermission, for Constant.MICROPHONE_PERMISSION.
 */
fun FragmentActivity.askRecordAudioPermission(granted: ((Boolean) -> Unit)?) {
    askPermission(*Constant.MICROPHONE_PERMISSION) {
        granted?.invoke(true)
    }.onDeclined { e ->
        if (e.hasDenied()) {
            alert(R.string.microphone_permission_body, R.string.microphone_permission_denied) {
                positiveButton ("Ask Again"){
                    e.askAgain()
                    it.dismiss()
                }
                negativeButton (android.R.string.cancel){
                    granted?.invoke(false)
                }
            }.show()

        }
        if (e.hasForeverDenied()) {
            //the list of forever denied permissions, user has check 'never ask again'
            // you need to open setting manually if you really need it
            e.goToSettings()
        }
    }
}

/**
 * Same flow as askCameraPermission, for Constant.NOTIF_PERMISSION.
 */
fun FragmentActivity.askNotificationPermission(granted: ((Boolean) -> Unit)?) {
    askPermission(*Constant.NOTIF_PERMISSION) {
        granted?.invoke(true)
    }.onDeclined { e ->
        if (e.hasDenied()) {
            alert(R.string.notification_permission_body, R.string.notif_permission_denied) {
                positiveButton ("Ask Again"){
                    e.askAgain()
                    it.dismiss()
                }
                negativeButton (android.R.string.cancel){
                    granted?.invoke(false)
                }
            }.show()

        }
        if (e.hasForeverDenied()) {
            //the list of forever denied permissions, user has check 'never ask again'
            // you need to open setting manually if you really need it
            e.goToSettings()
        }
    }
}

/**
 * task always runs on the main thread, even when called from a background thread. No handle is
 * returned, so the post cannot be removed and runs after delayInMillis (300 ms by default) even if
 * its screen is gone.
 */
fun withDelay(delayInMillis: Long = 300L, task: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        task.invoke()
    }, delayInMillis)
}
