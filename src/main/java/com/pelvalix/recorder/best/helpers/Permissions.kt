/*
 * Runtime permission helpers. The simple checks report whether permissions are granted and treat
 * every permission as granted below API 23. The gallery check picks storage or media permissions
 * by API level. It then calls back at once, shows a rationale dialog that leads to this app's
 * settings page, or launches the caller's request launcher, whose result the caller handles.
 */
package com.pelvalix.recorder.best.helpers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.interfacess.GalleryPermissionCallback

object Permissions {

    fun isM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun hasGranted(grantResult: Int): Boolean {
        return grantResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Every result must be granted; an empty array returns true because the loop never runs.
     */
    fun hasGranted(grantResult: IntArray): Boolean {
        for (result in grantResult) {
            if (!hasGranted(result)) return false
        }
        return true
    }

    fun permissionHasGranted(
        context: Context, permission: String
    ): Boolean {
        // Below API 23 permissions are granted at install time, so true is returned without a
        // check.
        return if (isM()) hasGranted(context.checkSelfPermission(permission)) else true
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    fun hasSelfPermission(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (!permissionHasGranted(context, permission)) return false
        }
        return true
    }

    fun checkGalleryPermission(
        activity: Activity,
        galleryPermissionCallback: GalleryPermissionCallback,
        permReqLauncher: ActivityResultLauncher<Array<String>>
    ) {
        // Up to S_V2 (API 32), gallery access is checked through READ_EXTERNAL_STORAGE; later
        // versions use the media-specific permissions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The rationale shows only when the system reports an earlier denial. The dialog
                // sends the user to settings and does not request again, so the launcher is not
                // used on this path.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    showGalleryRationalePermission(activity)
                } else {
                    // Read and write are requested together. The outcome reaches the callback
                    // registered with permReqLauncher, not galleryPermissionCallback.
                    permReqLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            } else {
                galleryPermissionCallback.onGalleryPermissionGranted()
            }
        } else {
            // Only READ_MEDIA_IMAGES decides whether to ask; READ_MEDIA_VIDEO is requested
            // alongside it.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {

                    showGalleryRationalePermission(activity)
                } else {
                    permReqLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    )
                }
            } else {
                galleryPermissionCallback.onGalleryPermissionGranted()
            }
        }
    }

    /**
     * OK opens the app settings page and Cancel only closes the dialog; neither choice calls
     * galleryPermissionCallback.
     */
    private fun showGalleryRationalePermission(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.resources.getString(R.string.permission_needed))
            .setMessage(activity.resources.getString(R.string.permission_needed_to_perform_this_action))
            .setPositiveButton(activity.resources.getString(R.string.ok)) { _, _ ->
                openAppSettings(activity)
            }
            .setNegativeButton(activity.resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        builder.create().show()
    }

    private fun openAppSettings(activity: Activity) {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI built from this app's package name selects its page in the system
        // settings.
        settingsIntent.data = Uri.fromParts("package", activity.packageName, null)
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // These flags open settings as a separate task that is kept neither in the back stack nor
        // in the recents list.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        activity.startActivity(settingsIntent)
    }
}
