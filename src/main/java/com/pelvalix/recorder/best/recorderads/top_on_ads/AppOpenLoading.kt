/*
 * Shows a full-screen, non-cancelable white dialog holding the inflated background layout.
 * showDialog shows it and scales its content in from half size, and dismiss closes it only when it
 * is showing and the owning activity is not finishing.
 */
package com.pelvalix.recorder.best.recorderads.top_on_ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.pelvalix.recorder.best.databinding.CustomBackgroundLayoutBinding

class AppOpenLoading(private val context: Activity) : Dialog(context) {
    private lateinit var binding: CustomBackgroundLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomBackgroundLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // The back key and outside taps cannot close the dialog, so only a dismiss call ends it.
        setCancelable(false)
    }

    fun showDialog(){
        show()
        // Scales from 50% to 100% in both directions around the view's centre (pivot 0.5 relative
        // to itself) over 1000 ms.
        val scaleAnim = ScaleAnimation(
            0.5f, 1f,
            0.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnim.duration = 1000
        binding.root.startAnimation(scaleAnim)
    }

    override fun dismiss() {
        try {
            // Skips the call when the dialog is not showing or the activity is finishing, and any
            // exception from super.dismiss is caught and dropped.
            if (isShowing && !context.isFinishing){
                super.dismiss()
            }
        }catch (exception:Exception){
            exception.message
        }
    }
}
