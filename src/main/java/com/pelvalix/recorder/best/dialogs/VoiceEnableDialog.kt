/*
 * Lets the user pick one of four audio sources for recording and reports the chosen label to a
 * listener. The listener is held in a companion field, so every instance of the dialog shares it;
 * `newInstance` sets it and `onDestroy` clears it. `onStart` sizes the window. `onViewCreated`
 * preselects a row from the stored preference and keeps the current label in one local variable
 * that every click handler updates and the OK button submits.
 */
package com.pelvalix.recorder.best.dialogs

import android.os.Build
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
import com.pelvalix.recorder.best.interfacess.VoiceEnableDialogValueListener

class VoiceEnableDialog : DialogFragment() {
    /**
     * This is an instance method, so it needs an existing dialog to call it on. It returns a
     * different, fresh dialog. The listener is stored only in the shared companion field, not in
     * the returned object.
     */
    fun newInstance(listener: VoiceEnableDialogValueListener): VoiceEnableDialog {
        voice_enable_listener = listener
        return VoiceEnableDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_voice_enabled, container)
        return view
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // The width is 85% of the screen width, so a 1080 px wide display gives 918 px, while the
        // height wraps the content.
        dialog!!.window!!.setLayout((width * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own drawn shape show instead of the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the shared field here stops the static reference from keeping the listener alive
        // after the dialog is gone. It also clears it for any other instance.
        voice_enable_listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the window do not dismiss it, so the user has to use the Cancel or OK
        // rows.
        dialog!!.setCanceledOnTouchOutside(false)
        val parent_cancel_dialog_btn = view.findViewById<ConstraintLayout>(R.id.parent_cancel_dialog_btn)
        val parent_okay_dialog_btn = view.findViewById<ConstraintLayout>(R.id.parent_okay_dialog_btn)
        val parent_voice_none = view.findViewById<ConstraintLayout>(R.id.parent_voice_none)
        val parent_voice_mic = view.findViewById<ConstraintLayout>(R.id.parent_voice_mic)
        val parent_voice_internal_device = view.findViewById<ConstraintLayout>(R.id.parent_voice_internal_device)
        val parent_voice_internal_mic_device = view.findViewById<ConstraintLayout>(R.id.parent_voice_internal_mic_device)
        val iv_novoice_radio = view.findViewById<ImageView>(R.id.iv_novoice_radio)
        val iv_mic_radio_option = view.findViewById<ImageView>(R.id.iv_mic_radio_option)
        val iv_internal_device_radio_option = view.findViewById<ImageView>(R.id.iv_internal_device_radio_option)
        val iv_internal_mic_device_radio_option = view.findViewById<ImageView>(R.id.iv_internal_mic_device_radio_option)
        // Each click lambda below captures this variable, so the last tapped row decides what OK
        // submits. It stays null when the stored preference is none of "0" to "3", and OK then
        // asks for a selection.
        var resultValue: String? = null
        // The default "0" means a missing preference preselects "None". The stored codes map "0"
        // to None, "1" to Mic, "2" to Internal Voice and "3" to Mic & Internal Voice. The dialog
        // only reads this preference here.
        if (PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0").equals("0")) {
            iv_novoice_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_mic_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "None"
        } else if (PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0").equals("1")) {
            iv_novoice_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_mic_radio_option.setImageResource(R.drawable.ic_filled_radio)
            iv_internal_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "Mic"
        } else if (PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0").equals("2")) {
            iv_novoice_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_mic_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_device_radio_option.setImageResource(R.drawable.ic_filled_radio)
            iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "Internal Voice"
        } else if (PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0").equals("3")) {
            iv_novoice_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_mic_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_filled_radio)
            resultValue = "Mic & Internal Voice"
        }
        // Each row handler fills exactly one radio image and empties the other three, so the four
        // images behave as one radio group.
        parent_voice_none.setOnClickListener {
            iv_novoice_radio.setImageResource(R.drawable.ic_filled_radio)
            iv_mic_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "None"
        }
        parent_voice_mic.setOnClickListener {
            iv_novoice_radio.setImageResource(R.drawable.ic_empty_radio)
            iv_mic_radio_option.setImageResource(R.drawable.ic_filled_radio)
            iv_internal_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
            resultValue = "Mic"
        }
        parent_voice_internal_device.setOnClickListener {
            // Internal audio capture needs Android 10 (API 29) or newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                iv_novoice_radio.setImageResource(R.drawable.ic_empty_radio)
                iv_mic_radio_option.setImageResource(R.drawable.ic_empty_radio)
                iv_internal_device_radio_option.setImageResource(R.drawable.ic_filled_radio)
                iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
                resultValue = "Internal Voice"
            } else {
                // On older versions the previous selection and label are left unchanged, and only
                // a message is shown.
                Toast.makeText(context, "Internal audio recording is not supported on your device", Toast.LENGTH_SHORT).show()
            }
        }
        parent_voice_internal_mic_device.setOnClickListener {
            // This uses the same API 29 check as the internal-only row, because this option also
            // captures internal audio.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                iv_novoice_radio.setImageResource(R.drawable.ic_empty_radio)
                iv_mic_radio_option.setImageResource(R.drawable.ic_empty_radio)
                iv_internal_device_radio_option.setImageResource(R.drawable.ic_empty_radio)
                iv_internal_mic_device_radio_option.setImageResource(R.drawable.ic_filled_radio)
                resultValue = "Mic & Internal Voice"
            } else {
                Toast.makeText(context, "Internal audio recording is not supported on your device", Toast.LENGTH_SHORT).show()
            }
        }
        parent_cancel_dialog_btn.setOnClickListener {
            // Cancel dismisses without calling the listener, so nothing is reported.
            dialog!!.dismiss()
        }
        parent_okay_dialog_btn.setOnClickListener {
            // The `!!` is needed because a var captured by a lambda can't be smart cast after the
            // null check.
            if (resultValue != null && resultValue!!.isNotEmpty()) {
                // With no listener set, OK still dismisses but the choice is dropped.
                if (voice_enable_listener != null) {
                    voice_enable_listener!!.onVoiceSubmitted(resultValue!!)
                }
                dialog!!.dismiss()
            } else {
                Toast.makeText(context, "Make a selection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and read by OK at click time, so whichever listener was last set
         * receives the result.
         */
        var voice_enable_listener: VoiceEnableDialogValueListener? = null
    }
}
