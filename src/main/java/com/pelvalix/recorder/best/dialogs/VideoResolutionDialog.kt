/*
 * Shows a dialog where the user picks one of five recording resolutions (360, 720, 1080, 1440 or
 * 2048) and hands the chosen value, as a string, to a VideoResolutionSelectedListener.
 * onViewCreated reads the stored choice through PrefUtils and fills the matching radio image. Each
 * row's click handler then checks the row's value against the display's real width in pixels from
 * getNativeRes. For 1080 and above, the handler also checks the purchase flags in MyPrefHelper.
 * The local resultValue is shared by every handler and is what OK submits, and onCreate must run
 * before any click because it fills mActivity, which getRealDisplayMetrics dereferences.
 */
package com.pelvalix.recorder.best.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.interfacess.VideoResolutionSelectedListener
import com.pelvalix.recorder.best.recorderads.MyPrefHelper

/**
 * The three constructor values are only present when the dialog is built through newInstance; an
 * instance created with the no-argument constructor gets mActivity and the listener in onCreate
 * instead.
 */
class VideoResolutionDialog(
    var mActivity: Activity? = null,
    val appPurchased: Boolean = false,
    var video_resolution_listener: VideoResolutionSelectedListener? = null ) : DialogFragment() {


    companion object{

        /**
         * Passes the three arguments straight to the constructor. A dialog that the fragment
         * manager rebuilds (rotation, process restore) takes its activity and parent fragment.
         */
        fun newInstance(mActivity: Activity, appPurchased: Boolean, voice_enable_listener: VideoResolutionSelectedListener) : VideoResolutionDialog{
            return VideoResolutionDialog(mActivity, appPurchased, voice_enable_listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Fills the fields left null by a no-argument construction; an instance built through
        // newInstance keeps the values it was given.
        if (mActivity == null) mActivity = requireActivity()
        // The safe cast yields null when there is no parent fragment or it does not implement the
        // listener; OK then just dismisses without reporting the choice.
        if (video_resolution_listener == null) video_resolution_listener = parentFragment as? VideoResolutionSelectedListener
    }

    @Nullable
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_video_resolution, container)
    }


    override fun onStart(){
        super.onStart()
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val height = dm.heightPixels
        val width = dm.widthPixels
        // Width is 85% of the window's display width, for example 1080 px gives 918 px, while the
        // height wraps the inflated layout.
        dialog!!.window!!.setLayout((width * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Replaces the window's default background with transparent so only the inflated layout is
        // drawn.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps outside the dialog do not close it, so a stray tap cannot discard a choice in
        // progress.
        dialog!!.setCanceledOnTouchOutside(false)

        // Holds the current choice for all click handlers; it stays null when the stored value
        // matches none of the five, and OK then asks for a selection.
        var resultValue: String? = null

        // Only used to preselect a row; this dialog never writes the preference, the listener
        // receives the value instead. A missing key falls back to "720".
        val resolution = PrefUtils.readStringValue(requireActivity(), getString(R.string.res_key), "720")

        val parent_cancel = view.findViewById<ConstraintLayout>(R.id.parent_cancel_video_resolution)
        val parent_ok = view.findViewById<ConstraintLayout>(R.id.parent_ok_video_resolution)
        val parent_360 = view.findViewById<ConstraintLayout>(R.id.parent_three_sixty)
        val parent_720 = view.findViewById<ConstraintLayout>(R.id.parent_seventwenty)
        val parent_1080 = view.findViewById<ConstraintLayout>(R.id.parent_onethousandtwenty)
        val parent_1440 = view.findViewById<ConstraintLayout>(R.id.parent_fourteentousandfourty)
        val parent_2048 = view.findViewById<ConstraintLayout>(R.id.parent_twokresolution)
        val radio_360 = view.findViewById<ImageView>(R.id.iv_360_radio)
        val radio_720 = view.findViewById<ImageView>(R.id.iv_720_radio)
        val radio_1080 = view.findViewById<ImageView>(R.id.iv_1080_radio)
        val radio_1440 = view.findViewById<ImageView>(R.id.iv_1440_radio)
        val radio_2048 = view.findViewById<ImageView>(R.id.iv_2048_radio)


         // Each branch fills exactly one radio image and empties the other four; the stored value
         // is shown without a width or purchase check, which OK repeats before submitting.
         if (resolution.equals("360")){
            radio_360.setImageResource(R.drawable.ic_filled_radio)
             radio_720.setImageResource(R.drawable.ic_empty_radio)
             radio_1080.setImageResource(R.drawable.ic_empty_radio)
             radio_1440.setImageResource(R.drawable.ic_empty_radio)
             radio_2048.setImageResource(R.drawable.ic_empty_radio)
             resultValue = "360"
        }else if (resolution.equals("720")){
             radio_360.setImageResource(R.drawable.ic_empty_radio)
             radio_720.setImageResource(R.drawable.ic_filled_radio)
             radio_1080.setImageResource(R.drawable.ic_empty_radio)
             radio_1440.setImageResource(R.drawable.ic_empty_radio)
             radio_2048.setImageResource(R.drawable.ic_empty_radio)
             resultValue = "720"
        }else if (resolution.equals("1080")){
             radio_360.setImageResource(R.drawable.ic_empty_radio)
             radio_720.setImageResource(R.drawable.ic_empty_radio)
             radio_1080.setImageResource(R.drawable.ic_filled_radio)
             radio_1440.setImageResource(R.drawable.ic_empty_radio)
             radio_2048.setImageResource(R.drawable.ic_empty_radio)
             resultValue = "1080"
        }else if (resolution.equals("1440")){
             radio_360.setImageResource(R.drawable.ic_empty_radio)
             radio_720.setImageResource(R.drawable.ic_empty_radio)
             radio_1080.setImageResource(R.drawable.ic_empty_radio)
             radio_1440.setImageResource(R.drawable.ic_filled_radio)
             radio_2048.setImageResource(R.drawable.ic_empty_radio)
             resultValue = "1440"
        }else if (resolution.equals("2048")){
             radio_2048.setImageResource(R.drawable.ic_filled_radio)
             radio_360.setImageResource(R.drawable.ic_empty_radio)
             radio_720.setImageResource(R.drawable.ic_empty_radio)
             radio_1080.setImageResource(R.drawable.ic_empty_radio)
             radio_1440.setImageResource(R.drawable.ic_empty_radio)
             resultValue = "2048"
        }


        parent_360.setOnClickListener {
            val deviceHeightValue = getNativeRes()
            // getNativeRes gives the real display width, not the height, so for example a display
            // 720 px wide accepts 360 and 720 but rejects 1080 and above.
            if (deviceHeightValue.toInt() < 360){
                Toast.makeText(activity, "Your device is not supported for this resolution", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            radio_360.setImageResource(R.drawable.ic_filled_radio)
            radio_720.setImageResource(R.drawable.ic_empty_radio)
            radio_1080.setImageResource(R.drawable.ic_empty_radio)
            radio_1440.setImageResource(R.drawable.ic_empty_radio)
            radio_2048.setImageResource(R.drawable.ic_empty_radio)
            // 360 and 720 have no purchase gate; only the width check can refuse them.
            resultValue = "360"
        }

        parent_720.setOnClickListener {
            val deviceHeightValue = getNativeRes()
            if (deviceHeightValue.toInt() < 720){
                Toast.makeText(activity, "Your device is not supported for this resolution", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            radio_360.setImageResource(R.drawable.ic_empty_radio)
            radio_720.setImageResource(R.drawable.ic_filled_radio)
            radio_1080.setImageResource(R.drawable.ic_empty_radio)
            radio_1440.setImageResource(R.drawable.ic_empty_radio)
            radio_2048.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "720"
        }

        parent_1080.setOnClickListener {
            val deviceHeightValue = getNativeRes()
            if (deviceHeightValue.toInt() < 1080){
                Toast.makeText(activity, "Your device is not supported for this resolution", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }else if (!MyPrefHelper.getPrefIns(context).appPurchased && !MyPrefHelper.getPrefIns(context).appPurchasedForever && MyPrefHelper.getPrefIns(context).isProScreenOn) {
                startActivity(Intent(mActivity, PurchasesActivity::class.java))
            }else {
                radio_360.setImageResource(R.drawable.ic_empty_radio)
                radio_720.setImageResource(R.drawable.ic_empty_radio)
                radio_1080.setImageResource(R.drawable.ic_filled_radio)
                radio_1440.setImageResource(R.drawable.ic_empty_radio)
                radio_2048.setImageResource(R.drawable.ic_empty_radio)
                resultValue = "1080"
            }
        }

        // Same width check and purchase gate as the 1080 row, with 1440 as the limit.
        parent_1440.setOnClickListener {
            val deviceHeightValue = getNativeRes()
            if (deviceHeightValue.toInt() < 1440){
                Toast.makeText(activity, "Your device is not supported for this resolution", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }else if (!MyPrefHelper.getPrefIns(context).appPurchased && !MyPrefHelper.getPrefIns(context).appPurchasedForever && MyPrefHelper.getPrefIns(context).isProScreenOn) {
                startActivity(Intent(mActivity, PurchasesActivity::class.java))
            }else {
                radio_360.setImageResource(R.drawable.ic_empty_radio)
                radio_720.setImageResource(R.drawable.ic_empty_radio)
                radio_1080.setImageResource(R.drawable.ic_empty_radio)
                radio_1440.setImageResource(R.drawable.ic_filled_radio)
                radio_2048.setImageResource(R.drawable.ic_empty_radio)
                resultValue = "1440"
            }
        }

        // Same width check and purchase gate as the 1080 row, with 2048 as the limit.
        parent_2048.setOnClickListener {
        val deviceHeightValue = getNativeRes()
        if (deviceHeightValue.toInt() < 2048){
            Toast.makeText(activity, "Your device is not supported for this resolution", Toast.LENGTH_LONG).show()
            return@setOnClickListener
        }else if (!MyPrefHelper.getPrefIns(context).appPurchased && !MyPrefHelper.getPrefIns(context).appPurchasedForever && MyPrefHelper.getPrefIns(context).isProScreenOn) {
            startActivity(Intent(mActivity, PurchasesActivity::class.java))
        }else {
            radio_2048.setImageResource(R.drawable.ic_filled_radio)
            radio_360.setImageResource(R.drawable.ic_empty_radio)
            radio_720.setImageResource(R.drawable.ic_empty_radio)
            radio_1080.setImageResource(R.drawable.ic_empty_radio)
            radio_1440.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "2048"
        }
    }

        // Dismisses without calling the listener, so nothing is submitted and the stored
        // resolution is left as it was.
        parent_cancel.setOnClickListener {
            dialog!!.dismiss()
        }

        parent_ok.setOnClickListener {
            // An empty string is treated like null and shows the "Make a selection" toast.
            if (resultValue != null && resultValue!!.isNotEmpty()){

                val deviceHeightValue = getNativeRes()
                val heightSelected = resultValue!!.toInt()
                // Repeats the width check because resultValue may still be the preselected stored
                // value, which no click handler has checked; for example a stored "1440" on a
                // display 1080 px wide shows the toast and keeps the dialog open.
                if (deviceHeightValue.toInt() < heightSelected){
                    Toast.makeText(activity, "Your device is not supported for this resolution", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                // Dismisses first, then notifies; with a null listener the choice is not reported
                // anywhere.
                dialog!!.dismiss()
                video_resolution_listener?.onVideoResolutionSubmitted(resultValue!!)
            }else{
                Toast.makeText(context, "Make a selection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the real display width in pixels as a decimal string; every caller converts it back
     * with toInt() before comparing.
     */
    fun getNativeRes(): String {
        val dm = getRealDisplayMetrics()
        return getScreenWidth(dm).toString()
    }

    private fun getScreenWidth(displayMetrics: DisplayMetrics): Int {
        return displayMetrics.widthPixels
    }

    /**
     * getRealMetrics reports the full display size, including areas used by system bars, unlike
     * getMetrics in onStart; it needs mActivity, which onCreate guarantees is set.
     */
    private fun getRealDisplayMetrics(): DisplayMetrics {

        val displayMetrics = DisplayMetrics()
        val windowManager = mActivity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics
    }

}
