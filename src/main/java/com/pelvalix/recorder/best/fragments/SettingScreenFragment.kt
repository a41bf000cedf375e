/*
 * Shows and edits the recorder's settings: audio source, resolution, bitrate, orientation,
 * countdown, frame rate, overlay services and several switches that depend on purchase.
 * onViewCreated attaches the click handlers, then fills each label and switch from PrefUtils
 * strings and booleans and from the MyPrefHelper purchase flags. Each picker dialog gets this
 * fragment as its listener and reports back through one of the on...Submitted or on...Selected
 * callbacks. Each callback forwards to an update method that saves the value and refreshes its
 * label. The three overlay switches are not stored as preferences: their state comes from whether
 * the matching service is running, checked on click and again in onResume.
 */
package com.pelvalix.recorder.best.fragments

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.databinding.FragmentSettingScreenBinding
import com.pelvalix.recorder.best.dialogs.VideoCountdownTimerDialog
import com.pelvalix.recorder.best.dialogs.VideoFpsSelectionDialog
import com.pelvalix.recorder.best.dialogs.VideoOrietationDialog
import com.pelvalix.recorder.best.dialogs.VideoQualityDialog
import com.pelvalix.recorder.best.dialogs.VideoResolutionDialog
import com.pelvalix.recorder.best.dialogs.VoiceEnableDialog
import com.pelvalix.recorder.best.events.HideService
import com.pelvalix.recorder.best.events.ObserverUtils
import com.pelvalix.recorder.best.events.ShowService
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.Permissions
import com.pelvalix.recorder.best.helpers.PrefUtils
import com.pelvalix.recorder.best.helpers.askCameraPermission
import com.pelvalix.recorder.best.helpers.askRecordAudioPermission
import com.pelvalix.recorder.best.helpers.beGone
import com.pelvalix.recorder.best.helpers.beVisible
import com.pelvalix.recorder.best.helpers.requestNotificationPermission
import com.pelvalix.recorder.best.interfacess.VideoCountdownTimerListener
import com.pelvalix.recorder.best.interfacess.VideoFpsSelectedListener
import com.pelvalix.recorder.best.interfacess.VideoOrientationSelectedListener
import com.pelvalix.recorder.best.interfacess.VideoQualitySelectionListener
import com.pelvalix.recorder.best.interfacess.VideoResolutionSelectedListener
import com.pelvalix.recorder.best.interfacess.VoiceEnableDialogValueListener
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.services.FloatingButtonBrushService
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService
import com.pelvalix.recorder.best.services.FloatingControlCaptureService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService

/**
 * Implements all six dialog listener interfaces so each picker can hand its choice straight back
 * here. Every picker is shown on childFragmentManager, so its lifetime is bound to this fragment
 * rather than to the activity.
 */
class SettingScreenFragment : Fragment(), VoiceEnableDialogValueListener,
    VideoResolutionSelectedListener,
    VideoQualitySelectionListener,
    VideoOrientationSelectedListener,
    VideoCountdownTimerListener,
    VideoFpsSelectedListener {
    // ---*--- UI ---*---
    private var _binding : FragmentSettingScreenBinding? = null
    /**
     * Non-null view accessor. It is valid only between onCreateView and onDestroyView, and any use
     * outside that window throws a NullPointerException because _binding is null then.
     */
    private val binding get() = _binding!!

    // ---*--- UI ---*---


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes attachToRoot as false because the fragment system adds the returned root to the
        // container itself.
        _binding = FragmentSettingScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so a fragment kept on the back stack does not hold on
        // to views that are already destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are attached before the stored values are drawn. Both steps rely only on the
        // binding created in onCreateView, so this order is not required for correctness.
        handleButtonsClicked()
        getAlreadyAddedValues()
        // On API 34 and above the whole screenshot row is hidden, so its switch cannot be reached
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.parentScreenshotButton.visibility = View.GONE
        }
        // showHomeScreenBottomOrTopAd selects the ad placement. Value 1 shows the activity's ad
        // layout and hides the fragment's own container. Value 2 hides the activity's ad layout
        // and hands off to showNativeOrAdaptiveBanner. Both branches act only when the network is
        // available and neither purchase flag is set.
        if (MyPrefHelper.getPrefIns(requireActivity()).showHomeScreenBottomOrTopAd == 1) {
            if (AppsUtils.isNetworkAvailable(requireActivity()) && !(MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                    requireActivity()
                ).appPurchasedForever)
            ) {
                (requireActivity() as MainActivity).showAdLayout()
                // The binding exposes containerAd as nullable, so every access uses a safe call
                // and does nothing when the view is absent.
                binding.containerAd?.visibility = View.GONE
            }
        } else if (MyPrefHelper.getPrefIns(requireActivity()).showHomeScreenBottomOrTopAd == 2) {
            if (AppsUtils.isNetworkAvailable(requireActivity()) && !(MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                    requireActivity()
                ).appPurchasedForever)
            ) {
                (requireActivity() as MainActivity).hideAdLayout()
                // showNativeOrAdaptiveBanner currently only hides containerAd, so this branch
                // leaves both ad areas hidden.
                showNativeOrAdaptiveBanner()
            }
        }

        // Final pass that runs whatever the placement value is. A purchased app or a device with
        // no network always ends with the container hidden. Any other placement value leaves the
        // container as the layout defines it.
        if (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever
        ) {
            binding.containerAd?.visibility = View.GONE
        } else if (!AppsUtils.isNetworkAvailable(requireActivity())) {
            binding.containerAd?.visibility = View.GONE
        }
    }

    /**
     * Draws every stored setting into its label or switch. It also resets the two hide-dialog
     * preferences when the app is not purchased, so calling it has side effects on storage.
     */
    fun getAlreadyAddedValues(){

        // The audio preference is stored as a code string from "0" to "3", mapped to the four
        // labels below. A stored value outside that range matches no branch and leaves the
        // layout's default text in place.
        if(PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0") == "0"){
            binding.tvVoiceOptions.text = "None"
        }else  if(PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0") == "1"){
            binding.tvVoiceOptions.text = "Mic"
        }else if(PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0") == "2"){
            binding.tvVoiceOptions.text = "Internal Voice"
        } else if(PrefUtils.readStringValue(requireActivity(), getString(R.string.audiorec_key), "0") == "3"){
            binding.tvVoiceOptions.text = "Mic & Internal Voice"
        }

        // Resolution is stored without a suffix; the default "720" is shown as "720P".
        binding.tvVideoResolutionValue.text = "${PrefUtils.readStringValue(requireActivity(), getString(R.string.res_key), "720")}P"
        // The stored bitrate is a byte count. With the default "3670016": 3670016 / 1048576 = 3.5,
        // which is formatted as "3.50", parsed back to 3.5 and shown as "3.5MB". A stored value
        // that is not numeric makes toLong throw here.
        binding.tvActionBitRateSettingValueTitle.text =
            "${bytesToMegabytes(PrefUtils.readStringValue(requireActivity(), getString(R.string.bitrate_key), "3670016").toLong())}MB"
        // Orientation is shown exactly as stored, with "auto" as the default.
        binding.tvActionOrientationValueTitle.text =
            PrefUtils.readStringValue(requireActivity(), getString(R.string.orientation_key), "auto")
        // The countdown default "3" is shown as "3s" and the fps default "35" as "35FPS".
        binding.tvTimerValue.text = "${PrefUtils.readStringValue(requireActivity(), getString(R.string.timer_key), "3")}s"
        binding.tvActionFpsValueTitle.text =
            "${PrefUtils.readStringValue(requireActivity(), getString(R.string.fps_key), "35")}FPS"


        // floating control button setup at start up
        if(PrefUtils.readBooleanValue(requireActivity(),getString(R.string.preference_floating_control_key),true))
            // The preference defaults to true when it was never saved, so a fresh install shows
            // this switch checked. The vibration switch below follows the same default.
            binding.switchForEnableFloatingControls.setBackgroundResource(R.drawable.ic_radio_button_checked)
        else
            binding.switchForEnableFloatingControls.setBackgroundResource(R.drawable.ic_radio_button_uncheck)


        // vibration button setup at start up
        if(PrefUtils.readBooleanValue(requireActivity(),getString(R.string.preference_vibrate_key),true))
            binding.switchForEnableVibration.setBackgroundResource(R.drawable.ic_radio_button_checked)
        else
            binding.switchForEnableVibration.setBackgroundResource(R.drawable.ic_radio_button_uncheck)


        // The no-ads switch mirrors only the purchase flags; it has no preference of its own.
        if (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever
        ) {
            binding.switchForNoAdss.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForNoAdss.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }


        // The stored flag counts only when one of the purchase flags is also set. Otherwise the
        // else branch writes false back to storage, so a value saved while unpurchased is cleared
        // the next time this view is built.
        if (PrefUtils.readBooleanValue(requireActivity(), getString(R.string.preference_hide_screenshot_completion_dialog_key), false) &&
            (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever)
        ) {
            binding.switchForHideScreenshot.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            PrefUtils.saveBooleanValue(
                requireActivity(),
                getString(R.string.preference_hide_screenshot_completion_dialog_key),
                false
            )
            binding.switchForHideScreenshot.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }


        // Same rule as the screenshot flag: the stored value is kept only when purchased and is
        // otherwise reset to false.
        if (PrefUtils.readBooleanValue(requireActivity(), getString(R.string.preference_hide_video_recording_completion_dialog_key), false) &&
            (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever)
        ) {
            binding.switchForHideVideoRecording.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            PrefUtils.saveBooleanValue(
                requireActivity(),
                getString(R.string.preference_hide_video_recording_completion_dialog_key),
                false
            )
            binding.switchForHideVideoRecording.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }



        // This switch is inverted relative to the flag: it is checked only when the watermark is
        // not visible and the app is purchased. Without a purchase it always shows unchecked,
        // whatever the stored visibility.
        if (MyPrefHelper.getPrefIns(
                requireActivity()
            ).waterMarkVisiblity || !(MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever)
        ) {
            binding.switchForHideWaterMark.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        } else {
            binding.switchForHideWaterMark.setBackgroundResource(R.drawable.ic_radio_button_checked)
        }


    }

    /**
     * Attaches every click handler inside binding.apply, so the view names below refer to binding
     * fields.
     */
    private fun handleButtonsClicked() {
        binding.apply {
            ivActionRecordVideoVoiceBtn.setOnClickListener {
                // The voice picker opens only when the microphone permissions in
                // Constant.MICROPHONE_PERMISSION are granted. Otherwise the explanation dialog
                // runs, provided the fragment is still added and the activity is not finishing.
                if (checkPermission(Constant.MICROPHONE_PERMISSION)){
                    try {
                        val bottomSheetVoiceOptions = VoiceEnableDialog().newInstance(this@SettingScreenFragment)
                        bottomSheetVoiceOptions.show(childFragmentManager, "VoiceEnableDialog")
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }else if (isAdded){
                    if (!requireActivity().isFinishing) showAudioPermissionDialog()
                }
            }

            ivActionVideoResolutionBtn.setOnClickListener {
                try {
                    if (isAdded){
                        // Passes the combined purchase flag into the resolution picker. Any
                        // exception thrown while building or showing the dialog is swallowed
                        // silently.
                        if (!requireActivity().isFinishing) VideoResolutionDialog.newInstance(
                            requireActivity(),
                            MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                                requireActivity()
                            ).appPurchasedForever,
                            this@SettingScreenFragment
                        ).show(childFragmentManager, "VideoResolutionDialog")
                    }

                }catch (e: Exception){}
            }

            ivActionBitrateSettingBtn.setOnClickListener {
                // Shown with an empty tag, without the isAdded and isFinishing guards the other
                // pickers use.
                VideoQualityDialog.newInstance(this@SettingScreenFragment).show(childFragmentManager, "")
            }

            ivActionFpsBtn.setOnClickListener {
                try {
                    if (isAdded){
                        if (!requireActivity().isFinishing) {
                            // Built on a fresh dialog instance through newInstance, as the voice,
                            // orientation and countdown pickers are.
                            val bottomSheetVoiceOptions = VideoFpsSelectionDialog().newInstance(this@SettingScreenFragment)
                            bottomSheetVoiceOptions.show(childFragmentManager, "VideoFpsSelectionDialog")
                        }
                    }

                }catch (e: Exception){}
            }

            ivActionOrientationBtn.setOnClickListener {
                val bottomSheetVoiceOptions = VideoOrietationDialog().newInstance(this@SettingScreenFragment)
                bottomSheetVoiceOptions.show(childFragmentManager, "VideoOrietationDialog")
            }

            // The camera overlay needs two permissions in sequence. Without camera permission, the
            // explanation dialog is shown. With it but without overlay permission, the system
            // overlay settings open. Only with both does the click toggle
            // FloatingButtonCmeraService.
            switchForEnableCameraOverlay.setOnClickListener {
                if (checkPermission(Constant.CAMERA_PERMISSION))
                {
                    if (!Settings.canDrawOverlays(requireActivity())) {
                        // Request code 1112 is shared by every overlay permission request here.
                        // The result is not handled in this fragment; onResume re-reads service
                        // state when the user returns.
                        startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + requireActivity().packageName)), 1112)
                    } else if (isMyServiceRunning(FloatingButtonCmeraService::class.java)){
                        val i = Intent(requireActivity(), FloatingButtonCmeraService::class.java)
                        requireActivity().stopService(i)
                        switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                    } else {
                        val i = Intent(requireActivity(), FloatingButtonCmeraService::class.java)
                        requireActivity().startService(i)
                        switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
                    }
                }
                else
                {
                    showCameraPermissionDialog()
                }
            }

            // The brush overlay needs only overlay permission. The switch drawable is swapped
            // before the service is started or stopped.
            switchForEnableBrushOverlay.setOnClickListener {
                //check overlay permission, then toggle the service
                if (Settings.canDrawOverlays(requireActivity())) {
                    if (isMyServiceRunning(FloatingButtonBrushService::class.java)) {
                        switchForEnableBrushOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                        val i = Intent(requireActivity(), FloatingButtonBrushService::class.java)
                        requireActivity().stopService(i)
                    } else {
                        switchForEnableBrushOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
                        val i = Intent(requireActivity(), FloatingButtonBrushService::class.java)
                        requireActivity().startService(i)
                    }
                } else {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:com.go.video.recorder.screen.recorder.video.editor"))
                    // Opens overlay permission settings with the same request code 1112 used by
                    // the camera path.
                    startActivityForResult(intent, 1112)
                }
            }

            // Same toggle pattern as the brush overlay, applied to FloatingControlCaptureService.
            switchForEnableScreenshotOverlay.setOnClickListener {
                if (Settings.canDrawOverlays(requireActivity())) {
                    if (isMyServiceRunning(FloatingControlCaptureService::class.java)) {
                        switchForEnableScreenshotOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                        val i = Intent(requireActivity(), FloatingControlCaptureService::class.java)
                        requireActivity().stopService(i)
                    } else {
                        switchForEnableScreenshotOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
                        val i = Intent(requireActivity(), FloatingControlCaptureService::class.java)
                        requireActivity().startService(i)
                    }
                } else {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:com.go.video.recorder.screen.recorder.video.editor"))
                    startActivityForResult(intent, 1112)
                }
            }

            // Toggles the stored floating-controls preference. Turning it off broadcasts
            // HideService; turning it on makes sure the bubble service exists and broadcasts
            // ShowService.
            switchForEnableFloatingControls.setOnClickListener {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and above, the toggle runs only inside the notification-permission
                    // callback. A denial leaves both the preference and the switch unchanged.
                    requireActivity().requestNotificationPermission(requireActivity()) { granted ->
                        if (granted) {
                            // The preference defaults to true, so the first tap on a fresh install
                            // turns floating controls off.
                            val showFloatingCtrls = PrefUtils.readBooleanValue(
                                requireActivity(),
                                getString(R.string.preference_floating_control_key),
                                true
                            )
                            if (showFloatingCtrls) {
                                PrefUtils.saveBooleanValue(
                                    activity,
                                    getString(R.string.preference_floating_control_key),
                                    false
                                )
                                // Hiding goes through the ObserverUtils singleton rather than
                                // stopping the service, so whichever observers are registered
                                // decide what to hide.
                                ObserverUtils.getInstance().notifyObservers(HideService())
                                switchForEnableFloatingControls.setBackgroundResource(R.drawable.ic_radio_button_uncheck)

                            } else {
                                // Any exception in the permission check or the service start is
                                // swallowed, and the preference is still saved as true below.
                                try {
                                    // Check if we already  display over other apps permission
                                    if (Settings.canDrawOverlays(requireActivity())) {
                                        // The service is started through MainActivity only when it
                                        // has no live instance, then ShowService is posted. This
                                        // cast throws if the host activity is not MainActivity.
                                        if (FloatingRecordingOptionBubleService.getInstance() == null) {
                                            (activity as MainActivity?)!!.startService()
                                        }
                                        ObserverUtils.getInstance()
                                            .notifyObservers(ShowService())
                                    } else {
                                        // Without overlay permission the settings screen opens
                                        // instead. The preference is still set to true and the
                                        // switch checked below, before the user returns.
                                        val intent = Intent(
                                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:com.go.video.recorder.screen.recorder.video.editor")
                                        )
                                        startActivityForResult(intent, 1112)
                                    }
                                } catch (e: Exception) {
                                }
                                PrefUtils.saveBooleanValue(
                                    activity,
                                    getString(R.string.preference_floating_control_key),
                                    true
                                )
                                switchForEnableFloatingControls.setBackgroundResource(R.drawable.ic_radio_button_checked)
                            }
                        }
                    }

                }else{
                    // Below API 33 no notification permission is requested, and the same toggle
                    // runs directly on the click.
                    val showFloatingCtrls = PrefUtils.readBooleanValue(
                        requireActivity(),
                        getString(R.string.preference_floating_control_key),
                        true
                    )
                    if (showFloatingCtrls) {
                        PrefUtils.saveBooleanValue(
                            activity,
                            getString(R.string.preference_floating_control_key),
                            false
                        )
                        ObserverUtils.getInstance().notifyObservers(HideService())
                        switchForEnableFloatingControls.setBackgroundResource(R.drawable.ic_radio_button_uncheck)

                    } else {
                        try {
                            // Check if we already  display over other apps permission
                            if (Settings.canDrawOverlays(requireActivity())) {
                                if (FloatingRecordingOptionBubleService.getInstance() == null) {
                                    (activity as MainActivity?)!!.startService()
                                }
                                ObserverUtils.getInstance().notifyObservers(ShowService())
                            } else {
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:com.go.video.recorder.screen.recorder.video.editor")
                                )
                                startActivityForResult(intent, 1112)
                            }
                        } catch (e: Exception) {
                        }
                        PrefUtils.saveBooleanValue(
                            activity,
                            getString(R.string.preference_floating_control_key),
                            true
                        )
                        switchForEnableFloatingControls.setBackgroundResource(R.drawable.ic_radio_button_checked)
                    }
                }

            }

            // Opens the countdown picker, which reports back through onCountDownSelected.
            ivActionCountDownTimerBtn.setOnClickListener {
                val bottomSheetVoiceOptions = VideoCountdownTimerDialog().newInstance(this@SettingScreenFragment)
                bottomSheetVoiceOptions.show(childFragmentManager, "VideoCountdownTimerDialog")
            }


            // Flips the vibration preference, which defaults to true when never saved, and redraws
            // the switch to match.
            switchForEnableVibration.setOnClickListener {
                val vibrate = PrefUtils.readBooleanValue(
                    requireActivity(),
                    getString(R.string.preference_vibrate_key),
                    true
                )
                if (vibrate) {
                    PrefUtils.saveBooleanValue(activity, getString(R.string.preference_vibrate_key), false)
                    switchForEnableVibration.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                } else {
                    PrefUtils.saveBooleanValue(activity, getString(R.string.preference_vibrate_key), true)
                    switchForEnableVibration.setBackgroundResource(R.drawable.ic_radio_button_checked)
                }
            }

            // Opens the purchase screen only when neither purchase flag is set. When purchased, a
            // click does nothing because the switch already shows checked.
            switchForNoAdss.setOnClickListener {
                if (!MyPrefHelper.getPrefIns(requireActivity()).appPurchased && !MyPrefHelper.getPrefIns(
                        requireActivity()
                    ).appPurchasedForever
                ) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PurchasesActivity::class.java
                        )
                    )
                }
            }

            // Toggling is allowed when purchased, or when isProScreenOn is false; otherwise the
            // click opens the purchase screen. A value saved here without a purchase is reset by
            // getAlreadyAddedValues the next time the view is created.
            switchForHideScreenshot.setOnClickListener {
                if (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                        requireActivity()
                    ).appPurchasedForever || !MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn
                ) {
                    // Reads the hide-screenshot flag, default false, then writes its inverse and
                    // redraws the switch to match.
                    val vibrate = PrefUtils.readBooleanValue(
                        requireActivity(),
                        getString(R.string.preference_hide_screenshot_completion_dialog_key),
                        false
                    )
                    if (vibrate) {
                        PrefUtils.saveBooleanValue(
                            activity,
                            getString(R.string.preference_hide_screenshot_completion_dialog_key),
                            false
                        )
                        switchForHideScreenshot.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                    } else {
                        PrefUtils.saveBooleanValue(
                            activity,
                            getString(R.string.preference_hide_screenshot_completion_dialog_key),
                            true
                        )
                        switchForHideScreenshot.setBackgroundResource(R.drawable.ic_radio_button_checked)
                    }
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PurchasesActivity::class.java
                        )
                    )
                }
            }

            // Same gate and toggle as the screenshot switch, applied to the video-recording
            // completion dialog preference.
            switchForHideVideoRecording.setOnClickListener {
                if (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                        requireActivity()
                    ).appPurchasedForever || !MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn
                ) {
                    val vibrate = PrefUtils.readBooleanValue(
                        requireActivity(),
                        getString(R.string.preference_hide_video_recording_completion_dialog_key),
                        false
                    )
                    if (vibrate) {
                        PrefUtils.saveBooleanValue(
                            activity,
                            getString(R.string.preference_hide_video_recording_completion_dialog_key),
                            false
                        )
                        switchForHideVideoRecording.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                    } else {
                        PrefUtils.saveBooleanValue(
                            activity,
                            getString(R.string.preference_hide_video_recording_completion_dialog_key),
                            true
                        )
                        switchForHideVideoRecording.setBackgroundResource(R.drawable.ic_radio_button_checked)
                    }
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PurchasesActivity::class.java
                        )
                    )
                }
            }

            // Flips waterMarkVisiblity under the same purchase gate. The switch shows checked when
            // visibility becomes false, which matches the inverted rule used at startup.
            switchForHideWaterMark.setOnClickListener {
                if (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(
                        requireActivity()
                    ).appPurchasedForever || !MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn
                ) {
                    val waterMarkVisiblity = MyPrefHelper.getPrefIns(requireActivity()).waterMarkVisiblity
                    if (waterMarkVisiblity) {
                        MyPrefHelper.getPrefIns(requireActivity()).waterMarkVisiblity = false
                        switchForHideWaterMark.setBackgroundResource(R.drawable.ic_radio_button_checked)
                    } else {
                        MyPrefHelper.getPrefIns(requireActivity()).waterMarkVisiblity = true
                        switchForHideWaterMark.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                    }
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PurchasesActivity::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * Scans the running service list for an entry whose class name equals the fully qualified name
     * of serviceClass. Integer.MAX_VALUE asks for the whole list without a cap.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager: ActivityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Delegates to Permissions.hasSelfPermission for the whole array. It needs the fragment
     * attached, because requireActivity throws otherwise.
     */
    fun checkPermission(permision: Array<String>): Boolean {
        return Permissions.hasSelfPermission(requireActivity(), permision)
    }

    /**
     * Any exception from saving or redrawing is printed and dropped, so a failed update leaves the
     * old label on screen.
     */
    override fun onVoiceSubmitted(voice_value: String) {
        try {
            updateAudio(voice_value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onVideoResolutionSubmitted(video_resolution: String) {
        updateResolution(video_resolution)
    }

    /**
     * The quality picker sends two strings: the raw value to store and a ready-made label to
     * display.
     */
    override fun onVideoQualitySubmitted(video_quality: String, simple_mb_for_user: String) {
        updateVideoQuality(video_quality, simple_mb_for_user)
    }

    override fun onVideoOrientationSelected(video_orientation: String) {
        updateVideoOrientation(video_orientation)
    }

    override fun onCountDownSelected(countdown_time_selected: String) {
        updateCountDownTimer(countdown_time_selected)
    }

    override fun onFpsSelecction(fps_selected_value: String) {
        updateFpsValues(fps_selected_value)
    }

    /**
     * Regex.matches requires the whole string to match, so "Mic" does not match "Mic & Internal
     * Voice". A label outside the four known ones saves nothing, yet is still written to the text
     * view below.
     */
    fun updateAudio(voice_value: String){
        when {
            voice_value.matches(Regex("None")) -> {
                PrefUtils.saveStringValue(activity, getString(R.string.audiorec_key), "0")
            }
            voice_value.matches(Regex("Mic")) -> {
                PrefUtils.saveStringValue(activity, getString(R.string.audiorec_key), "1")
            }
            voice_value.matches(Regex("Internal Voice")) -> {
                PrefUtils.saveStringValue(activity, getString(R.string.audiorec_key), "2")
            }
            voice_value.matches(Regex("Mic & Internal Voice")) -> {
                PrefUtils.saveStringValue(activity, getString(R.string.audiorec_key), "3")
            }
        }
        binding.tvVoiceOptions.text = voice_value
    }
    /**
     * Stores the resolution string as given and shows it with a "P" suffix, for example "1080"
     * becomes "1080P".
     */
    fun updateResolution(video_resolution: String){
        PrefUtils.saveStringValue(activity, getString(R.string.res_key), video_resolution)
        binding.tvVideoResolutionValue.text = "${video_resolution}P"
    }
    /**
     * Unlike startup, which derives the megabyte label from the stored byte count, this method
     * shows the label supplied by the dialog.
     */
    fun updateVideoQuality(videoquality_save: String, videoquality_show: String){
        PrefUtils.saveStringValue(activity, getString(R.string.bitrate_key), videoquality_save)
        binding.tvActionBitRateSettingValueTitle.text = videoquality_show
    }
    /**
     * The orientation string is stored and shown unchanged, so the label always matches the saved
     * value exactly.
     */
    fun updateVideoOrientation(video_orientation: String){
        PrefUtils.saveStringValue(activity, getString(R.string.orientation_key), video_orientation)
        binding.tvActionOrientationValueTitle.text = video_orientation
    }

    /**
     * The countdown is stored as given and shown with an "s" suffix; the fps update below does the
     * same with "FPS".
     */
    fun updateCountDownTimer(countdown_timer: String){
        PrefUtils.saveStringValue(activity, getString(R.string.timer_key), countdown_timer)
        binding.tvTimerValue.text = "${countdown_timer}s"
    }

    fun updateFpsValues(fps_selected_value: String){
        PrefUtils.saveStringValue(activity, getString(R.string.fps_key), fps_selected_value)
        binding.tvActionFpsValueTitle.text = "${fps_selected_value}FPS"
    }
    fun bytesToMegabytes(bytes: Long): Double {
        val megabytes = bytes.toDouble() / (1024 * 1024) // Divide by (1024 * 1024) to convert bytes to megabytes
        val roundedDouble: String = String.format("%.2f", megabytes)
        return try {
            roundedDouble.replace(",", ".").toDouble()
        } catch (e: Exception) {
            0.0
        }

    }

    /**
     * Re-reads all three overlay switches from the running services on every resume. This covers
     * services stopped elsewhere and the return from the overlay permission screen.
     */
    override fun onResume() {
        super.onResume()
        checkCameraOverLayView()
        checkBrushSrvc()
        checkScreenshotSrvc()
        // isProScreenOn controls whether the no-ads row is shown at all.
        if (MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn){
            binding.parentNoAdsButton.beVisible()
        }else{
            binding.parentNoAdsButton.beGone()
        }
    }

    /**
     * Sets the camera overlay switch from whether FloatingButtonCmeraService is running; the brush
     * and screenshot checks below do the same for their services.
     */
    fun checkCameraOverLayView(){
        if (isMyServiceRunning(FloatingButtonCmeraService::class.java)){
            binding.switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }
    }

    fun checkBrushSrvc(){
        if (isMyServiceRunning(FloatingButtonBrushService::class.java)){
            binding.switchForEnableBrushOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForEnableBrushOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }
    }

    fun checkScreenshotSrvc(){
        if (isMyServiceRunning(FloatingControlCaptureService::class.java)){
            binding.switchForEnableScreenshotOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForEnableScreenshotOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }
    }

    /**
     * Sets the camera switch from the caller's flag without checking the service; the brush and
     * screenshot variants below work the same way.
     */
    fun updateCameraOverlayView(cam_enable: Boolean){
        if (cam_enable) {
            binding.switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }
    }


    fun updateBrushView(brush_enable: Boolean){
        if (brush_enable) {
            binding.switchForEnableBrushOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForEnableBrushOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }
    }

    fun updateScreenShotView(screenshot_enable: Boolean){
        if (screenshot_enable) {
            binding.switchForEnableScreenshotOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
        } else {
            binding.switchForEnableScreenshotOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
        }
    }

    /**
     * Builds an explanation dialog from a custom layout with a transparent window background, so
     * only the layout's own shape is visible.
     */
    private fun showCameraPermissionDialog(){
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(requireActivity())
        val viewGroup: ViewGroup = requireActivity().findViewById(android.R.id.content)
        // The content view is passed only so layout parameters resolve; attachToRoot is false, so
        // the dialog owns the view.
        val view: View = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_camera_permission, viewGroup, false)
        builder.setView(view)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent) // Set transparent background
        dialog.show()
        // After the grant, runs the same service toggle as the camera switch, without checking
        // overlay permission first. The dialog is dismissed right after the request is made,
        // before the permission result arrives.
        view.findViewById<View>(R.id.okay_camera_permission_dialog_parent).setOnClickListener {
            requireActivity().askCameraPermission { granted ->
                if (granted) {
                    if (isMyServiceRunning(FloatingButtonCmeraService::class.java)){
                        val i = Intent(requireActivity(), FloatingButtonCmeraService::class.java)
                        requireActivity().stopService(i)
                        binding.switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_uncheck)
                    } else {
                        val i = Intent(requireActivity(), FloatingButtonCmeraService::class.java)
                        requireActivity().startService(i)
                        binding.switchForEnableCameraOverlay.setBackgroundResource(R.drawable.ic_radio_button_checked)
                    }
                } else {
                    // A denial only shows a toast; the switch and the service stay as they were.
                    Toast.makeText(requireActivity(), getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show()
                }
            }
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.deny_camera_permission_dialog_parent).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Microphone counterpart of the camera dialog. A grant opens the voice picker directly, so the
     * user does not need to tap the row again.
     */
    private fun showAudioPermissionDialog(){
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(requireActivity())
        val viewGroup: ViewGroup = requireActivity().findViewById(android.R.id.content)
        val view: View = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_microphone_permission, viewGroup, false)
        builder.setView(view)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        // Both buttons act only while the fragment is added and the activity is not finishing;
        // otherwise the dialog stays open.
        view.findViewById<View>(R.id.okay_microphone_permission_dialog_parent).setOnClickListener {
            if (isAdded){
                if (!requireActivity().isFinishing) {
                    requireActivity().askRecordAudioPermission { onAllowed: Boolean ->
                        if (onAllowed) {
                            try {
                                val bottomSheetVoiceOptions = VoiceEnableDialog().newInstance(this@SettingScreenFragment)
                                // Shown with an empty tag, unlike the tagged instance opened from
                                // the settings row.
                                bottomSheetVoiceOptions.show(childFragmentManager, "")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        else
                        {
                            Toast.makeText(requireActivity(), requireActivity().getString(R.string.microphone_permission_denied), Toast.LENGTH_SHORT).show()
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
        // Deny only closes the dialog; nothing is requested and no toast is shown.
        view.findViewById<View>(R.id.deny_microphone_permission_dialog_parent).setOnClickListener {
            if (isAdded){
                if (!requireActivity().isFinishing) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Currently only hides the ad container and loads nothing into it.
     */
    private fun showNativeOrAdaptiveBanner() {
        binding.containerAd?.visibility = View.GONE
    }

}
