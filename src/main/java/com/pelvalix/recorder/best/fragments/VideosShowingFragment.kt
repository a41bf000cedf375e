/*
 * Shows the video files of the recording folder in a list, reloads that list on swipe, on the
 * Refresh menu item or on an "update_ui" broadcast, and deletes single entries. A reload clears
 * videosList and calls checkPermission. That path runs hasPermissonFetchAndShowVideos, which lists
 * the folder. loadVideosInBackground then filters the files and looks up their MediaStore ids, and
 * updateUI builds a new adapter through setRecyclerView. The adapter's list is kept in HandleCache
 * on detach and on save, so the next instance can show it before the disk reload finishes. A
 * deletion stores the row position first. On Q and up, a RecoverableSecurityException opens a
 * system prompt with request code 1001, and onActivityResult then retries the deletion.
 */
package com.pelvalix.recorder.best.fragments

import android.app.Activity.RESULT_OK
import android.app.RecoverableSecurityException
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.adapters.VideoListRecyclerAdapter
import com.pelvalix.recorder.best.appguide.OnboardingActivity
import com.pelvalix.recorder.best.databinding.FragmentVideosBinding
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.HandleCache
import com.pelvalix.recorder.best.helpers.ImageUtils
import com.pelvalix.recorder.best.helpers.Permissions
import com.pelvalix.recorder.best.helpers.SpacesItemDecoration
import com.pelvalix.recorder.best.helpers.Utils
import com.pelvalix.recorder.best.helpers.askStoragePermission
import com.pelvalix.recorder.best.models.Video
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import java.io.File
import java.net.URLConnection
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the swipe listener for its own SwipeRefreshLayout and as the adapter's action-mode
 * listener, so the adapter can report multi-select state back here.
 */
class VideosShowingFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    VideoListRecyclerAdapter.ActionModeListener {
    /**
     * Set in onCreateView; most methods use it with !!, so they must not run before the view
     * exists.
     */
    var videos_binding: FragmentVideosBinding? = null
    var mAdapter: VideoListRecyclerAdapter? = null
    private var prefs: SharedPreferences? = null
    private var storageDialog: AlertDialog? = null
    /**
     * Every reload path clears this first, because hasPermissonFetchAndShowVideos returns early
     * while it holds any item.
     */
    var videosList: ArrayList<Video>? = ArrayList<Video>()
    var isActionMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        videos_binding = FragmentVideosBinding.inflate(inflater, container, false)
        return videos_binding!!.root
    }

    /**
     * An "update_ui" broadcast triggers the same reload as a swipe; the receiver is registered in
     * onViewCreated and unregistered in onDestroy.
     */
    var mReceiverUpdate: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("update_ui" == intent.action) {
                onRefresh()
            }
        }
    }

    /**
     * Wires the three buttons of the empty-list layout: purchase screen, hiding the how-to card,
     * and the onboarding screen.
     */
    private fun setupEmptyScreenClicks() {
        val emptyScreen = videos_binding!!.layoutEmptyScreen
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
        filter.addAction("update_ui")
        // From API 33 a receiver registered at runtime takes an explicit exported flag; older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                mReceiverUpdate,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(mReceiverUpdate, filter)
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // With network and no purchase, a setting of 1 shows the activity's ad layout and hides
        // this fragment's container. A setting of 2 hides the activity's layout and goes through
        // showNativeOrAdaptiveBanner. Offline always hides the container, and any other value
        // leaves it as inflated.
        if (MyPrefHelper.getPrefIns(requireActivity())
                .showHomeScreenBottomOrTopAd == 1 && AppsUtils.isNetworkAvailable(
                requireActivity()
            ) && !MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchased && !MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever
        ) {
            (requireActivity() as MainActivity).showAdLayout()
            videos_binding?.containerAd?.visibility = View.GONE
        } else if (MyPrefHelper.getPrefIns(requireActivity())
                .showHomeScreenBottomOrTopAd == 2 && AppsUtils.isNetworkAvailable(
                requireActivity()
            ) && !MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchased && !MyPrefHelper.getPrefIns(
                requireActivity()
            ).appPurchasedForever
        ) {
            (requireActivity() as MainActivity).hideAdLayout()
            showNativeOrAdaptiveBanner()
        } else if (!AppsUtils.isNetworkAvailable(
                requireActivity()
            )
        ) {
            videos_binding?.containerAd?.visibility = View.GONE
        }

        // Non-buyers with the pro screen switched on see the buy card only when online; offline,
        // only the ad container is hidden and the card keeps its layout visibility. Buyers lose
        // both.
        if (!MyPrefHelper.getPrefIns(requireActivity()).appPurchased
            && !MyPrefHelper.getPrefIns(requireActivity()).appPurchasedForever
            && MyPrefHelper.getPrefIns(requireActivity()).isProScreenOn
        ) {
            if (!AppsUtils.isNetworkAvailable(requireActivity())) {
                videos_binding?.containerAd?.visibility = View.GONE
            } else {
                videos_binding!!.layoutEmptyScreen.cardBuyPro.visibility = View.VISIBLE
            }
        } else {
            videos_binding!!.layoutEmptyScreen.cardBuyPro.visibility = View.GONE
            videos_binding?.containerAd?.visibility = View.GONE
        }
        setupEmptyScreenClicks()

        videos_binding!!.videosRv.isNestedScrollingEnabled = false
        // Rows are spaced by 10dp converted to pixels for the current screen density.
        val spaceInPixel = Utils.convertDpToPixel(10.0f, activity)
        videos_binding!!.videosRv.addItemDecoration(SpacesItemDecoration(spaceInPixel))
        videos_binding!!.swipeRefresh.setOnRefreshListener(this)
        videos_binding!!.swipeRefresh.setColorSchemeResources(
            R.color.app_color,
            R.color.multiSelectColor,
            R.color.black,
            R.color.white
        )
        // The cached list from an earlier instance is shown at once; the disk reload below then
        // replaces the adapter.
        val arrVideos = HandleCache.getInstance().arrVideos
        setRecyclerView(arrVideos)
        // Clearing videosList lets the fetch pass its early-return check.
        if (isAdded && activity != null) {
            videosList?.clear()
            checkPermission()
        }
    }

    /**
     * Rebinds every row; it does nothing before an adapter has been created.
     */
    fun updateVideoAdapterForPremiumBuy() {
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Saves the adapter's current list so a later instance can show it at once from HandleCache.
     */
    override fun onDetach() {
        super.onDetach()
        if (mAdapter != null) {
            HandleCache.getInstance().setArrVideos(mAdapter!!.videos)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item is added in code, not inflated from XML. A click is ignored while the swipe
        // spinner runs, and the listener always returns false.
        val refresh = menu.add("Refresh")
        refresh.setIcon(R.drawable.ic_refresh_white_24dp)
        refresh.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        refresh.setOnMenuItemClickListener {
            if (videos_binding!!.swipeRefresh.isRefreshing) {
                return@setOnMenuItemClickListener false
            }
            videosList!!.clear()
            checkPermission()
            false
        }
    }

    /**
     * Same reload as the Refresh menu item; it always returns false, even when a reload starts.
     */
    fun refreshingList(): Boolean {
        if (videos_binding!!.swipeRefresh.isRefreshing) {
            return false
        }
        videosList!!.clear()
        checkPermission()
        return false
    }

    /**
     * Above API 32, the folder is read with no storage permission check. Below it,
     * WRITE_STORAGE_PERMISSION is needed; without it the spinner is stopped and the dialog opens,
     * unless the shared companion flag says one is already up.
     */
    fun checkPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            lifecycleScope.launch {
                hasPermissonFetchAndShowVideos()
            }
        } else if (checkPermission(Constant.WRITE_STORAGE_PERMISSION)) {
            lifecycleScope.launch {
                hasPermissonFetchAndShowVideos()
            }
        } else {
            videos_binding?.swipeRefresh?.isRefreshing = false
            if (!isStorageDialogShowing) {
                showStoragePermissionDialog()
            }
        }
    }

    fun checkPermission(permissions: Array<String>): Boolean {
        return Permissions.hasSelfPermission(requireActivity(), permissions)
    }

    private fun showStoragePermissionDialog() {
        try {
            // The flag is raised before the dialog exists and is cleared only by the dismiss
            // listener set below.
            isStorageDialogShowing = true
            val builder = AlertDialog.Builder(requireActivity())
            val viewGroup = requireActivity().findViewById<ViewGroup>(android.R.id.content)
            val layout =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.dialog_storage_permission, viewGroup, false)
            builder.setView(layout)
            val alertDialog = builder.create()
            storageDialog = alertDialog
            val window = alertDialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.setOnDismissListener { isStorageDialogShowing = false }
            alertDialog.show()
            val allowModePermission =
                layout.findViewById<ConstraintLayout>(R.id.allow_storage_permission_dialog_parent)
            allowModePermission.setOnClickListener {
                // The click can arrive after the fragment is detached or the activity is closing;
                // requireActivity would throw then.
                if (isAdded && !requireActivity().isFinishing) {
                    requireActivity().askStoragePermission { granted ->
                        if (granted) {
                            // A granted permission loads at once instead of waiting for the next
                            // refresh.
                            lifecycleScope.launch {
                                hasPermissonFetchAndShowVideos()
                            }
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                requireActivity().getString(R.string.storage_permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // The dialog closes right after the request is made; the grant result arrives
                    // later through the callback.
                    alertDialog.dismiss()
                }
            }
            val noThanks =
                layout.findViewById<ConstraintLayout>(R.id.deny_storage_permission_dialog_parent)
            noThanks.setOnClickListener { v: View? -> alertDialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateVideoAdapterWithNativeAd() {
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Row index of the last deleteFile call; the removal after a deferred, prompt-approved
     * deletion relies on it too.
     */
    private var position = -1

    /**
     * Does nothing when detached or when videosList is not empty. The folder comes from the
     * save-location preference and defaults to the public Movies directory plus "recorder_videos".
     * Only the listing runs on the IO dispatcher.
     */
    suspend fun hasPermissonFetchAndShowVideos() {
        if (!isAdded || videosList!!.isNotEmpty()) return
        val path = prefs!!.getString(
            getString(R.string.savelocation_key),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                .toString() + File.separator + "recorder_videos"
        )
        // A null path from the preferences ends the fetch with no UI change, so the spinner is not
        // stopped here.
        val directory = File(path ?: return)

        if (!directory.exists()) {
            Utils.createVideoDirectory()
        }
        val mFiles = ArrayList<File>()
        // The folder is checked again after the create call. If it is still not a directory, or
        // listFiles returns null, an empty array is loaded and the empty screen is shown.
        if (directory.isDirectory && directory.exists()) {
            val files = withContext(Dispatchers.IO) {
                directory.listFiles()
            }
            files?.let { mFiles.addAll(it) }
        }

        loadVideos(mFiles.toTypedArray())

    }



    /**
     * Runs in its own lifecycle coroutine; any exception drops the result, and the UI is not
     * updated.
     */
    private fun loadVideos(videosArray: Array<File>) {
        lifecycleScope.launch {
            try {
                val resultList = loadVideosInBackground(videosArray)
                updateUI(resultList)
            } catch (_: Exception) {
            }
        }
    }


    /**
     * Runs on the caller's dispatcher; only each MediaStore query moves to IO. The id is queried
     * before filtering, so non-video files are queried too. Directories, names with no video MIME
     * type and names ending "_.mp4" are skipped; for example "clip_.mp4" never appears. While
     * recording, the file at SAVEPATH is also left out.
     */
    private suspend fun loadVideosInBackground(files: Array<File>): ArrayList<Video> {
        val arrayList = arrayListOf<Video>()
        val contentResolver = requireActivity().contentResolver

        for (file in files) {
            val videoId = getVideoId(file, contentResolver)

            if (!file.isDirectory && isVideoFile(file.path)) {
                if (file.name.endsWith("_.mp4")) continue
                if (FloatingRecordingOptionBubleService.isRecording) {
                    if (FloatingRecorderTimerService.SAVEPATH != file.path) {
                        arrayList.add(
                            Video(
                                videoId,
                                file.name,
                                file,
                                Date(file.lastModified())
                            )
                        )
                    }
                } else {
                    arrayList.add(
                        Video(
                            videoId,
                            file.name,
                            file,
                            Date(file.lastModified())
                        )
                    )
                }

            }
        }

        return arrayList
    }

    /**
     * Queries the external video table for a row whose DATA column equals the path. It returns the
     * first row's _ID, or -1 when there is none; only _ID is read from the projection. A null
     * cursor makes !! throw, which loadVideos swallows.
     */
    private suspend fun getVideoId(file: File, contentResolver: ContentResolver): Long {
        return withContext(Dispatchers.IO) {
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA
            )
            val selection = MediaStore.Video.Media.DATA + "=? "
            val selectionArgs = arrayOf(file.path)
            val sortOrder: String? = null
            val uri = MediaStore.Video.Media.getContentUri("external")

            contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use {
                if (it.moveToNext()) {
                    val idColumnIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    it.getLong(idColumnIndex)
                } else {
                    -1L
                }
            }!!
        }
    }

    /**
     * The spinner stops first in both branches. An empty result hides the list and shows the
     * placeholder. Otherwise the list is sorted newest first by lastModified; a single item needs
     * no sort.
     */
    private fun updateUI(resultList: ArrayList<Video>) {
        videos_binding?.swipeRefresh?.isRefreshing = false

        if (resultList.isEmpty()) {
            videos_binding?.videosRv?.visibility = View.GONE
            videos_binding!!.parentEmptyVideoFiles.visibility = View.VISIBLE
        } else {
            if (resultList.size > 1) {
                resultList.sortByDescending { it.lastModified }
            }
            setRecyclerView(resultList)
            videos_binding?.videosRv?.visibility = View.VISIBLE
            hideEmptyPlaceHoldersWithAd()
        }
    }

    /**
     * Keeps the non-directory files whose name maps to a video MIME type; any exception gives null
     * instead of a partial array.
     */
    private fun getVideos(fileArr: Array<File>): Array<File?>? {
        return try {
            val videos: MutableList<File> = mutableListOf()
            for (file in fileArr) {
                if (!file.isDirectory) {
                    if (isVideoFile(file.path)) {
                        videos.add(file)
                    }
                }
            }
            videos.toTypedArray()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a fresh adapter on each call. The recycled view pool is cleared so views from the old
     * adapter are not reused, and the item animator is removed. An empty list leaves the
     * placeholder's visibility as it was; exceptions, such as a null binding, are swallowed.
     */
    fun setRecyclerView(arrVideos: ArrayList<Video>) {
        try {
            if (arrVideos.isNotEmpty()) {
                if (videos_binding!!.parentEmptyVideoFiles.visibility != View.GONE) {
                    hideEmptyPlaceHoldersWithAd()
                }
            }
            videos_binding!!.videosRv.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            videos_binding!!.videosRv.layoutManager = layoutManager
            videos_binding!!.videosRv.recycledViewPool.clear()
            videos_binding!!.videosRv.itemAnimator = null
            mAdapter = VideoListRecyclerAdapter(requireActivity(), arrVideos, this)
            mAdapter!!.actionModeListener = this
            videos_binding!!.videosRv.adapter = mAdapter
        } catch (e: Exception) {
        }
    }

    /**
     * Same cache save as onDetach, so the list survives recreation of the activity.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        if (mAdapter != null) {
            HandleCache.getInstance().arrVideos = mAdapter!!.videos
        }
    }

    fun removeVideosList() {
        videosList!!.clear()
    }

    /**
     * Lets callers block swipe-to-refresh, for example while rows are selected.
     */
    fun setEnableSwipe(enable: Boolean) {
        videos_binding!!.swipeRefresh.isEnabled = enable
    }

    override fun onDestroy() {
        // A prompt still open goes with the screen; its dismiss listener frees the shared flag.
        storageDialog?.dismiss()
        // Unregistering throws when the receiver is not registered or the activity is gone; that
        // exception is ignored.
        try {
            if (mReceiverUpdate != null) {
                requireActivity().unregisterReceiver(mReceiverUpdate)
            }
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        videosList!!.clear()
        checkPermission()
    }

    /**
     * The adapter reports multi-select on and off here; onPause uses the flag to end an open
     * selection.
     */
    override fun onActionModeStatusChanged(isActionModeActive: Boolean) {
        isActionMode = isActionModeActive
    }

    override fun onPause() {
        super.onPause()
        // An open selection is ended when the screen pauses, so it does not survive leaving the
        // screen.
        if (isActionMode) {
            mAdapter?.finishActionMode()
        }
        Log.d("Screeny", "onPause: called and action mode is: $isActionMode")
    }

    private fun hideEmptyPlaceHoldersWithAd() {
        videos_binding!!.parentEmptyVideoFiles.visibility = View.GONE

    }


    /**
     * Only hides the fragment's ad container.
     */
    private fun showNativeOrAdaptiveBanner() {
        videos_binding?.containerAd?.visibility = View.GONE


    }

    /**
     * Request code 1001 comes only from handleRecoverableSecurityException. Once the user
     * approves, the deletion is retried with the path stored in filePath, from Q up like the
     * prompt. A cancel or any other result just reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // The File given to deleteFile is not carried through the prompt, so it is rebuilt
            // from the path stored in filePath.
            val file = File(filePath)
            handleFileDeletionQOrHigher(file)
        } else {
            removeVideosList()
            checkPermission()
        }
    }

    /**
     * The position is stored before any deletion so every removal path uses the same row. From Q
     * the MediaStore path is tried, and a RecoverableSecurityException turns into a user prompt;
     * below Q the file is deleted directly.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun deleteFile(position: Int, file: File) {
        this.position = position

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                handleFileDeletionQOrHigher(file)

            } catch (ex: RecoverableSecurityException) {
                handleRecoverableSecurityException(ex, file)
            }
        } else {
            handleFileDeletionLegacy(file)
        }
    }


    /**
     * Path kept between the permission prompt and onActivityResult; the local of the same name in
     * handleFileDeletionQOrHigher hides this field there.
     */
    private var filePath = ""

    /**
     * Resolves the file's MediaStore URI through ImageUtils, passing 3 as the third argument. With
     * no URI nothing happens. The row is removed only when deleteMediaFile returns true.
     */
    private fun handleFileDeletionQOrHigher(file: File) {

        val filePath = file.path

        val imageUtils = ImageUtils()

        val mediaUri = imageUtils.getMediaUriByFilePath(
            requireActivity(),
            filePath, 3
        )

        if (mediaUri != null) {

            val contentResolver = requireActivity().contentResolver
            val deleteUtils = ImageUtils()
            val isFileDeleted = deleteUtils.deleteMediaFile(contentResolver, mediaUri)

            if (isFileDeleted) mAdapter?.removeImage(position)
        }
    }


    /**
     * Stores the path, then starts the system's intent sender with request code 1001 and no
     * fill-in intent or flags; the user's answer reaches onActivityResult.
     */
    @Throws(IntentSender.SendIntentException::class)
    private fun handleRecoverableSecurityException(
        exception: RecoverableSecurityException,
        file: File,
    ) {
        filePath = file.path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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


    /**
     * Before Q the file is deleted directly. The row is removed only when delete() succeeds.
     */
    private fun handleFileDeletionLegacy(file: File) {
        if (file.delete()) mAdapter?.removeImage(position)
    }


    /**
     * Kept in the companion, so the dialog flag is shared by every instance of this fragment.
     */
    companion object {
        var isStorageDialogShowing = false

        /**
         * The MIME type is guessed from the file name alone, not the contents. A name whose
         * guessed type is video/mp4 passes. A text file's "text/plain" fails, and an unknown
         * extension gives null, which also fails.
         */
        fun isVideoFile(path: String?): Boolean {
            val mimeType = URLConnection.guessContentTypeFromName(path)
            return mimeType != null && mimeType.startsWith("video")
        }
    }
}
