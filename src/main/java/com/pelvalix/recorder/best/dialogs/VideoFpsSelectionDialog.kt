/*
 * Shows a modal frame-rate picker with six options (25, 30, 35, 40, 50 and 60), pre-selects the
 * option that matches the stored preference, and reports the confirmed choice as a string to a
 * listener. A caller first passes the listener through newInstance, which keeps it in the
 * companion object. onStart then sizes the window, and onViewCreated wires up the rows and
 * buttons. The current choice lives in a local string captured by every click handler, so the row
 * taps and the OK button share it without a field. The dialog reads the preference but never
 * writes it; saving the choice is left to whoever receives the callback.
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
import com.pelvalix.recorder.best.interfacess.VideoFpsSelectedListener

class VideoFpsSelectionDialog:DialogFragment() {

    /**
     * Stores the listener in the companion and returns a fresh dialog with no arguments, so the
     * listener is not tied to the returned instance. Every instance of this class reads whichever
     * listener was set last, and that listener stays set after the dialog is dismissed.
     */
    fun newInstance(listener: VideoFpsSelectedListener):VideoFpsSelectionDialog{
        video_fps_listener = listener;
        return VideoFpsSelectionDialog()
    }
    companion object{
        /**
         * Shared, nullable callback target. When it is null, confirming still dismisses the
         * dialog, but the safe call on it delivers nothing.
         */
        var video_fps_listener:VideoFpsSelectedListener? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_video_fps_selection, container)
    }

    override fun onStart() {
        super.onStart()
        // Skips resizing when the fragment is detached or its activity is closing, since
        // requireActivity throws when there is no host.
        if(isAdded&&!requireActivity().isFinishing){
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels
            // Width is 85 percent of the screen width in pixels, truncated to an int; for example,
            // 1080 px gives 918 px. The height follows the content.
            dialog!!.window!!.setLayout((width *.85).toInt(),WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the inflated layout's own shape and colour show
            // instead of the default dialog frame.
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps outside the dialog do not close it, so it ends only through Cancel, a confirmed OK
        // or the back key.
        dialog!!.setCanceledOnTouchOutside(false)
        val parent_cancel_fps_dialog = view.findViewById<ConstraintLayout>(R.id.parent_fps_dialog_cancel)
        val parent_ok_video_resolution = view.findViewById<ConstraintLayout>(R.id.parent_okay_fps_dialog)
        val parent_25_fps_selected = view.findViewById<ConstraintLayout>(R.id.parent_25_fps_selected)
        val parent_30_fps_selected = view.findViewById<ConstraintLayout>(R.id.parent_30_fps_selected)
        val parent_35_fps_selected = view.findViewById<ConstraintLayout>(R.id.parent_35_fps_selected)
        val parent_40_fps_selected = view.findViewById<ConstraintLayout>(R.id.parent_40_fps_selected)
        val parent_50_fps_selected = view.findViewById<ConstraintLayout>(R.id.parent_50_fps_selected)
        val parent_60_fps_selected = view.findViewById<ConstraintLayout>(R.id.parent_60_fps_selected)

        val iv_25_radio = view.findViewById<ImageView>(R.id.iv_25_radio)
        val iv_30_radio = view.findViewById<ImageView>(R.id.iv_30_radio)
        val iv_35_radio = view.findViewById<ImageView>(R.id.iv_35_radio)
        val iv_40_radio = view.findViewById<ImageView>(R.id.iv_40_radio)
        val iv_50_radio = view.findViewById<ImageView>(R.id.iv_50_radio)
        val iv_60_radio = view.findViewById<ImageView>(R.id.iv_60_radio)

        // Holds the pending choice: the pre-selection below and each row click overwrite it, and
        // OK reads it. It stays null when the stored value matches none of the six options.
        var result_value:String? = null
        // Falls back to "35" when no value is stored. The chain below compares exact strings, so a
        // stored value such as "24" or " 30" leaves all six icons unchanged and result_value null,
        // and OK then asks the user to make a selection.
        val fps = PrefUtils.readStringValue(requireActivity(),getString(R.string.fps_key),"35")

        //onload check for the value
        if(fps == "25"){
            iv_25_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "25" }
        else if(fps == "30"){
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "30" }
        else if(fps == "35"){
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "35" }
        else if(fps == "40"){
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "40" }
        else if(fps == "50"){
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "50" }
        else if(fps == "60"){
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_filled_radio);
            result_value = "60" }

        // Each row handler fills its own icon, empties the other five and records its value, so
        // exactly one icon is filled after any tap; tapping 25 and then 50 leaves result_value as
        // "50". Adding an option means updating every handler as well as the pre-selection chain.
        parent_25_fps_selected.setOnClickListener {
            iv_25_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "25" }
        parent_30_fps_selected.setOnClickListener {
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "30" }
        parent_35_fps_selected.setOnClickListener {
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "35" }
        parent_40_fps_selected.setOnClickListener {
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "40" }
        parent_50_fps_selected.setOnClickListener {
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_filled_radio);
            iv_60_radio.setImageResource(R.drawable.ic_empty_radio);
            result_value = "50" }
        parent_60_fps_selected.setOnClickListener {
            iv_25_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_30_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_35_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_40_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_50_radio.setImageResource(R.drawable.ic_empty_radio);
            iv_60_radio.setImageResource(R.drawable.ic_filled_radio);
            result_value = "60" }


        // Closes without calling the listener, so nothing is reported for this session.
        parent_cancel_fps_dialog.setOnClickListener {
            dialog!!.dismiss();
        }
        parent_ok_video_resolution.setOnClickListener {
            // A null or empty result_value shows a toast and keeps the dialog open; only a
            // non-empty choice goes on.
            if(result_value?.isNotEmpty()==true){
                dialog!!.dismiss();
                // The dialog is dismissed before the callback runs, and the value passed is the
                // bare string, such as "60", not a number. The !! is there because a captured var
                // cannot be smart-cast; the check above has already ruled out null.
                video_fps_listener?.onFpsSelecction(result_value!!)
            }else{
                Toast.makeText(context, "Make a selection", Toast.LENGTH_SHORT).show()
            }

        }
    }
}
