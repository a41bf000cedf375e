/*
 * Shows the recorded videos as cards in a RecyclerView, with a thumbnail, size, date and a
 * duration that loads in the background, plus per-item actions for play, share, rename, trim and
 * delete. Binding attaches all click handling. A tap either plays the video, sometimes after an
 * interstitial ad, or toggles selection when multi-select is on. A long press starts a support
 * ActionMode whose callback runs delete-all-selected, select-all and share-selected, and clears
 * every selection when it ends. Rows are read from the adapter's own videos list and refreshed
 * through notifyDataSetChanged. The hosting fragment does single-file deletion and list refreshes,
 * and swipe is disabled while the action mode is open.
 */
package com.pelvalix.recorder.best.adapters

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.activities.PlayVideoActivity
import com.pelvalix.recorder.best.activities.PurchasesActivity
import com.pelvalix.recorder.best.activities.VideoTrimmerActivity
import com.pelvalix.recorder.best.databinding.RenameFieldBinding
import com.pelvalix.recorder.best.fragments.VideosShowingFragment
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.withDelay
import com.pelvalix.recorder.best.models.Video
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.showAndLoadInterstitialAd

import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListRecyclerAdapter(
    context: Activity,
    videos: ArrayList<Video>,
    var videosShowingFragment: VideosShowingFragment?,
) : ListAdapter<Video, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Backing list for every position lookup. Bind, selection, share and delete all index into
     * this list, not into the list held by ListAdapter.
     */
    var videos: ArrayList<Video>
    /**
     * Number of selected videos while multi-select is on, shown as the action mode title.
     * setManyNanySelect(true) resets it to 0 and the long press then raises it to 1.
     */
    var count = 0
    var context: Activity
    /**
     * Set only by setManyNanySelect(true). Several handlers force-unwrap it, so they must run only
     * after multi-select has started.
     */
    var mActionMode: ActionMode? = null

    /**
     * Told true when a long press enters multi-select and false when the action mode is destroyed.
     */
    var actionModeListener: ActionModeListener? = null
    /**
     * Read by the edit menu action to decide whether trimming needs a purchase.
     */
    private var prefHelper: MyPrefHelper? = null

    init {
        this.context = context
        this.videos = videos
        prefHelper = MyPrefHelper.getPrefIns(context)
    }

    interface ActionModeListener {
        fun onActionModeStatusChanged(isActionModeActive: Boolean)
    }


    /**
     * Drives the contextual action bar. Creating it disables fragment swipe, and destroying it
     * resets every selection, the multi-select flag and swipe.
     */
    private val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            videosShowingFragment!!.setEnableSwipe(false)
            mode.menuInflater.inflate(R.menu.video_list_action_menu, menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Every item branch returns true, including the catch, so a failure inside an action
            // is swallowed and the click still counts as handled.
            return try {
                var i = 0
                if (item.itemId == R.id.delete) {
                    // Holds the Video objects themselves. The mode is finished right after the
                    // dialog is shown, and that clears isSelected, but the confirmed delete still
                    // targets these objects.
                    val imagesToDelete = ArrayList<Video>()
                    while (i < videos.size) {
                        if (videos[i].isSelected) {
                            imagesToDelete.add(videos[i])
                        }
                        i++
                    }
                    if (imagesToDelete.isNotEmpty()) {
                        confirmDelete(imagesToDelete)
                    }
                    mActionMode!!.finish()
                } else if (item.itemId == R.id.select_all) {
                    while (i < videos.size) {
                        videos[i].isSelected = true
                        i++
                    }
                    // Marks every row and sets the count to the full list size. For example, 7
                    // videos give the title "7".
                    val SelectedCount = videos.size
                    count = SelectedCount
                    mActionMode!!.title = "" + SelectedCount
                    notifyDataSetChanged()
                } else if (item.itemId == R.id.share) {
                    // Collects list indices rather than files. indexOf returns the first equal
                    // element, which shareVideos then maps back into videos.
                    val imagesToShare = ArrayList<Int>()
                    while (i < videos.size) {
                        if (videos[i].isSelected) {
                            imagesToShare.add(videos.indexOf(videos[i]))
                        }
                        i++
                    }
                    if (imagesToShare.isNotEmpty()) {
                        shareVideos(imagesToShare)
                    }
                    mActionMode!!.finish()
                }
                true
            } catch (e: Exception) {
                true
            }
        }

        // Also runs when the mode is finished from delete, share, finishActionMode or the count
        // reaching 0, so this is the single place where selection state is reset.
        override fun onDestroyActionMode(mode: ActionMode) {
            for (i in videos.indices) {
                videos[i].isSelected = false
            }
            actionModeListener?.onActionModeStatusChanged(false)
            isMultiSelect = false
            videosShowingFragment!!.setEnableSwipe(true)
            notifyDataSetChanged()
        }

        // Returning false tells ActionMode that the menu needed no change on prepare.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    var isMultiSelect = false
    /**
     * Ad slots are reported only when the network is up and neither purchase flag is set.
     * Otherwise every position is a video row.
     */
    override fun getItemViewType(position: Int): Int {


        return if (AppsUtils.isNetworkAvailable(context) && !MyPrefHelper.getPrefIns(context).appPurchased
            && !MyPrefHelper.getPrefIns(context).appPurchasedForever
        ) {
            if (isAdPosition(position)) VIEW_TYPE_NATIVE_AD else VIEW_TYPE_VIDEO
        } else {
            VIEW_TYPE_VIDEO
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.card_item_video_list_recorder, parent, false)
        return ItemViewHolder(itemView)

    }


    /**
     * Binds one video row. For each bind it fills text, thumbnail and selection overlay, starts a
     * duration lookup, and installs fresh click, long-click and menu listeners that capture this
     * row's Video and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item_postion: Int) {
        if (holder is ItemViewHolder) {
            try {
                val vid = videos[item_postion]
                holder.tv_fileName.text = vid.fileName
                // Size is formatted by getStringSizeLengthFile and the thumbnail is loaded by
                // Glide from the file path. Both steps are skipped when the video has no file.
                holder.tv_fileDate.text = vid.lastModified.toString()
                if (vid.file != null) {
                    holder.tv_fileSize.text =
                        vid.file!!.length()?.let { getStringSizeLengthFile(it) }
                    Glide.with(context.applicationContext).load(vid.file!!.path)
                        .into(holder.iv_thumbnail)
                }
                // The play icon is hidden while selecting, so the card reads as a selectable item
                // instead of a play button.
                if (isMultiSelect) {
                    holder.iv_play.visibility = View.INVISIBLE
                } else {
                    holder.iv_play.visibility = View.VISIBLE
                }
                if (vid.isSelected) {
                    // The selection highlight is a foreground color drawn over the FrameLayout.
                    // Unselected rows get a transparent foreground, so a recycled view does not
                    // keep an old highlight.
                    holder.selectableFrame.foreground =
                        ColorDrawable(ContextCompat.getColor(context, R.color.multiSelectColor))
                } else {
                    holder.selectableFrame.foreground =
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                android.R.color.transparent
                            )
                        )
                }


                try {
                    // The tag records which file this holder is bound to. The duration found on
                    // the IO dispatcher is applied only if the tag still matches, so a holder
                    // recycled for another video in the meantime is not given a stale duration.
                    holder.tvVideoDuration.tag = vid.file?.path
                    CoroutineScope(Dispatchers.Main).launch {
                        vid.file?.let { file ->
                            try {
                                withContext(Dispatchers.IO) {
                                    val duration = getVideoDuration(file.path)
                                    withContext(Dispatchers.Main) {
                                        if (holder.tvVideoDuration.tag == file.path) {
                                            holder.tvVideoDuration.text = duration
                                        }
                                    }
                                }
                            } catch (exp: Exception) {
                            }
                        }
                    }
                } catch (exp: Exception) {
                }

                holder.menu_video_action.setOnClickListener { callPopuMenu(holder.menu_video_action, vid, item_postion) }
                holder.videoCard.setOnClickListener {
                    MyFirebaseAnalytics.logEvent("Video_Screen_Play_Btn")
                    // In multi-select a tap toggles the video and moves count by one in the
                    // matching direction. Deselecting the last video brings count to 0, and the
                    // action mode is then ended.
                    if (isMultiSelect) {
                        count = if (vid.isSelected) {
                            count - 1
                        } else {
                            count + 1
                        }
                        vid.isSelected = !vid.isSelected
                        notifyDataSetChanged()
                        mActionMode!!.title = "" + count
                        if (count == 0) {
                            setManyNanySelect(false)
                        }
                    } else {
                        // An interstitial is tried only after at least adAfterClicks plays, with
                        // the network up and no purchase. Otherwise the counter grows by one and
                        // playback opens at once.
                        if (MainActivity.adsCounter >= MainActivity.adAfterClicks && AppsUtils.isNetworkAvailable(context) && !MyPrefHelper.getPrefIns(
                                context
                            ).appPurchased
                            && !MyPrefHelper.getPrefIns(context).appPurchasedForever
                        ) {
                            showAndLoadInterstitialAd(context) { isAdDisplyed: Boolean ->

                                withDelay {
                                    // The counter resets to 0 only when the ad was really
                                    // displayed. A failed ad adds one, so the next tap tries
                                    // again. Playback opens after the delay in both cases.
                                    MainActivity.adsCounter = if (isAdDisplyed.not()) {

                                        MainActivity.adsCounter + 1
                                    } else {
                                        0

                                    }
                                    moveToNext(vid)
                                }
                            }

                        } else {
                            MainActivity.adsCounter += 1
                            moveToNext(vid)
                        }
                    }
                }
                // A long press only starts multi-select and selects this video. When multi-select
                // is already on it does nothing but consume the event.
                holder.videoCard.setOnLongClickListener {
                    if (isMultiSelect) {
                    } else {
                        setManyNanySelect(true)
                        vid.isSelected = true
                        actionModeListener?.onActionModeStatusChanged(true)
                        count += 1
                        mActionMode!!.title = "" + count
                        notifyDataSetChanged()
                    }
                    true
                }
            } catch (e: java.lang.Exception) {
                Log.e("Catch", e.localizedMessage)
            }

        }

        else if (holder is NativeAdViewHolder) {
            holder.bindNativeAd()
        } else {
            throw IllegalArgumentException("Invalid view holder type")
        }
    }

    /**
     * Opens the player with the file path (File.toString) and display name under string-resource
     * keys, using a fade transition.
     */
    fun moveToNext(vid: Video) {
        val intent = Intent(context, PlayVideoActivity::class.java)
        intent.putExtra(context.getString(R.string.open_video_key), vid.file.toString())
        intent.putExtra(context.getString(R.string.video_file_name_key), vid.fileName)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Reads the duration metadata and formats it. Hours appear only when non-zero: 3,725,000 ms
     * gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, which is "01:02:05", while 125,000 ms gives
     * "02:05". Missing metadata or an unreadable file falls to the catch and returns "00:00".
     * Called from a coroutine on the IO dispatcher.
     */
    fun getVideoDuration(filePath: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            val durationMillis =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    .toLong()

            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(durationMillis) % TimeUnit.HOURS.toMinutes(1)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(durationMillis) % TimeUnit.MINUTES.toSeconds(1)

            val duration = if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }

            duration
        } catch (e: Exception) {
            e.printStackTrace()
            "00:00" // Return default value in case of error
        } finally {
            // The retriever is released in every case, and a failure to release is ignored so it
            // cannot replace the returned text.
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows the per-video overflow menu. Before dispatching, any menu click builds a FileProvider
     * content URI for the file, which share and edit pass on.
     */
    fun callPopuMenu(v: View?, vid: Video, item_Position: Int) {
        val popupMenu = PopupMenu(context, v!!)
        popupMenu.menuInflater.inflate(R.menu.video_item_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            val fileToOperation = vid.file
            val fileUri1 = FileProvider.getUriForFile(
                context,
                "com.go.video.recorder.screen.recorder.video.editor.provider", fileToOperation!!
            )
            Log.e("File for operation", fileUri1.toString())
            if (item.itemId == R.id.item_delete) {
                MyFirebaseAnalytics.logEvent("Video_Screen_Delete_Btn")
                confirmDelete(vid, item_Position)
            } else if (item.itemId == R.id.item_share) {
                MyFirebaseAnalytics.logEvent("Video_Screen_Share_Btn")
                shareVideo(fileUri1)
            } else if (item.itemId == R.id.item_rename) {
                MyFirebaseAnalytics.logEvent("Video_Screen_Rename_Btn")
                requestWriteR(vid)
            } else if (item.itemId == R.id.item_edit) {
                MyFirebaseAnalytics.logEvent("Video_Screen_Edit_Btn")

                // With the pro screen enabled, trimming is open only to buyers of either purchase
                // and everyone else is sent to the purchase screen. With it disabled, trimming
                // opens for all users.
                if (prefHelper!!.isProScreenOn) {
                    if (prefHelper!!.appPurchased || prefHelper!!.appPurchasedForever) {
                        val intent = Intent(
                            context, VideoTrimmerActivity::class.java
                        )
                        intent.putExtra(
                            context.getString(R.string.video_trim_key),
                            fileUri1.toString()
                        )
                        context.startActivity(intent)

                    } else {
                        val intent = Intent(context, PurchasesActivity::class.java)
                        context.startActivity(intent)
                    }
                } else {
                    val intent = Intent(
                        context, VideoTrimmerActivity::class.java
                    )
                    intent.putExtra(
                        context.getString(R.string.video_trim_key),
                        fileUri1.toString()
                    )
                    context.startActivity(intent)
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Asks for confirmation before renaming. Yes dismisses this dialog and opens the rename
     * dialog, No does nothing.
     */
    private fun requestWriteR(vid: Video) {
        try {
            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            val dialog = builder.setTitle("Rename Video File")
                .setMessage("Do you want to rename this file?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes) { dialog1: DialogInterface, which: Int ->
                    dialog1.dismiss()
                    updateVideoFileName(vid)
                }
                .setNegativeButton(android.R.string.no) { dialog1: DialogInterface?, which: Int -> }
                .show()
            val btn_negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            btn_negative.setTextColor(Color.BLACK)
            val btn_positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            btn_positive.setTextColor(Color.BLACK)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows a rename dialog. The positive button's listener is replaced after the dialog is shown,
     * so that input rejected for special characters or emptiness leaves the dialog open.
     */
    private fun updateVideoFileName(vid: Video) {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.rename_field,
            context.findViewById(R.id.drawer_layout), false
        )

        val binding = RenameFieldBinding.bind(view)
        val builder = AlertDialog.Builder(context).setView(view).setPositiveButton(
            "Rename", null
        ).setNegativeButton(android.R.string.cancel, null)
        val dialog = builder.create()
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener { v: View? ->
                val enteredName = binding.renameField.text.toString().trim()
                // With matches(), the whole name must fit, so this rejects names whose last
                // character is one of the listed symbols. For example "trip#" is rejected and
                // "trip#1" passes. Any name containing the path separator is also rejected.
                val pattern =
                    ".*[!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]+$".toRegex()
                val matches = enteredName.matches(pattern) || enteredName.contains(File.separatorChar)
                if (matches) {
                    Toast.makeText(context, "Special Characters Not Allowed", Toast.LENGTH_SHORT)
                        .show()
                } else if (enteredName.isNotEmpty()) {
                    val dir = vid.file!!.parentFile
                    // Create the new filename with the same extension as the original file
                    val newFileName = "$enteredName.${vid.file!!.extension}"

                    // Create a File object for the new file name
                    var newFile = File(dir, newFileName)
                    // An existing target is reported, but dismiss below still runs, so the dialog
                    // closes without renaming.
                    if (newFile.exists()) {
                        Toast.makeText(context, "File name already exits", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val success = vid.file!!.renameTo(newFile)
                        Log.d("Rename", "Original path: ${vid.file!!.absolutePath}")
                        Log.d("Rename", "New path: ${newFile.absolutePath}")
                        if (success) {
                            Toast.makeText(context, "Updated Successfully", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(
                                context, "Rename Failed $enteredName", Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The broadcast and the refresh are sent whether or not renameTo
                        // succeeded.
                        context.sendBroadcast(Intent("update_ui"))
                        notifyDataSetChanged()
                    }
                    dialog.dismiss()

                } else {
                    Toast.makeText(context, "File name can't be empty", Toast.LENGTH_SHORT).show()
                }
            }

            // Pre-fills the field with the name before the last dot, so "clip.mp4" shows "clip". A
            // name with no dot, or a leading-dot name such as ".clip", leaves the field blank.
            val filename = vid.file!!.name
            val dotIndex = filename.lastIndexOf('.')
            if (dotIndex > 0) {
                val selectionStart = filename.substring(0, dotIndex)
                binding.renameField.setText(SpannableStringBuilder(selectionStart))
            }
        }

        dialog.show()
    }

    /**
     * Looks up the row's views once per holder, so binding only assigns values.
     */
    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_fileName: TextView = itemView.findViewById(R.id.fileName)
        var tv_fileDate: TextView = itemView.findViewById(R.id.fileDate)
        var tv_fileSize: TextView = itemView.findViewById(R.id.fileSize)
        var iv_thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        var menu_video_action: ImageView = itemView.findViewById(R.id.menu_video_action)

        init {
            iv_thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        var videoCard: ConstraintLayout = itemView.findViewById(R.id.videoCard)
        var tvVideoDuration: TextView = itemView.findViewById(R.id.tv_video_duration)
        var selectableFrame: FrameLayout = itemView.findViewById(R.id.selectableFrame)
        var iv_play: ImageView = itemView.findViewById(R.id.play_iv)

    }

    /**
     * Both lookups are nullable, so this holder can wrap a layout that lacks either view.
     */
    class NativeAdViewHolder(private val adView: View) : RecyclerView.ViewHolder(adView) {

        var shimmerLayout: RelativeLayout? = adView.findViewById(R.id.parent_shimmer_loading_native_adapter)
        var adLayoutParent: FrameLayout? = adView.findViewById(R.id.adapter_native_ad)

        fun bindNativeAd() {
        }
    }


    /**
     * Passing true resets count to 0 before starting the action mode on the fragment's activity,
     * and the caller then raises count for the first selection. Passing false finishes the mode,
     * which triggers onDestroyActionMode's cleanup.
     */
    fun setManyNanySelect(many_selected: Boolean) {
        if (many_selected) {
            isMultiSelect = true
            count = 0
            val v = videosShowingFragment!!.activity as AppCompatActivity?
            mActionMode = v!!.startSupportActionMode(mActionModeCallback)
        } else {
            isMultiSelect = false
            mActionMode!!.finish()
        }
    }

    /**
     * Sends one content URI through a chooser with read permission granted to the receiver. A
     * failure is logged instead of thrown.
     */
    fun shareVideo(fileUri: Uri) {
        try {
            context.startActivity(
                Intent.createChooser(
                    Intent().setAction(Intent.ACTION_SEND).setType("video/*")
                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .putExtra(
                            Intent.EXTRA_STREAM,
                            fileUri
                        ),
                    context.getString(R.string.share_intent_notification_title)
                )
            )
        } catch (e: java.lang.Exception) {
            Log.e("Error", e.localizedMessage)
        }
    }

    /**
     * Converts each index into a FileProvider URI and shares them all in a single
     * ACTION_SEND_MULTIPLE chooser. Any failure, such as a video without a file, silently drops
     * the whole share.
     */
    fun shareVideos(arrayList: ArrayList<Int>) {
        try {
            val files = ArrayList<Uri?>()
            for (i in arrayList) {
                val authority =
                    "com.go.video.recorder.screen.recorder.video.editor" +
                            ".provider"
                val f = videos[i].file
                files.add(FileProvider.getUriForFile(context, authority, f!!))
            }
            context.startActivity(
                Intent.createChooser(
                    Intent()
                        .setAction(Intent.ACTION_SEND_MULTIPLE)
                        .setType("video/*").setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files),
                    context.getString(R.string.share_intent_notification_title)
                )
            )
        } catch (ignore: Exception) {
        }
    }

    /**
     * Passes single-file deletion to the fragment, only for positions inside the list and only for
     * videos that have a file.
     */
    fun deleteVideo(itemVideo: Video, item_Position: Int) {
        if (item_Position >= 0) {
            try {
                if (item_Position < videos.size) {
                    val file = itemVideo.file
                    file?.let { videosShowingFragment?.deleteFile(item_Position, it) }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Deletes each confirmed file. Only files that existed and were deleted leave the list. The
     * index is read before the removal, so notifyItemRemoved points at the right row. The full
     * refresh and the fragment's refresh run whether or not an exception stopped the loop.
     */
    fun deleteVideos(arrayList: ArrayList<Video>) {
        try {
            for (iv in arrayList) {
                val file = iv.file
                if (file != null) {
                    if (file.exists()) {
                        if (file.delete()) {
                            try {
                                notifyItemRemoved(videos.indexOf(iv))

                                videos.remove(iv)
                            } catch (ignore: Exception) {
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged()
            videosShowingFragment?.refreshingList()
        } catch (ignored: java.lang.Exception) {
            notifyDataSetChanged()
            videosShowingFragment?.refreshingList()
        }
    }

    /**
     * Single-item confirmation, always using the quantity-1 plural strings. Yes passes the
     * captured video and position to deleteVideo.
     */
    fun confirmDelete(item_pos: Video, item_Position: Int) {
        try {
            AlertDialog.Builder(
                context, R.style.MyDialogTheme
            ).setTitle(
                context.resources.getQuantityString(
                    R.plurals.delete_alert_title,
                    1
                )
            ).setMessage(
                context.resources.getQuantityString(
                    R.plurals.delete_alert_message,
                    1
                )
            )
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes
                ) { dialog: DialogInterface?, which: Int ->
                    deleteVideo(
                        item_pos,
                        item_Position
                    )
                }
                .setNegativeButton(android.R.string.no) { dialog: DialogInterface?, which: Int -> }
                .show().also {
                    val btn_negative = it.getButton(DialogInterface.BUTTON_NEGATIVE)
                    btn_negative.setTextColor(Color.BLACK)
                    val btn_positive = it.getButton(DialogInterface.BUTTON_POSITIVE)
                    btn_positive.setTextColor(Color.BLACK)

                }
        } catch (ignore: Exception) {
        }
    }

    /**
     * The count selects the plural form and is also passed as the format argument, so the message
     * can show how many videos will go.
     */
    fun confirmDelete(imagesToDelete: ArrayList<Video>) {
        try {
            val imagesToDeleteSize = imagesToDelete.size
            AlertDialog.Builder(
                context,
                R.style.MyDialogTheme
            ).setTitle(
                context.resources.getQuantityString(
                    R.plurals.delete_alert_title,
                    imagesToDeleteSize
                )
            ).setMessage(
                context.resources.getQuantityString(
                    R.plurals.delete_alert_message, imagesToDeleteSize,
                    imagesToDeleteSize
                )
            )
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes
                ) { dialog: DialogInterface?, which: Int -> deleteVideos(imagesToDelete) }
                .setNegativeButton(android.R.string.no) { dialog: DialogInterface?, which: Int -> }
                .show().also {
                    val btn_negative = it.getButton(DialogInterface.BUTTON_NEGATIVE)
                    btn_negative.setTextColor(Color.BLACK)
                    val btn_positive = it.getButton(DialogInterface.BUTTON_POSITIVE)
                    btn_positive.setTextColor(Color.BLACK)

                }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Scales bytes by powers of 1024 to two decimals. For example 512 gives "0.50 Kb" and
     * 1,572,864 gives "1.50 Mb". Anything under 1 MB is shown in Kb, and sizes of 1024 Gb or more
     * return an empty string.
     */
    fun getStringSizeLengthFile(size: Long): String {
        val df =
            DecimalFormat("0.00")
        val sizeKb: Float = 1024.0F
        val sizeMb = sizeKb * sizeKb
        val sizeGb: Float = sizeMb * sizeKb
        val sizeTerra = sizeGb * sizeKb
        val floatSize = size.toFloat()
        return when {
            floatSize < sizeMb -> {
                df.format(floatSize / sizeKb) + " Kb"
            }
            floatSize < sizeGb -> {
                df.format(floatSize / sizeMb) + " Mb"
            }
            floatSize < sizeTerra -> {
                df.format(floatSize / sizeGb) + " Gb"
            }
            else -> ""
        }
    }

    /**
     * The row count comes from this adapter's own list, not from any list submitted to
     * ListAdapter.
     */
    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * Safe to call when multi-select was never started. Otherwise it ends the mode and its cleanup
     * runs.
     */
    fun finishActionMode() {
        if (mActionMode != null) {
            mActionMode!!.finish()
        }
    }

    companion object {
        const val VIEW_TYPE_NATIVE_AD = 1
        const val VIEW_TYPE_VIDEO = 0
    }

    /**
     * Positions 4, 9, 14 and so on are ad slots, since for example (4 + 1) % 5 == 0.
     */
    private fun isAdPosition(position: Int): Boolean {
        // Every fifth position (1-indexed) is an ad slot
        return (position + 1) % 5 == 0

    }

    /**
     * Integer division. Position 7 gives (7 + 1) / 4 = 2.
     */
    private fun getAdCountBeforePosition(position: Int): Int {
        return (position + 1) / 4
    }

    /**
     * One per four videos, rounded down, so 10 videos give 2.
     */
    private fun getAdCount(): Int {
        return videos.size / 4
    }

    /**
     * Rows count as the same item when idVideo matches, and as unchanged when Video's equals
     * reports them equal.
     */
    class DiffCallback : DiffUtil.ItemCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem.idVideo == newItem.idVideo
        }

        override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Drops the row at the position and confirms the deletion with a toast. The "update_ui"
     * broadcast is sent only once the list becomes empty.
     */
    fun removeImage(position: Int) {
        videos.removeAt(position)
        notifyDataSetChanged()
        Toast.makeText(context, context.getString(R.string.file_delete_successfuly), Toast.LENGTH_SHORT).show()
        if (videos.size == 0) {
            context.sendBroadcast(Intent("update_ui"))
        }

    }
}
