/*
 * Shows a dialog for choosing a recording countdown of 1, 3, 5, 7 or 10 seconds and passes the
 * choice, as a string, to a listener. Callers get an instance from newInstance, which first stores
 * the listener in the shared companion field. onStart sets the window's width and background.
 * onViewCreated reads the stored countdown through PrefUtils, marks the matching radio image and
 * keeps the choice in a local variable that the row click handlers change. The Okay handler
 * dismisses the dialog and reports that value. The dialog reads the stored value but never writes
 * it.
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
import com.pelvalix.recorder.best.interfacess.VideoCountdownTimerListener

class VideoCountdownTimerDialog : DialogFragment() {

    companion object {
        /**
         * Shared by every instance of this dialog and set by newInstance, so the listener from the
         * latest newInstance call gets every selection until a dialog is destroyed, which clears it.
         * It is not saved in the fragment arguments, so a dialog recreated after that reports nothing.
         */
        var video_countdown_listener: VideoCountdownTimerListener? = null
    }

    /**
     * This is a member function, not a companion one, so a caller needs an instance to call it. It
     * returns a new dialog rather than the receiver. Because the listener goes into the shared
     * field, a later call replaces the listener of any dialog already showing.
     */
    fun newInstance(listener: VideoCountdownTimerListener): VideoCountdownTimerDialog {

        video_countdown_listener = listener

        return VideoCountdownTimerDialog()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        video_countdown_listener = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        // With no attachToRoot argument, inflate attaches the view to container only when
        // container is non-null. The returned view becomes the dialog's content.
        val rootView = inflater.inflate(R.layout.dialog_video_countdown_timer, container)


        return rootView

    }

    override fun onStart() {
        super.onStart()

        // The metrics are read from the activity's display each time the dialog starts, so the
        // width follows the current screen, for example after a rotation.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        // The width is 85% of the screen width, for example 0.85 × 1080 = 918 px. The height wraps
        // the content. The transparent background removes the default window frame, so only the
        // layout's own drawables show.
        dialog!!.window!!.setLayout((0.85 * width).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an outside touch is blocked; the back key can still cancel the dialog without
        // calling the listener.
        dialog!!.setCanceledOnTouchOutside(false)

        val parent_countdown_cancel = view.findViewById<ConstraintLayout>(R.id.parent_countdown_cancel)
        val parent_okay_countdown_dialog = view.findViewById<ConstraintLayout>(R.id.parent_okay_countdown_dialog)
        val parent_one_second_selected = view.findViewById<ConstraintLayout>(R.id.parent_one_second_selected)
        val parent_three_second_selected = view.findViewById<ConstraintLayout>(R.id.parent_three_second_selected)
        val parent_five_second_selected = view.findViewById<ConstraintLayout>(R.id.parent_five_second_selected)
        val parent_seven_second_selected = view.findViewById<ConstraintLayout>(R.id.parent_seven_second_selected)
        val parent_ten_second_selected = view.findViewById<ConstraintLayout>(R.id.parent_ten_second_selected)


        val iv_one_s_radio = view.findViewById<ImageView>(R.id.iv_one_s_radio)
        val iv_three_s_radio = view.findViewById<ImageView>(R.id.iv_three_s_radio)
        val iv_five_s_radio = view.findViewById<ImageView>(R.id.iv_five_s_radio)
        val iv_seven_s_radio = view.findViewById<ImageView>(R.id.iv_seven_s_radio)
        val iv_ten_s_radio = view.findViewById<ImageView>(R.id.iv_ten_s_radio)


        // Holds the current choice for this view. The click lambdas below capture it, so their
        // assignments are what the Okay handler later reads.
        var time_selected : String? = null


        // "3" is the fallback when nothing is stored, so on first use the three-second radio is
        // marked.
        val countdown = PrefUtils.readStringValue(requireActivity(), getString(R.string.timer_key), "3")
        

        // Each branch fills one radio and empties the other four, so one option shows as chosen. A
        // stored value outside the five, such as "4", matches no branch. The images then stay as
        // the layout defines them, and time_selected stays null.
        if (countdown == "1") {

            iv_one_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "1"
        } else if (countdown == "3") {

            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "3"
        } else if (countdown == "5") {
            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "5"
        } else if (countdown == "7") {
            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)
            time_selected = "7"
        } else if (countdown == "10") {
            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_filled_radio)
            time_selected = "10"
        }




        // A tap only changes the images and the local choice. Nothing is reported until Okay is
        // pressed, so the user can change the pick any number of times.
        parent_one_second_selected.setOnClickListener {

            iv_one_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "1"

        }

        parent_three_second_selected.setOnClickListener {

            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "3"

        }

        parent_five_second_selected.setOnClickListener {

            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "5"

        }

        parent_seven_second_selected.setOnClickListener {

            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_empty_radio)

            time_selected = "7"

        }

        parent_ten_second_selected.setOnClickListener {

            iv_one_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_three_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_five_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_seven_s_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_ten_s_radio.setImageResource(R.drawable.ic_filled_radio)

            time_selected = "10"

        }



        // Cancel closes the dialog without calling the listener, so any pick made in this session
        // is dropped.
        parent_countdown_cancel.setOnClickListener {

            dialog!!.dismiss()
        }

        parent_okay_countdown_dialog.setOnClickListener {

            // An empty choice happens only when the stored value matched no option and no row was
            // tapped. In that case a toast is shown and the dialog stays open.
            if (!time_selected.isNullOrEmpty()){

                dialog!!.dismiss()
                // The `!!` cannot fail here because of the check above. If no listener is set, the
                // safe call skips the report and the pick is lost without notice.
                video_countdown_listener?.onCountDownSelected(time_selected!!)
            }
            else{
                Toast.makeText(context,"Make a selection",Toast.LENGTH_SHORT).show()
            }

        }


    }



}
