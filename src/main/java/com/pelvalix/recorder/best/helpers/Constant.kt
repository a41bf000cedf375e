package com.pelvalix.recorder.best.helpers

import android.Manifest

/**
 * App-wide flags shared by the screens, services and ad managers, and the permission sets asked
 * for by PermissionExtension.
 */
class Constant {
    companion object {
        /** True while an app-open ad is on screen. */
        @JvmField
        var isAppOpenShowing = false

        /** True while an interstitial ad is on screen. */
        @JvmField
        var isIntertialShowing = false

        /** Whether returning to the app may show an app-open ad. */
        @JvmField
        var isToShowOpenApp = false

        var showAppOpen = false

        val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)
        val WRITE_STORAGE_PERMISSION = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val MICROPHONE_PERMISSION = arrayOf(Manifest.permission.RECORD_AUDIO)
        val NOTIF_PERMISSION = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    }
}
