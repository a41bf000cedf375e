/*
 * A full-screen dialog that explains why microphone access is needed. Its okay area asks for the
 * record-audio permission, and its deny area closes the screen without asking.
 */
package com.pelvalix.recorder.best.helperactivities

import android.os.Bundle
import android.widget.Toast
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.DialogMicrophonePermissionBinding
import com.pelvalix.recorder.best.helpers.BaseActivity
import com.pelvalix.recorder.best.helpers.askRecordAudioPermission

class MicPermissionActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is wired, which is why the later !! accesses hold.
     */
    var rec_completed_dialog_binding: DialogMicrophonePermissionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rec_completed_dialog_binding = DialogMicrophonePermissionBinding.inflate(layoutInflater)
        setContentView(rec_completed_dialog_binding!!.root)

        // Inside with, the binding is the receiver, so this@MicPermissionActivity is needed to
        // reach the activity itself.
        with(rec_completed_dialog_binding!!) {
            okayMicrophonePermissionDialogParent.setOnClickListener {
                // Granting closes the screen. A denial only shows a toast, so the user can
                // tap okay again.
                this@MicPermissionActivity.askRecordAudioPermission { granted ->
                    if (granted)
                        finish()
                    else
                        Toast.makeText(
                            this@MicPermissionActivity,
                            getString(R.string.microphone_permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }

            // Leaves without making a request, so the permission state stays as it was.
            denyMicrophonePermissionDialogParent.setOnClickListener {
                finish()
            }
        }

    }
}
