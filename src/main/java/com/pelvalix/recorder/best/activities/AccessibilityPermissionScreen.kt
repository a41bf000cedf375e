/*
 * Asks the user to grant the draw-over-other-apps permission, then sends them on to the next
 * screen. The Allow button checks Settings.canDrawOverlays and either opens the system overlay
 * settings for this package or calls startNewScreen. onActivityResult checks the permission again
 * when the user comes back. startNewScreen reads and updates the intro flag in MyPrefHelper to
 * choose between MainActivity and PurchasesActivity. Deny goes straight to MainActivity, and Back
 * asks before leaving the app.
 */
package com.pelvalix.recorder.best.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.databinding.ActivityAccessiblityPermissionBinding
import com.pelvalix.recorder.best.helpers.BaseActivity
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.recorderads.MyPrefHelper

class AccessibilityPermissionScreen : BaseActivity() {
    var intro_binding: ActivityAccessiblityPermissionBinding? = null
    /**
     * Set in onCreate; startNewScreen dereferences it with !!, so no click may reach that method
     * before onCreate has run.
     */
    private var prefHelper: MyPrefHelper? = null

    override fun onCreate(
        savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intro_binding = ActivityAccessiblityPermissionBinding.inflate(this.layoutInflater)
        setContentView(this.intro_binding!!.getRoot())
        MyFirebaseAnalytics.logEvent("Accessibility_Permission_Screen")
        this.prefHelper = MyPrefHelper.getPrefIns(this)
        // Deny skips the permission and opens MainActivity without a transition animation, closing
        // this screen so Back cannot return to it.
        intro_binding!!.parentDontAllowPermission.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Accessibility_Permission_Deny_Btn")
            val mainIntent = Intent(this@AccessibilityPermissionScreen, MainActivity::class.java)
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(mainIntent)
            finish()
        }
        intro_binding!!.parentAllowingAccessPermission.setOnClickListener{
            MyFirebaseAnalytics.logEvent("Accessibility_Permission_Allow_Btn")
            // If the permission is already granted, the settings round trip is skipped entirely.
            if (!Settings.canDrawOverlays(this@AccessibilityPermissionScreen)) {
                requestSystemWindowsPermission(1112)
            } else {
                startNewScreen()
            }
        }
    }
    /**
     * The "package:" Uri opens the overlay settings page for this app, and the outcome arrives in
     * onActivityResult.
     */
    fun requestSystemWindowsPermission(requestCode: Int) {
        startActivityForResult(
            Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName)),
            requestCode
        )
    }
    /**
     * requestCode and resultCode are not used; the decision rests only on a fresh canDrawOverlays
     * check, so returning without granting leaves the user here with a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(this.getApplicationContext(), "Permission is not granted", Toast.LENGTH_SHORT).show()
        } else {
            startNewScreen()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Back does not close the screen directly; it goes through a confirmation dialog.
     */
    override fun onBackPressed() {
       showAppExitDialog()
    }
    private fun showAppExitDialog(){
        val builder =  AlertDialog.Builder(this)
        val root : ViewGroup = findViewById(android.R.id.content)
        // The content root is passed only so the layout's params resolve; attachToRoot is false
        // because the dialog takes ownership of the view.
        val customView = LayoutInflater.from(this).inflate(R.layout.app_exit_dialog_content, root, false)
        builder.setView(customView)
        val appExitDialog = builder.create()
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        appExitDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        appExitDialog.show()
        val exitDialogParent : ConstraintLayout = customView.findViewById(R.id.okay_dialog_parent)
        // Confirming sends the user to the launcher home screen, then dismisses the dialog and
        // finishes this activity.
        exitDialogParent.setOnClickListener {
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent)
            appExitDialog.dismiss()
            finish()
        }
        val cancelDialogParent : ConstraintLayout = customView.findViewById(R.id.cancel_dialog_parent)
        cancelDialogParent.setOnClickListener {
            appExitDialog.dismiss()
        }
    }
    /**
     * Returning users (intro done) go straight to MainActivity. First-time users are marked
     * intro-done. If neither purchase flag is set and isProScreenOn is true, PurchasesActivity
     * opens with from_intro=true and this screen stays on the back stack; otherwise MainActivity
     * opens.
     */
    private fun startNewScreen() {
        if (prefHelper!!.isIntroDone) {
            startActivity(Intent(
                applicationContext,
                MainActivity::class.java
            ))
            finish()
        } else {
            // The flag is written before navigating, so the next pass through here takes the
            // direct MainActivity branch.
            prefHelper!!.isIntroDone = true
            if (!prefHelper!!.appPurchased
                && !prefHelper!!.appPurchasedForever
                && prefHelper!!.isProScreenOn!!) {
                startActivity(
                    Intent(
                        this@AccessibilityPermissionScreen,
                        PurchasesActivity::class.java
                    ).putExtra(
                        "from_intro",
                        true
                    )
                )
            } else {
                startActivity(Intent(
                    applicationContext,
                    MainActivity::class.java
                ))
                finish()
            }
        }
    }
}
