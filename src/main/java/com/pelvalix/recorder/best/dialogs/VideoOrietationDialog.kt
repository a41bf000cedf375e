/*
 * Shows a modal picker for video orientation with three options (auto, landscape and portrait),
 * pre-selects the stored preference, and hands the confirmed string to a listener kept in the
 * companion object. The choice is held in a local variable shared by the row click handlers and
 * the OK handler, and Cancel closes the dialog without a callback. The dialog reads the preference
 * but does not write it.
 */
package com.pelvalix.recorder.best.dialogs

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.interfacess.VideoOrientationSelectedListener

class VideoOrietationDialog:DialogFragment() {

    /**
     * Sets the shared listener in the companion and returns a new dialog with no arguments, so any
     * instance reads the most recently set listener.
     */
    public fun newInstance(listener: VideoOrientationSelectedListener):VideoOrietationDialog{
        video_orientation_listener  = listener
        return VideoOrietationDialog()
    }
    companion object{
        var video_orientation_listener:VideoOrientationSelectedListener?= null
    }

    /**
     * Adds nothing beyond the base DialogFragment setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_video_orientation, container);
    }

    /**
     * Sizes the window to 85 percent of the screen width, truncated to an int (for example, 720 px
     * gives 612 px), with the height following the content. A transparent background lets the
     * layout's own background show.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        dialog!!.window!!.setLayout((width *.85).toInt(),WindowManager.LayoutParams.WRAP_CONTENT);
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps do not dismiss the dialog; it closes through Cancel, a confirmed OK or the
        // back key.
        dialog!!.setCanceledOnTouchOutside(false)
        val parent_cancel_video_orientation = view.findViewById<ConstraintLayout>(R.id.parent_cancel_video_orientation)
        val parent_ok_video_orientation = view.findViewById<ConstraintLayout>(R.id.parent_ok_video_orientation)
        val parent_auto_selected = view.findViewById<ConstraintLayout>(R.id.parent_auto_selected)
        val parent_lanscape_selected = view.findViewById<ConstraintLayout>(R.id.parent_lanscape_selected)
        val parent_portrait_selected = view.findViewById<ConstraintLayout>(R.id.parent_portrait_selected)
        val iv_auto_radio = view.findViewById<ImageView>(R.id.iv_auto_radio)
        val iv_landscape_radio = view.findViewById<ImageView>(R.id.iv_landscape_radio)
        val iv_portrait_radio = view.findViewById<ImageView>(R.id.iv_portrait_radio)
        // Pending choice shared with the handlers below. It stays null if the stored value is not
        // exactly "auto", "landscape" or "portrait"; for example, "Portrait" matches nothing, and
        // no icon is changed.
        var result_value :String? = null;
        // Defaults to "auto" when nothing is stored.
        val orientation = PrefUtils.readStringValue(requireActivity(),getString(R.string.orientation_key),"auto");
        if(orientation == "auto"){
            iv_auto_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_landscape_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_portrait_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "auto"}
        else if(orientation == "landscape"){
            iv_auto_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_landscape_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_portrait_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "landscape"}
        else if(orientation == "portrait"){
            iv_auto_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_landscape_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_portrait_radio.setImageResource(R.drawable.ic_filled_radio);
            result_value = "portrait"}

        // Each row fills its own icon, empties the other two and then records its value, which
        // keeps a single icon filled.
        parent_auto_selected.setOnClickListener {
            iv_auto_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_landscape_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_portrait_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "auto"
        }
        parent_lanscape_selected.setOnClickListener {
            iv_auto_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_landscape_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_portrait_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "landscape"
        }
        parent_portrait_selected.setOnClickListener {
            iv_auto_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_landscape_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_portrait_radio.setImageResource(R.drawable.ic_filled_radio);
            result_value = "portrait"
        }
        parent_cancel_video_orientation.setOnClickListener {
            dialog!!.dismiss();
        }
        parent_ok_video_orientation.setOnClickListener {
            // A null or empty choice shows a toast and leaves the dialog open. Otherwise the
            // dialog closes first, then passes the string to the listener if one is set.
            if(result_value?.isNotEmpty()==true){
                dialog!!.dismiss();
                video_orientation_listener?.onVideoOrientationSelected(result_value!!)
            }else{
                Toast.makeText(context, "Make a selection", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
