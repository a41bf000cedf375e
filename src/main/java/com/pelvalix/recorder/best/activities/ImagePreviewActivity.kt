/*
 * Shows one image file full-screen and lets the user share or delete it. The path comes from an
 * intent extra keyed by R.string.open_image_key, Glide loads it into the zoom view, and the screen
 * closes at once if no path arrived. Deletion passes through a confirmation dialog and then
 * deleteFile. On Android Q and later, deleteFile removes the MediaStore entry through ImageUtils;
 * on older versions it deletes the File directly. If the Q path throws
 * RecoverableSecurityException, a system consent prompt runs under request code 1001 and
 * onActivityResult retries using mFilePath. Each successful delete finishes the screen and
 * broadcasts "update_ui_image".
 */
package com.pelvalix.recorder.best.activities

import android.app.RecoverableSecurityException
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityImagePreviewBinding
import com.pelvalix.recorder.best.helpers.BaseActivity
import com.pelvalix.recorder.best.helpers.ImageUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.UI

import java.io.File

class ImagePreviewActivity : BaseActivity() {
    /**
     * Null when the extra is missing; the share and delete buttons and the consent retry all read
     * it again.
     */
    var mFilePath : String? = null
    var preview_binding: ActivityImagePreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview_binding= ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(preview_binding!!.getRoot())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On P and later the window extends into the display cutout, so the image can fill the
            // screen while onResume hides the system UI.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        MyFirebaseAnalytics.logEvent("Image_Preview_Screen")
        val intent = getIntent()
        if (intent != null) {
            intent.getExtras()?.let {
                mFilePath = it.getString(this.getString(R.string.open_image_key), null)
            }
        }
        // view holds Glide's target only when a path exists; null means there is nothing to show.
        val view = mFilePath?.let {
            Glide.with(this.getApplicationContext())
                .load(it)
                .into(preview_binding!!.myZoomageView)
        }
        // With no path the screen closes and broadcasts update_ui_image, so listeners can refresh.
        if (view == null) {
            finish()
            sendBroadcast(Intent("update_ui_image"))
        }
        preview_binding!!.ivDeleteImg.setOnClickListener {
            mFilePath?.let {
                MyFirebaseAnalytics.logEvent("Img_Preview_Delete_Btn")
                confirmSingPhotoDelete(File(it))
            }
        }
        preview_binding!!.ivShareImg.setOnClickListener {
            // Builds an ACTION_SEND chooser with a FileProvider content Uri and a read grant; any
            // failure, including getUriForFile throwing, is swallowed and the tap does nothing.
            mFilePath?.let { path ->
                MyFirebaseAnalytics.logEvent("Img_Preview_Share_Btn")
                try {
                    startActivity(
                        Intent.createChooser(
                            Intent()
                                .setAction(Intent.ACTION_SEND)
                                .setType("image/*")
                                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .putExtra(
                                    "android.intent.extra.STREAM",
                                    FileProvider.getUriForFile(
                                        this@ImagePreviewActivity,
                                        "com.go.video.recorder.screen.recorder.video.editor.provider",
                                        File(path as String)
                                    ) as Parcelable
                                ),
                            this@ImagePreviewActivity.getString(R.string.share_intent_notification_title)
                        )
                    )
                } catch (e: java.lang.Exception) {
                }
            }
        }
        preview_binding!!.ivBackImg.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Img_Preview_Back_Btn")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        UI.hideSystemUI(this@ImagePreviewActivity)
    }
    /**
     * The dialog cannot be cancelled by tapping outside, so only Yes deletes and only No closes
     * it; quantity 1 selects the singular plural strings. Exceptions while building or showing it
     * are swallowed.
     */
    fun confirmSingPhotoDelete(mFile : File) {
        try {
            AlertDialog.Builder(this, R.style.MyDialogTheme).setTitle(
                this.resources.getQuantityString(
                    R.plurals.delete_photo_alert_title,
                    1
                )
            ).setMessage(this.resources.getQuantityString(R.plurals.delete_photo_alert_message, 1))
                .setCancelable(false)
                .setPositiveButton(
                    android.R.string.yes
                ) { dialog, which -> delecteSignlePhotoo(mFile) }
                .setNegativeButton(
                    android.R.string.no
                ) { dialog, which -> }.show().let {
                    // Button colours are set after show() because AlertDialog creates its buttons
                    // only when shown.
                    it.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(-0x1000000)
                    it.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(-0x1000000)
                }
        } catch (e: java.lang.Exception) {
        }
    }
    fun delecteSignlePhotoo(mFile: File) {
        deleteFile(mFile)
    }
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The user granted write access to the media item; retry the deletion
        if (requestCode == 1001 && resultCode == RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The retry rebuilds the File from mFilePath rather than reusing the earlier argument;
            // here they match, since the delete button builds its File from the same field.
            handleFileDeletionQOrHigher(
                File(mFilePath!!)
            )
        }
    }
    /**
     * Routes by API level. Only the Q-and-later branch can raise the consent flow; the legacy
     * branch reports failure silently.
     */
    fun deleteFile(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                handleFileDeletionQOrHigher(file)
            } catch (recoverableSecurityException: RecoverableSecurityException) {
                handleRecoverableSecurityException(recoverableSecurityException, file)
            }
        } else {
            handleFileDeletionLegacy(file)
        }
    }

    /**
     * Looks up the MediaStore Uri for the path and deletes through the content resolver. If no Uri
     * is found or deletion returns false, nothing happens and the screen stays open.
     */
    private fun handleFileDeletionQOrHigher(file: File) {
        val filePath = file.path
        val imageUtils = ImageUtils()
        val mediaUri = imageUtils.getMediaUriByFilePath(this, filePath, 1)
        if (mediaUri != null) {
            if(ImageUtils().deleteMediaFile(
                    contentResolver,
                    mediaUri
                )){
                finish()
                sendBroadcast(Intent("update_ui_image"))
            }
        }
    }

    private fun handleRecoverableSecurityException(securityException: RecoverableSecurityException, file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The exception carries a system-provided IntentSender. Launching it shows the consent
            // prompt, and the answer comes back to onActivityResult with code 1001.
            val intentSender = securityException.userAction.actionIntent.intentSender
            startIntentSenderForResult(intentSender, 1001, null, 0, 0, 0, null)
        }
    }

    /**
     * Pre-Q devices delete the path directly with File.delete, with no MediaStore lookup or
     * consent step.
     */
    private fun handleFileDeletionLegacy(file: File) {
        // The screen closes and broadcasts only when the file was actually removed.
        if (file.delete()) {
            finish()
            sendBroadcast(Intent("update_ui_image"))
        }
    }
}
