/*
 * Shows saved screenshot files in a two-column grid. onViewCreated registers a broadcast receiver,
 * sets the ad and upgrade-card visibility from purchase prefs and network state, prepares the grid
 * and calls checkPermission. checkPermission either loads the folder in a coroutine, reading files
 * on Dispatchers.IO and handing the list to updateUI, or opens a storage prompt shared with the
 * videos tab. From Q on, a RecoverableSecurityException sends the user to a consent screen, and
 * onActivityResult retries the deletion with the stored filePath and position.
 */
package com.pelvalix.recorder.best.fragments

import android.app.Activity.RESULT_OK
import android.app.RecoverableSecurityException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.adapters.ImagesListRecyclerAdapter
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.databinding.FragmentPhotosBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.ImageUtils
import com.pelvalix.recorder.best.helpers.Permissions
import com.pelvalix.recorder.best.helpers.SpacesItemDecoration
import com.pelvalix.recorder.best.helpers.Utils
import com.pelvalix.recorder.best.helpers.askStoragePermission
import com.pelvalix.recorder.best.models.Photo
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the screenshots (PNG files) in the pictures save folder, newest first, in two columns,
 * with swipe-to-refresh, a reload on the "update_ui_image" broadcast, a storage permission prompt
 * and per-item deletion. Counterpart of VideosShowingFragment.
 */
class ScreenshotsShowingFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    ImagesListRecyclerAdapter.ActionModeListener {
    /**
     * Set in onCreateView and not cleared in this class, so the methods using !! rely on the view
     * having been created.
     */
    var photos_binding: FragmentPhotosBinding? = null
    /**
     * Replaced by setRecyclerView on every load; deletions remove rows through it by the saved
     * position.
     */
    var mAdapter: ImagesListRecyclerAdapter? = null
    private var prefs: SharedPreferences? = null
    private var storageDialog: AlertDialog? = null
    /**
     * Mirrors the adapter's selection mode as reported through onActionModeStatusChanged, so
     * onPause knows whether to end it.
     */
    var isActionMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        photos_binding = FragmentPhotosBinding.inflate(inflater, container, false)
        return photos_binding!!.root
    }

    /**
     * A broadcast with this action reloads the list through the same path as a pull-to-refresh.
     */
    var mReceiverUpdate: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("update_ui_image" == intent.action) {
                onRefresh()
            }
        }
    }

    private fun setupEmptyScreenClicks() {
        val emptyScreen = photos_binding!!.layoutEmptyScreen
        emptyScreen.btnBuyPro.setOnClickListener {
            val intent = Intent(requireActivity(), PurchasesActivity::class.java)
            startActivity(intent)
        }
        emptyScreen.btnCloseHowTo.setOnClickListener {
            emptyScreen.containerHowToUse.visibility = View.GONE
        }
        emptyScreen.btnStartHowToUse.setOnClickListener {
            val intent = Intent(requireActivity(), OnboardingActivity::class.java)
            intent.putExtra("main", "from_drawer")
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("update_ui_image")
        // From Tiramisu on, registerReceiver takes an explicit export flag; this receiver is
        // registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                mReceiverUpdate,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Registered on the activity rather than the fragment, so onDestroy unregisters it
            // from the activity.
            requireActivity().registerReceiver(mReceiverUpdate, filter)
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Same ad placement rules as the videos tab.
        val pref = MyPrefHelper.getPrefIns(requireActivity())
        val online = AppsUtils.isNetworkAvailable(requireActivity())
        val notBought = !pref.appPurchased && !pref.appPurchasedForever
        val adPlace = pref.showHomeScreenBottomOrTopAd
        // Placement values 1 and 2 apply only when online and not purchased. Value 1 calls
        // showAdLayout and 2 calls hideAdLayout, and in both cases the in-list ad container is
        // hidden.
        if ((adPlace == 1 || adPlace == 2) && online && notBought) {
            if (adPlace == 1) {
                (requireActivity() as MainActivity).showAdLayout()
            } else {
                (requireActivity() as MainActivity).hideAdLayout()
            }
            photos_binding?.containerAd?.visibility = View.GONE
        } else if (!online) {
            photos_binding?.containerAd?.visibility = View.GONE
        }

        // The upgrade card is shown only when not purchased, the pro-screen flag is on and the
        // device is online. Offline, the card keeps its layout visibility and only the ad
        // container is hidden.
        if (notBought && pref.isProScreenOn) {
            if (!online) {
                photos_binding?.containerAd?.visibility = View.GONE
            } else {
                photos_binding!!.layoutEmptyScreen.cardBuyPro.visibility = View.VISIBLE
            }
        } else {
            photos_binding!!.layoutEmptyScreen.cardBuyPro.visibility = View.GONE
            photos_binding?.containerAd?.visibility = View.GONE
        }
        setupEmptyScreenClicks()

        photos_binding!!.photosRv.isNestedScrollingEnabled = false
        // SpacesItemDecoration splits the gap between the two columns.
        val spaceInPixel = Utils.convertDpToPixel(10.0f, activity)
        photos_binding!!.photosRv.addItemDecoration(SpacesItemDecoration(spaceInPixel))
        photos_binding!!.swipeRefresh.setOnRefreshListener(this)
        photos_binding!!.swipeRefresh.setColorSchemeResources(
            R.color.app_color,
            R.color.multiSelectColor,
            R.color.black,
            R.color.white
        )
        // Guards against a detached fragment, where requireActivity in checkPermission would
        // throw.
        if (isAdded && activity != null) {
            checkPermission()
        }
    }

    /**
     * Does nothing while a refresh is already running; it returns false on both paths.
     */
    fun imagesRefreshingList(): Boolean {
        if (photos_binding!!.swipeRefresh.isRefreshing) {
            return false
        }
        checkPermission()
        return false
    }

    fun checkPermission() {
        // Above S_V2, screenshots load without checking the write-storage permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
            || Permissions.hasSelfPermission(requireActivity(), Constant.WRITE_STORAGE_PERMISSION)
        ) {
            lifecycleScope.launch {
                hasPermissonFetchAndShowPhotos()
            }
        } else {
            // Without permission the spinner is stopped. The prompt opens only if the shared flag
            // on VideosShowingFragment says no prompt is showing, which keeps the two tabs from
            // stacking dialogs.
            photos_binding?.swipeRefresh?.isRefreshing = false
            if (!VideosShowingFragment.isStorageDialogShowing) {
                showStoragePermissionDialog()
            }
        }
    }

    private fun showStoragePermissionDialog() {
        try {
            // The flag is set before the dialog is built and cleared by its dismiss listener, so
            // this tab does not open a second prompt while it is set.
            VideosShowingFragment.isStorageDialogShowing = true
            val builder = AlertDialog.Builder(requireActivity())
            // The content view is passed only so the inflated layout gets layout params; the
            // layout is not attached to it.
            val viewGroup = requireActivity().findViewById<ViewGroup>(android.R.id.content)
            val layout =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.dialog_storage_permission, viewGroup, false)
            builder.setView(layout)
            val alertDialog = builder.create()
            storageDialog = alertDialog
            alertDialog.setOnDismissListener { VideosShowingFragment.isStorageDialogShowing = false }
            val window = alertDialog.window
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.show()
            val allowModePermission =
                layout.findViewById<ConstraintLayout>(R.id.allow_storage_permission_dialog_parent)
            allowModePermission.setOnClickListener {
                // The click can arrive after the fragment is detached, where requireActivity would
                // throw, so the check comes first.
                if (isAdded && !requireActivity().isFinishing) {
                    // On grant the folder is loaded directly; on denial a toast is shown. The
                    // dialog is dismissed right after the request is made, without waiting for the
                    // answer.
                    requireActivity().askStoragePermission { granted ->
                        if (granted) {
                            lifecycleScope.launch {
                                hasPermissonFetchAndShowPhotos()
                            }
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().getString(R.string.storage_permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    alertDialog.dismiss()
                }
            }
            val noThanks =
                layout.findViewById<ConstraintLayout>(R.id.deny_storage_permission_dialog_parent)
            // Declining only closes the prompt; no load is attempted.
            noThanks.setOnClickListener { v: View? -> alertDialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stays -1 until deleteFile sets it.
     */
    private var position = -1

    suspend fun hasPermissonFetchAndShowPhotos() {
        // Returns early when detached, because getString and the prefs read below need an attached
        // fragment.
        if (!isAdded) return
        // The folder TakeScreenShotActivity saves into: Pictures/recorder_shots by default.
        val path = prefs!!.getString(
            getString(R.string.savelocation_key),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + "recorder_shots"
        )
        // A null stored path ends the load without calling updateUI.
        val directory = File(path ?: return)
        // The directory is read on the IO dispatcher. Building the list and updateUI then run back
        // on lifecycleScope's main dispatcher.
        val files = withContext(Dispatchers.IO) {
            ImageUtils().imageReader(directory)
        }
        val resultList = ArrayList<Photo>()
        for (file in files) {
            // Each Photo pairs the file with its name.
            resultList.add(Photo(file, file.name))
        }
        updateUI(resultList)
    }

    private fun updateUI(resultList: ArrayList<Photo>) {
        photos_binding?.swipeRefresh?.isRefreshing = false

        // An empty result hides the grid and shows the empty-state view.
        if (resultList.isEmpty()) {
            photos_binding?.photosRv?.visibility = View.GONE
            photos_binding!!.parentEmptyImageFiles.visibility = View.VISIBLE
        } else {
            // Newest first by modification time.
            if (resultList.size > 1) {
                // A single item needs no sort. For example, lastModified values 100, 300 and 200
                // come out as 300, 200, 100.
                resultList.sortByDescending { it.file!!.lastModified() }
            }
            setRecyclerView(resultList)
            photos_binding?.photosRv?.visibility = View.VISIBLE
            photos_binding!!.parentEmptyImageFiles.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh adapter on every call. Exceptions, such as a null binding, are swallowed.
     */
    fun setRecyclerView(arrPhotos: ArrayList<Photo>) {
        try {
            photos_binding!!.photosRv.setHasFixedSize(true)
            photos_binding!!.photosRv.layoutManager = GridLayoutManager(activity, 2)
            // Views pooled under the previous adapter are dropped, so none is reused with the new
            // one.
            photos_binding!!.photosRv.recycledViewPool.clear()
            // With no item animator, removals and reloads change rows without animation.
            photos_binding!!.photosRv.itemAnimator = null
            mAdapter = ImagesListRecyclerAdapter(requireActivity(), arrPhotos, this)
            mAdapter!!.actionModeListener = this
            photos_binding!!.photosRv.adapter = mAdapter
        } catch (e: Exception) {
        }
    }

    fun setEnableSwipe(enable: Boolean) {
        // Disabling the SwipeRefreshLayout blocks the pull gesture and so the onRefresh calls it
        // triggers.
        photos_binding!!.swipeRefresh.isEnabled = enable
    }

    override fun onDestroy() {
        // A prompt still open goes with the screen; its dismiss listener frees the shared flag.
        storageDialog?.dismiss()
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when the
            // view was never created; that exception is ignored.
            requireActivity().unregisterReceiver(mReceiverUpdate)
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        checkPermission()
    }

    override fun onActionModeStatusChanged(isActionModeActive: Boolean) {
        isActionMode = isActionModeActive
    }

    /**
     * Any active selection mode is ended when the screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        if (isActionMode) {
            mAdapter?.finishActionMode()
        }
    }

    /**
     * Request code 1001 comes from handleRecoverableSecurityException: once the user approves,
     * the deletion is retried; otherwise the list is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // filePath was stored by handleRecoverableSecurityException before the consent screen,
            // and position still holds the row saved by deleteFile.
            handleFileDeletionQOrHigher(File(filePath))
        } else {
            // Every other request code also lands here, so results of other activities started by
            // this fragment reload the list as well.
            checkPermission()
        }
    }

    /**
     * Stores position so the adapter row can be removed once deletion succeeds. From Q up,
     * deletion goes through MediaStore (images).
     */
    @Throws(IntentSender.SendIntentException::class)
    fun deleteFile(position: Int, file: File) {
        this.position = position

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // A RecoverableSecurityException means the file can be deleted only after user
                // consent.
                handleFileDeletionQOrHigher(file)
            } catch (ex: RecoverableSecurityException) {
                handleRecoverableSecurityException(ex, file)
            }
        } else {
            handleFileDeletionLegacy(file)
        }
    }

    private var filePath = ""

    private fun handleFileDeletionQOrHigher(file: File) {
        // A file MediaStore has no entry for gives a null URI, and then nothing is deleted or
        // removed from the list.
        val mediaUri = ImageUtils().getMediaUriByFilePath(requireActivity(), file.path, 1)
        if (mediaUri != null) {
            val isFileDeleted = ImageUtils().deleteMediaFile(requireActivity().contentResolver, mediaUri)
            // The row is removed only after the delete reports success, using the position saved
            // in deleteFile.
            if (isFileDeleted) mAdapter?.removeImage(position)
        }
    }

    @Throws(IntentSender.SendIntentException::class)
    private fun handleRecoverableSecurityException(
        exception: RecoverableSecurityException,
        file: File,
    ) {
        // Saved so that onActivityResult can retry the same file once the user agrees.
        filePath = file.path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The consent screen is started from the fragment with request code 1001, so its
            // result returns to onActivityResult here.
            startIntentSenderForResult(
                exception.userAction.actionIntent.intentSender,
                1001,
                null,
                0,
                0,
                0,
                null
            )
        }
    }

    private fun handleFileDeletionLegacy(file: File) {
        // Before Q the file is deleted directly; a failed delete leaves the row in place.
        if (file.delete()) mAdapter?.removeImage(position)
    }
}
