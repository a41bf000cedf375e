/*
 * Presents four video tools (compress, crop, merge and trim). Each button stores the chosen tool
 * in moveTo, then asks for gallery permission, and merge and trim may first check for a purchase.
 * A grant arrives either through permReqLauncher or through onGalleryPermissionGranted, and both
 * go to pickVideo, except for compress without a purchase, which goes to the reward-ad dialog.
 * pickVideo shows progressDialog and opens the media picker. Its result flows through
 * manageSingleVideos or manageMulipleVideos into moveToNext, which reads moveTo again to start the
 * matching activity and dismisses the dialog. onActivityResult also routes system-picker results,
 * and onViewCreated sets ad container visibility once from stored preferences and network state.
 */
package com.pelvalix.recorder.best.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.activities.VideoCompressorActivity
import com.pelvalix.recorder.best.activities.VideoCropperActivity
import com.pelvalix.recorder.best.activities.VideoMergeActivity
import com.pelvalix.recorder.best.activities.VideoTrimmerActivity
import com.pelvalix.recorder.best.databinding.FragmentEditScreenBinding
import com.pelvalix.recorder.best.databinding.RewardedLoadingDialogBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.Permissions
import com.pelvalix.recorder.best.helpers.StorageUtils
import com.pelvalix.recorder.best.helpers.askStoragePermission
import com.pelvalix.recorder.best.helpers.beGone
import com.pelvalix.recorder.best.helpers.beVisible
import com.pelvalix.recorder.best.helpers.withDelay
import com.pelvalix.recorder.best.interfacess.GalleryPermissionCallback
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.loadAndShowRewardedAd
import com.dravelor.uwmediapicker.UwMediaPicker
import com.dravelor.uwmediapicker.model.UwMediaPickerMediaModel

import java.io.File
import java.io.IOException

class EditScreenFragment : Fragment(), GalleryPermissionCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter below only works
     * between those two calls and throws a NullPointerException outside them.
     */
    private var _binding: FragmentEditScreenBinding? = null
    /**
     * Request code for the system ACTION_PICK started from the storage dialog; onActivityResult
     * compares against it to send that pick straight to the trimmer.
     */
    var REQUEST_VIDEO_SELECT = 10033
    private val binding get() = _binding!!
    /**
     * Holds "CompressVideo", "CropVideo", "MergeVideo" or "TrimVideo". It is written before the
     * permission check and read again after the picker returns, so the whole round trip depends on
     * it keeping its value.
     */
    var moveTo = "CompressVideo"

    /**
     * Created in onViewCreated, so pickVideo, moveToNext and the manage methods must only run
     * after that, or the lateinit read throws.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. Any refused permission drops the result with no message.
     * An empty map counts as granted, because any() finds no refusal. A full grant then follows
     * the same moveTo routing as onGalleryPermissionGranted.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.entries.any { !it.value }) return@registerForActivityResult
            // handle granted
            if (moveTo == "CompressVideo") {
                // Either purchase flag is enough to skip the reward-ad dialog; only compress is
                // gated this way here.
                if (MyPrefHelper.getPrefIns(requireContext()).appPurchased || MyPrefHelper.getPrefIns(
                        requireContext()
                    ).appPurchasedForever
                ) {
                    pickVideo()
                } else {
                    showCustomDialog()
                }
            } else {
                pickVideo()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentEditScreenBinding.inflate(inflater, container, false)

        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here, not as a field, because it needs the host activity. Being non-cancelable
        // means only code can close it, so every path after pickVideo shows it has to call
        // dismiss.
        progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage("Please wait...")
        progressDialog.setCancelable(false)

        binding.btCompressMyVideo.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Edit_Screen_To_CompressVideo_Screen")
            moveTo = "CompressVideo"

            // The fragment is passed both as the callback and with the launcher, and the two grant
            // paths in this class branch on moveTo in the same way.
            Permissions.checkGalleryPermission(
                requireActivity(), this, permReqLauncher
            )
        }

        binding.btCropMyVideo.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Edit_Screen_To_CropVideo_Screen")
            // Crop has no purchase gate, unlike merge and trim, and reaches the picker for every
            // user once permission is granted.
            moveTo = "CropVideo"

                    Permissions.checkGalleryPermission(
                        requireActivity(), this, permReqLauncher
                    )
        }

        binding.btMergeMyVideo.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Edit_Screen_To_MergeVideo_Screen")
            // When isProScreenOn is false, merge is open to all. When it is true, only purchasers
            // reach the permission check, and everyone else is sent to PurchasesActivity while
            // moveTo keeps its previous value.
            if (MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn) {
                if (MyPrefHelper.getPrefIns(requireContext()).appPurchased || MyPrefHelper.getPrefIns(
                        requireContext()
                    ).appPurchasedForever
                ) {
                    moveTo = "MergeVideo"

                    Permissions.checkGalleryPermission(
                        requireActivity(), this, permReqLauncher
                    )
                } else {
                    startActivity(Intent(requireActivity(), PurchasesActivity::class.java))
                }
            } else {
                moveTo = "MergeVideo"

                    Permissions.checkGalleryPermission(
                        requireActivity(), this, permReqLauncher
                    )
            }
        }

        binding.btTrimMyVideo.setOnClickListener {
            MyFirebaseAnalytics.logEvent("Edit_Screen_To_TrimVideo_Screen")
            // Same gate as merge. For example, isProScreenOn true with neither purchase flag set
            // opens PurchasesActivity instead of the picker.
            if (MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn) {
                if (MyPrefHelper.getPrefIns(requireContext()).appPurchased || MyPrefHelper.getPrefIns(
                        requireContext()
                    ).appPurchasedForever
                ) {
                    moveTo = "TrimVideo"

                        Permissions.checkGalleryPermission(
                            requireActivity(), this, permReqLauncher
                        )
                } else {
                    startActivity(Intent(requireActivity(), PurchasesActivity::class.java))
                }
            } else {
                moveTo = "TrimVideo"

                    Permissions.checkGalleryPermission(
                        requireActivity(), this, permReqLauncher
                    )
            }
        }

        /* Shows or hides the ad layout */
        if (MyPrefHelper.getPrefIns(requireActivity()).showHomeScreenBottomOrTopAd == 1) {
            // With stored value 1, an online user without a purchase sees the activity's ad layout
            // and this fragment's container hidden. With 2, the activity hides its layout and the
            // container is hidden as well. Any other value leaves both as they were.
            if (AppsUtils.isNetworkAvailable(requireActivity()) && !MyPrefHelper.getPrefIns(requireActivity()).appPurchased && !MyPrefHelper.getPrefIns(requireActivity()).appPurchasedForever) {
                (requireActivity() as MainActivity).showAdLayout()
                binding.mainAdLayoutContainer.visibility = View.GONE
            }
        } else if (MyPrefHelper.getPrefIns(requireActivity()).showHomeScreenBottomOrTopAd == 2) {
            if (AppsUtils.isNetworkAvailable(requireActivity()) && !MyPrefHelper.getPrefIns(requireActivity()).appPurchased && !MyPrefHelper.getPrefIns(requireActivity()).appPurchasedForever) {
                (requireActivity() as MainActivity).hideAdLayout()
                showEmptyPlaceHoldersWithAd()
            }
        }

        // Runs after the block above in every case. Purchasers and offline users always end with
        // the container gone, so it stays at its layout default only for online non-purchasers
        // whose stored value is neither 1 nor 2.
        if (MyPrefHelper.getPrefIns(requireActivity()).appPurchased || MyPrefHelper.getPrefIns(requireActivity()).appPurchasedForever) {
            binding.mainAdLayoutContainer.visibility = View.GONE
        } else {
            if (!AppsUtils.isNetworkAvailable(requireActivity())) {
                binding.mainAdLayoutContainer.visibility = View.GONE
            }
        }

        animateProIcon()
    }

    /**
     * The pro icons pulse under the same condition that sends merge and trim taps to
     * PurchasesActivity: isProScreenOn set and neither purchase flag true. Otherwise each
     * animation is cleared before the view is hidden, so it does not keep running.
     */
    private fun animateProIcon() {
        if (!MyPrefHelper.getPrefIns(requireContext()).appPurchased && !MyPrefHelper.getPrefIns(
                requireContext()
            ).appPurchasedForever && MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn
        ) {
            binding.mergeProIcon.visibility = View.VISIBLE
            binding.mergeProIcon.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(), R.anim.heartbeat_anim_2
                )
            )
            binding.trimProIcon.visibility = View.VISIBLE
            binding.trimProIcon.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(), R.anim.heartbeat_anim_2
                )
            )
        } else {
            binding.mergeProIcon.clearAnimation()
            binding.mergeProIcon.visibility = View.GONE
            binding.trimProIcon.clearAnimation()
            binding.trimProIcon.visibility = View.GONE
        }
    }

    private fun showEmptyPlaceHoldersWithAd() {
        // Only hides the container. The placeholders its name mentions have no other code here.
        binding.mainAdLayoutContainer.visibility = View.GONE
    }

    /**
     * Public entry that hides the ad container. It reads binding, so it must only be called while
     * the fragment's view exists.
     */
    fun updateVideoAdapterForPremiumBuy() {
        binding.mainAdLayoutContainer.visibility = View.GONE

    }

    /**
     * Allow runs askStoragePermission and, on a grant, checks free space before starting the
     * system picker through the activity with REQUEST_VIDEO_SELECT. Deny just closes the dialog.
     */
    private fun showStoragePermisisonDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        val view = LayoutInflater.from(requireActivity()).inflate(
            R.layout.dialog_storage_permission,
            requireActivity().findViewById<ViewGroup>(android.R.id.content),
            false
        )

        builder.setView(view)

        val alertDialog = builder.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        alertDialog.show()

        view.findViewById<ConstraintLayout>(R.id.allow_storage_permission_dialog_parent)
            .setOnClickListener {
                requireActivity().askStoragePermission { granted ->
                    if (granted) {
                        if (StorageUtils.isMinimumSpaceAvailable()) {
                            try {
                                val intent =
                                    Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                                intent.type = "video/*"
                                requireActivity().startActivityForResult(intent, REQUEST_VIDEO_SELECT)
                            } catch (e: Exception) {
                                ;
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Insufficent disk space",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.storage_permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Runs right after askStoragePermission is called, not inside its callback, so the
                // dialog closes before the permission answer arrives.
                alertDialog.dismiss()
            }

        view.findViewById<ConstraintLayout>(R.id.deny_storage_permission_dialog_parent)
            .setOnClickListener {
                alertDialog.dismiss()
            }
    }

    fun checkPermission(permision: Array<String>): Boolean {
        // Thin wrapper so callers can test a set of permissions against the host activity.
        return Permissions.hasSelfPermission(requireActivity(), permision)
    }

    /**
     * Returns the length in milliseconds from METADATA_KEY_DURATION. The retriever is released in
     * finally even when setDataSource throws. A missing value fails on !! and non-numeric text
     * throws NumberFormatException, and both callers catch Exception around this call.
     */
    @Throws(IOException::class)
    private fun getVideoDuration(videoUri: Uri): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val duration = try {
            mediaMetadataRetriever.setDataSource(requireActivity(), videoUri)

            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            mediaMetadataRetriever.release() // Release resources
        }

        return duration!!.toLong()
    }

    /**
     * Decides by the MIME type the content resolver reports. A null type gives false, so unknown
     * URIs are treated as not video.
     */
    private fun isVideoFile(uri: Uri): Boolean {
        val contentResolver = requireActivity().contentResolver
        val type = contentResolver.getType(uri)
        return type?.startsWith("video/") == true
    }

    /**
     * A REQUEST_VIDEO_SELECT result always goes to the trimmer, whatever moveTo holds. Request
     * code 111 goes through handleResult instead. For example, an 800 ms clip shows the duration
     * toast, while a 1500 ms clip opens VideoTrimmerActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_VIDEO_SELECT && resultCode == Activity.RESULT_OK && data != null) {
            val selectedVideoUrl = data.data
            if (selectedVideoUrl != null && isVideoFile(selectedVideoUrl)) {
                try {
                    val videoDuration = getVideoDuration(selectedVideoUrl)
                    // 1000 is milliseconds, matching the unit getVideoDuration returns.
                    if (videoDuration >= 1000) { // Duration is at least 1 second
                        val intent1 = Intent(context, VideoTrimmerActivity::class.java)
                        intent1.putExtra(
                            getString(R.string.video_trim_key),
                            selectedVideoUrl.toString()
                        )
                        startActivity(intent1)
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            "Video duration must be 1 second or above",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    ;
                }
            } else {
                Toast.makeText(requireActivity(), "Select video file", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            handleResult(data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * For merge, a clipData with two or more items passes its first two URIs as "uri1" and "uri2",
     * and a clipData with one item does nothing. With no clipData, the toast is shown and a single
     * data URI is sent as both extras. Other tools pass every clip item to moveToNext, one
     * activity start per item.
     */
    private fun handleResult(data: Intent?) {
        if (moveTo == "MergeVideo") {
            if (data?.clipData != null) {
                val itemCount = data.clipData?.itemCount!!
                Log.d("data_clipData", itemCount.toString())
                if (itemCount >= 2) {
                    val item1 = data.clipData!!.getItemAt(0).uri
                    val item2 = data.clipData!!.getItemAt(1).uri
                    val intent4 = Intent(requireActivity(), VideoMergeActivity::class.java)
                    intent4.putExtra("uri1", item1)
                    intent4.putExtra("uri2", item2)
                    startActivity(intent4)
                }
            } else {
                Toast.makeText(requireActivity(), "Select two videos", Toast.LENGTH_SHORT).show()
                data?.data?.let {
                    val intent2 = Intent(requireActivity(), VideoMergeActivity::class.java)
                    intent2.putExtra("uri1", it)
                    intent2.putExtra("uri2", it)
                    startActivity(intent2)
                }
            }
        } else {
            val clipData = data?.clipData
            if (clipData != null) {
                for (index in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(index).uri
                    moveToNext(uri)
                }
            } else data?.data?.let {
                moveToNext(it)
            }
        }
    }

    /**
     * Trim checks that the clip lasts at least 1000 ms before opening the trimmer. Compress and
     * crop map to their own activities, and any other moveTo value, including "MergeVideo", falls
     * back to the compressor. Every branch dismisses progressDialog, which pickVideo showed.
     */
    fun moveToNext(uri: Uri) {
        if (moveTo == "TrimVideo") {
            try {
                val videoDuration = getVideoDuration(uri)
                if (videoDuration >= 1000) { // Duration is at least 1 second
                    val intent1 = Intent(context, VideoTrimmerActivity::class.java)
                    // The trimmer receives the URI as a String under video_trim_key, while the
                    // other activities receive a Parcelable Uri under "uri".
                    intent1.putExtra(getString(R.string.video_trim_key), uri.toString())
                    startActivity(intent1)
                    progressDialog.dismiss()
                } else {
                    Toast.makeText(
                        requireActivity(), "Video duration must be 1 second or above", Toast.LENGTH_SHORT
                    ).show()
                    progressDialog.dismiss()
                }
            } catch (e: Exception) {
                progressDialog.dismiss()
                Toast.makeText(
                    requireActivity(), "Unable to read video duration", Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            var intent: Intent = if (moveTo == "CompressVideo") {
                Intent(requireActivity(), VideoCompressorActivity::class.java)
            } else if (moveTo == "CropVideo") {
                Intent(requireActivity(), VideoCropperActivity::class.java)
            } else {
                Intent(requireActivity(), VideoCompressorActivity::class.java)
            }

            intent.putExtra("uri", uri)
            startActivity(intent)
            progressDialog.dismiss()
        }
    }

    /**
     * Mirrors the permReqLauncher callback so both grant paths behave the same for each moveTo
     * value.
     */
    override fun onGalleryPermissionGranted() {
        if (moveTo == "CompressVideo") {
                if (MyPrefHelper.getPrefIns(requireContext()).appPurchased || MyPrefHelper.getPrefIns(
                        requireContext()
                    ).appPurchasedForever
                ) {
                    pickVideo()
                } else {
                    showCustomDialog()
                }
        } else {
            pickVideo()
        }

    }

    fun pickVideo() {
        // Shown before the picker opens. The cancel callback and the result handlers each dismiss
        // it on their own paths.
        progressDialog.show()

        if (moveTo == "MergeVideo") {
            // Merge allows up to two selections, and manageMulipleVideos then requires at least
            // two.
            UwMediaPicker.with(this@EditScreenFragment).setGalleryMode(UwMediaPicker.GalleryMode.VideoGallery)
                .setGridColumnCount(4).setMaxSelectableMediaCount(2).setLightStatusBar(false)
                .setCancelCallback(
                    object : Function0<Unit> {
                        override fun invoke() {
                            progressDialog.dismiss()
                        }

                    }).launch(object : Function1<List<UwMediaPickerMediaModel>?, Unit> {
                    override fun invoke(result: List<UwMediaPickerMediaModel>?) {
                        manageMulipleVideos(result)
                    }
                })
        } else {
            // Single selection for compress, crop and trim; manageSingleVideos turns the path into
            // a content URI.
            UwMediaPicker.with(this@EditScreenFragment).setGalleryMode(UwMediaPicker.GalleryMode.VideoGallery)
                .setGridColumnCount(4).setMaxSelectableMediaCount(1).setLightStatusBar(false)
                .setCancelCallback(
                    object : Function0<Unit> {
                        override fun invoke() {
                            progressDialog.dismiss()
                        }

                    }).launch(object : Function1<List<UwMediaPickerMediaModel>?, Unit> {
                    override fun invoke(result: List<UwMediaPickerMediaModel>?) {
                        manageSingleVideos(result)

                    }
                })
        }
    }

    /**
     * No action, and progressDialog has not been shown yet at this point, so there is nothing to
     * dismiss; moveTo simply keeps the value it had.
     */
    override fun onGalleryPermissionDenied() {
    }

    /**
     * Non-cancelable dialog offering a reward ad, an upgrade or close. The upgrade button appears
     * only when isProScreenOn is set. Only a fully shown ad, or a purchase made in the meantime,
     * reaches pickVideo.
     */
    private fun showCustomDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
        val dialogBinding: RewardedLoadingDialogBinding =
            RewardedLoadingDialogBinding.inflate(LayoutInflater.from(requireActivity()))

        dialog.setView(dialogBinding.root)
        dialog.setCancelable(false)
        val myDialog = dialog.create()
        myDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn) {
            dialogBinding.upgradeBtn.beVisible()
        } else {
            dialogBinding.upgradeBtn.beGone()
        }

        dialogBinding.watchAd.setOnClickListener {
            // Checks the network before anything else, so offline users only get the toast.
            if (AppsUtils.isNetworkAvailable(requireActivity())) {
                if (!MyPrefHelper.getPrefIns(requireContext()).appPurchased && !MyPrefHelper.getPrefIns(
                        requireContext()
                    ).appPurchasedForever
                ) {
                    // The button is hidden and the spinner shown while loading, so a second tap
                    // cannot start another load. The first callback restores the button for both
                    // load outcomes.
                    dialogBinding.watchAd.visibility = View.INVISIBLE
                    dialogBinding.progressAd.visibility = View.VISIBLE
                    loadAndShowRewardedAd(requireActivity(), { isAdLoaded ->
                        if (isAdLoaded) {
                            dialogBinding.watchAd.visibility = View.VISIBLE
                            dialogBinding.progressAd.visibility = View.GONE
                        } else {
                            dialogBinding.watchAd.visibility = View.VISIBLE
                            dialogBinding.progressAd.visibility = View.GONE
                            Toast.makeText(
                                activity, "No Video Available", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }) { isAdShown ->
                        if (isAdShown) {
                            // Closing the dialog and opening the picker run inside withDelay
                            // rather than immediately after the ad reports it was shown.
                            withDelay {
                                myDialog.dismiss()
                                pickVideo()
                            }
                        } else {
                            dialogBinding.watchAd.visibility = View.VISIBLE
                            dialogBinding.progressAd.visibility = View.GONE
                            Toast.makeText(
                                activity, "No Video Available", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // If a purchase flag became true after the dialog opened, the ad is skipped
                    // and the picker opens directly.
                    myDialog.dismiss()
                    pickVideo()
                }
            } else {
                Toast.makeText(
                    activity, "Check your internet connection and try again", Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Opens PurchasesActivity only if still unpurchased, and closes the dialog in either case.
        dialogBinding.upgradeBtn.setOnClickListener {
            if (!MyPrefHelper.getPrefIns(requireContext()).appPurchased && !MyPrefHelper.getPrefIns(
                    requireContext()
                ).appPurchasedForever
            ) {
                startActivity(
                    Intent(
                        requireActivity(),
                        PurchasesActivity::class.java
                    )
                )
            }
            myDialog.dismiss()

        }

        dialogBinding.closeBtn.setOnClickListener { myDialog.dismiss() }
        myDialog.show()
    }

    /**
     * Turns the first picked file path into a content URI through FileProvider with authority
     * packageName + ".provider". That authority must match a provider declared for the app, or
     * getUriForFile throws IllegalArgumentException. An empty list only dismisses progressDialog.
     */
    fun manageSingleVideos(selectedMediaList: List<UwMediaPickerMediaModel>?) {
        if (selectedMediaList != null) {
            if (selectedMediaList.size > 0) {
                val item1 = selectedMediaList[0].mediaPath
                val uriForFile = FileProvider.getUriForFile(
                    requireActivity(),
                    requireActivity().packageName + ".provider",
                    File(item1)
                )
                moveToNext(uriForFile)

            } else {
                progressDialog.dismiss()
            }
        }

    }

    /**
     * Fewer than two picks shows a toast and dismisses the dialog. Otherwise every picked path is
     * sent as raw strings in "videoList", at most two given the picker limit, unlike the
     * single-pick path, which converts to a content URI.
     */
    fun manageMulipleVideos(selectedMediaList: List<UwMediaPickerMediaModel>?) {
        if (selectedMediaList != null) {
            val size = selectedMediaList.size

            if (size < 2) {
                Toast.makeText(requireActivity(), "Select two videos", Toast.LENGTH_SHORT).show()
                progressDialog.dismiss()
            } else {
                val item1 = selectedMediaList[0].mediaPath
                val item2 = selectedMediaList[1].mediaPath

                val list: ArrayList<String> = ArrayList()
                for (index in 0 until size) {
                    list.add(selectedMediaList[index].mediaPath)
                }

                    val intent3 = Intent(requireActivity(), VideoMergeActivity::class.java)
                intent3.putStringArrayListExtra("videoList", list)
                    startActivity(intent3)

                progressDialog.dismiss()
            }
        }
    }
}
