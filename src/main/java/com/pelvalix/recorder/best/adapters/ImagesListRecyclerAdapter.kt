/*
 * Shows the screenshot files in `photos` as a grid of thumbnails and handles what the user does
 * with them: opening a preview, renaming, sharing and deleting, one at a time or in a multi-select
 * action mode. A tap either opens `ImagePreviewActivity`, sometimes after an interstitial ad gated
 * by the counter in `MainActivity`, or toggles selection while multi-select is on. A long press
 * starts the action mode. From then on `isMultiSelect`, `count`, `mActionMode` and each photo's
 * selected flag move together until `onDestroyActionMode` clears them. Deletions go through a
 * confirmation dialog, then either this adapter or `photosListFragment`.
 */
package com.pelvalix.recorder.best.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.ImagePreviewActivity
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.databinding.RenameFieldBinding
import com.pelvalix.recorder.best.fragments.ScreenshotsShowingFragment
import com.pelvalix.recorder.best.helpers.AppsUtils
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics
import com.pelvalix.recorder.best.helpers.withDelay
import com.pelvalix.recorder.best.models.Photo
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.recorderads.top_on_ads.showAndLoadInterstitialAd
import java.io.File

/**
 * Item count and binding read the `photos` list passed in, not the list held by `ListAdapter`, so
 * changes to `photos` must be followed by a notify call here.
 */
class ImagesListRecyclerAdapter(
    var context: Activity,
    var photos: ArrayList<Photo>,
    var photosListFragment: ScreenshotsShowingFragment
) : ListAdapter<Photo, RecyclerView.ViewHolder>(DiffCallback()) {

    private var prefHelper = MyPrefHelper.getPrefIns(context)
    var actionModeListener: ActionModeListener? = null
    /**
     * Number of photos currently selected while the action mode is open; it is shown as the action
     * mode title and reset to 0 each time multi-select starts.
     */
    var count = 0
    var isMultiSelect = false
        set(multiSelect) {
            field = multiSelect
        }
    /**
     * Set when multi-select starts and used with `!!` in the tap, long-press and action-item
     * handlers, so those paths need multi-select to have been started first.
     */
    var mActionMode: ActionMode? = null

    override fun getItemViewType(position: Int): Int {
        // Ads are not interleaved; every item is shown as a screenshot
        return VIEW_TYPE_SCREENSHOTS_IMAGES
    }

    /**
     * Every view type uses the `content_photo` layout with an `SsViewHolder`, because
     * `getItemViewType` only returns the screenshot type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.content_photo, parent, false)
        return SsViewHolder(view)
    }

    /**
     * Listeners are set again on each bind and capture this position's `Photo`, so a recycled
     * holder always acts on the photo it currently shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, image_item_position: Int) {
        when (holder) {
            is SsViewHolder -> {
                try {
                    val itemImage = photos[image_item_position]
                    val options: RequestOptions =
                        RequestOptions().centerCrop()
                    // Loading with the application context ties the Glide request to the
                    // application rather than to this activity's lifecycle.
                    Glide.with(context.applicationContext).load(itemImage.file).apply(options)
                        .into(holder.iv_thumbnail)

                    // Both branches set a foreground, because recycled holders would otherwise
                    // keep the highlight from a previously selected photo.
                    if (itemImage.isSelected())
                        holder.selectableFrame.setForeground(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    R.color.multiSelectColor
                                )
                            )
                        )
                    else
                        holder.selectableFrame.setForeground(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    android.R.color.transparent
                                )
                            )
                        )


                    holder.menu_image_action.setOnClickListener {
                        callPopuMenu(
                            holder.menu_image_action,
                            itemImage,
                            image_item_position
                        )
                    }

                    holder.photoCard.setOnClickListener {
                        MyFirebaseAnalytics.logEvent("Image_Screen_Open_Btn")
                        // In multi-select a tap only toggles selection. For example, with 2
                        // selected, tapping a selected photo makes `count` 1, and tapping the last
                        // selected one makes it 0, which ends the action mode.
                        if (isMultiSelect) {
                            if (itemImage.isSelected())
                                count--
                            else count++
                            itemImage.setSelected(!itemImage.isSelected())
                            // A full refresh redraws every highlight, since the selection flag
                            // lives on the `Photo` and not in the holder.
                            notifyDataSetChanged()
                            mActionMode!!.setTitle("" + count)

                            if (count == 0)
                                // Finishing the action mode runs `onDestroyActionMode`, which
                                // clears all selection flags and turns off multi-select.
                                setMultiSelectImages(false)
                        } else {
                            // An interstitial is tried only when the shared click counter has
                            // reached `adAfterClicks`, the network is up and neither purchase flag
                            // is set. With `adAfterClicks` of 3, opens at counter values 0, 1 and
                            // 2 just add one, and the open at 3 tries an ad.
                            if (MainActivity.adsCounter >= MainActivity.adAfterClicks && AppsUtils.isNetworkAvailable(context) && !MyPrefHelper.getPrefIns(
                                    context
                                ).appPurchased && !MyPrefHelper.getPrefIns(context).appPurchasedForever
                            ) {
                                showAndLoadInterstitialAd(context){isAdShow->
                                    withDelay {
                                        // A shown ad restarts the count at 0; if no ad was shown
                                        // the counter keeps climbing, so the next open tries
                                        // again. The preview opens in both cases.
                                        if (isAdShow) MainActivity.adsCounter = 0 else MainActivity.adsCounter++
                                        moveToNext(itemImage)
                                    }

                                }
                            } else {
                                MainActivity.adsCounter++
                                moveToNext(itemImage)
                            }
                        }
                    }

                    holder.photoCard.setOnLongClickListener {
                        // Long press only starts multi-select; while it is already on, the press
                        // is consumed and does nothing.
                        if (!isMultiSelect) {
                            // Must run before `setSelected` and `count++`, because starting
                            // multi-select resets `count` to 0 and creates the `mActionMode` used
                            // on the next lines. The title then reads 1.
                            setMultiSelectImages(true)
                            actionModeListener?.onActionModeStatusChanged(true)
                            itemImage.setSelected(true)
                            count++
                            mActionMode!!.setTitle("" + count)
                            notifyDataSetChanged()
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        true
                    }
                } catch (ex: IndexOutOfBoundsException) {
                }
            }

            is NativeAdViewHolder -> {
                holder.bindNativeAd()
            }

            else -> {
                throw IllegalArgumentException("Invalid view holder type")
            }
        }
    }

    /**
     * The preview receives the photo's path as a string under the key from `open_image_key`, and
     * the screen change uses a fade in and fade out.
     */
    fun moveToNext(itemImage: Photo) {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra(context.getString(R.string.open_image_key), "" + itemImage.file)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Each menu entry logs its own analytics event before acting. Delete and rename go through
     * confirmation dialogs, share sends this photo at once, and open repeats what `moveToNext`
     * does. The listener always returns true.
     */
    fun callPopuMenu(view: View?, item_photo: Photo, item_position: Int) {
        val menu = PopupMenu(context, view)
        val inflater = menu.menuInflater
        inflater.inflate(R.menu.image_item_menu, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_delete) {
                MyFirebaseAnalytics.logEvent("Image_Screen_Delete_Btn")
                confirmSingPhotoDelete(item_photo, item_position)
            } else if (item.itemId == R.id.item_share) {
                MyFirebaseAnalytics.logEvent("Image_Screen_Share_Btn")
                shareSinglePhoto(item_photo)
            } else if (item.itemId == R.id.item_rename) {
                MyFirebaseAnalytics.logEvent("Image_Screen_Rename_Btn")
                requestWriteR(item_photo)
            } else if (item.itemId == R.id.item_open_image) {
                MyFirebaseAnalytics.logEvent("Image_Screen_Open_Btn")
                val intent_image = Intent(context, ImagePreviewActivity::class.java)
                intent_image.putExtra(context.getString(R.string.open_image_key), "" + item_photo.file)
                context.startActivity(intent_image)
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            true
        }
        menu.show()
    }

    /**
     * Asks for confirmation before showing the rename dialog. The dialog cannot be dismissed by
     * tapping outside, so only Yes or No closes it.
     */
    private fun requestWriteR(item_photo: Photo) {
        try {


            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder.setTitle("Rename Image File")
                .setMessage("Do you want to rename this file?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes
                ) { dialog, which ->
                    dialog.dismiss()
                    updateImageFileName(item_photo) // Move To Rename Method
                    }
                .setNegativeButton(android.R.string.no
                ) { dialog, which ->

                }

            val dialog = builder.show()
            // Buttons are looked up only after `show()`, because an `AlertDialog` creates its
            // buttons when it is shown. Any failure here is caught and ignored.
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(Color.BLACK)

            // Get the positive button and set text color
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLACK)

        } catch (e: Exception){}

    }


    // Update Image Name
    private fun updateImageFileName(image: Photo) {
        // The drawer layout is passed only to size the inflated view; with `attachToRoot` false
        // the field is not added to it.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.rename_field,
            context.findViewById(R.id.drawer_layout),
            false
        )
        val binding = RenameFieldBinding.bind(view)
        // The positive button is given a null listener here and a real one in the show listener.
        // That replaces the default auto-dismiss, so an empty name can keep the dialog open.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(view)
            .setCancelable(false).setPositiveButton("Rename", null)
            .setNegativeButton("Cancel", null)
        val renameDialog = builder.create()
        renameDialog.setOnShowListener {
            val button = renameDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener { v: View? ->
                val newFileName = binding.renameField.getText().toString().trim()
                if (newFileName.length > 0) {
                    // The new file stays in the same folder and keeps the old extension. For
                    // example, renaming `clip.png` with the text `shot` targets `shot.png`.
                    val newFile = File(
                        image.file!!.parentFile,
                        newFileName + "." + image.file!!.extension
                    )
                    // An existing target name is checked before a path separator in the name, so a
                    // name that is both taken and contains a separator gets the "already exits"
                    // message.
                    if (newFile.exists()) Toast.makeText(
                        context,
                        "File name already exits",
                        Toast.LENGTH_SHORT
                    ).show() else if (newFileName.contains(File.separatorChar)) Toast.makeText(
                        context,
                        "Special Characters Not Allowed",
                        Toast.LENGTH_SHORT
                    ).show() else {
                        val success = image.file!!.renameTo(newFile)
                        Log.d(
                            "Rename",
                            "Original path: " + image.file!!.absolutePath
                        ) // Log original path
                        Log.d("Rename", "New path: " + newFile.absolutePath) // Log new path
                        if (success) Toast.makeText(
                            context,
                            "Updated Successfully",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        else Toast.makeText(
                            context,
                            "Unable to rename file",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The broadcast and refresh happen whether or not `renameTo` succeeded.
                        context.sendBroadcast(Intent("update_ui_image"))
                        notifyDataSetChanged()
                    }
                    // Runs after a rename attempt and after either refusal toast. Only an empty
                    // name keeps the dialog open.
                    renameDialog.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        "File name can't be empty",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            // Pre-fills the field with the name minus its last extension, so `a.b.png` shows
            // `a.b`. A name with no dot, or whose only dot is the first character, leaves the
            // field empty.
            val fileName = image.file!!.name
            val lastIndexOf = fileName.lastIndexOf('.')
            if (lastIndexOf > 0) {
                val subString = fileName.substring(0, lastIndexOf)
                binding.renameField.setText(SpannableStringBuilder(subString))
            }
        }
        renameDialog.show()
    }

    /**
     * Turning multi-select on needs the fragment to be attached to an `AppCompatActivity`.
     * Starting the action mode calls `onCreateActionMode`, which disables swipe. Turning it off
     * finishes the mode, whose destroy callback clears selection.
     */
    fun setMultiSelectImages(multi_select: Boolean) {
        if (multi_select) {
            isMultiSelect = true
            count = 0
            mActionMode = (photosListFragment.activity as AppCompatActivity?)!!.startSupportActionMode(
                mActionModeCallback
            )
        } else {
            isMultiSelect = false
            mActionMode!!.finish()
        }
    }

    /**
     * The file is shared as a content URI with a read grant, so the receiving app can open it
     * without file access of its own. Any failure shows a toast instead.
     */
    fun shareSinglePhoto(mPhoto: Photo) {
        try {
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws and the user is told the file could not be shared.
            val contentUri = FileProvider.getUriForFile(
                context,
                "com.go.video.recorder.screen.recorder.video.editor.provider", mPhoto.file!!
            )
            context.startActivity(
                Intent.createChooser(
                    Intent().setAction(Intent.ACTION_SEND)
                        .setType("image/*")
                        .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .putExtra(Intent.EXTRA_STREAM, contentUri),
                    context.getString(R.string.share_intent_notification_title)
                )
            )
        } catch (e: Exception) {
            Toast.makeText(context, "Unable to share this file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Takes positions into `photos`, not `Photo` objects, and sends all of them in one
     * `ACTION_SEND_MULTIPLE` chooser. Any exception, such as a bad index or a null file, drops the
     * whole share without a message.
     */
    fun sharePhotos(arrayList: ArrayList<Int>) {
        try {
            val arrayList2 = ArrayList<Uri>()
            val it = arrayList.iterator()
            while (it.hasNext()) {
                arrayList2.add(
                    FileProvider.getUriForFile(
                        context, "com.go.video.recorder.screen.recorder.video.editor" + ".provider", photos[it.next()].file!!
                    )
                )
            }
            val intent = Intent()
                .setAction(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    arrayList2
                )
            context.startActivity(
                Intent.createChooser(
                    intent, context.getString(R.string.share_intent_notification_title)
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Entries marked as sections are skipped, and a photo leaves the list only if its file was
     * actually deleted.
     */
    fun deletePhotos(arrayList: ArrayList<Photo>) {
        try {
            val it = arrayList.iterator()
            while (it.hasNext()) {
                val mediaPhoto = it.next()
                if (!mediaPhoto.isSection) {
                    if (mediaPhoto.file!!.delete()) {
                        // The removal is announced before `remove`, because `indexOf` can only
                        // find the photo while it is still in the list.
                        notifyItemRemoved(photos.indexOf(mediaPhoto))
                        photos.remove(mediaPhoto)
                    }
                }
            }
            // After the loop a full refresh and the fragment's refresh run, even when nothing was
            // deleted.
            notifyDataSetChanged()
            photosListFragment?.imagesRefreshingList()
        } catch (e: Exception) {
        }
    }

    /**
     * The title and message use plural resources chosen by the number of photos; the message also
     * gets that number as a format argument. For example, 3 photos picks the plural form and fills
     * in 3.
     */
    fun confirmDelete(arrayList: ArrayList<Photo>) {
        try {  val size = arrayList.size


            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder.setTitle(context.resources.getQuantityString(R.plurals.delete_photo_alert_title, size))
                .setMessage(context.resources.getQuantityString(R.plurals.delete_photo_alert_message, size, size))
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, which ->
                    deletePhotos(arrayList)
                }
                .setNegativeButton("No") { dialog, which ->
                }

            val dialog = builder.show()
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(Color.BLACK)

            // Get the positive button and set text color
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLACK)

        } catch (e: Exception) {
        }
    }

    /**
     * A single-photo version of `confirmDelete` that always uses quantity 1. Unlike
     * `confirmDelete`, it hands the actual deletion to `delecteSignlePhotoo`.
     */
    fun confirmSingPhotoDelete(mPhoto: Photo?, position: Int) {
        try {
            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder.setTitle(context.resources.getQuantityString(
                R.plurals.delete_photo_alert_title, 1))
                .setMessage(context.resources.getQuantityString(
                    R.plurals.delete_photo_alert_message, 1))
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes
                ) { dialog, which ->
                    delecteSignlePhotoo(mPhoto!!, position)
                }
                .setNegativeButton(android.R.string.no
                ) { dialog, which ->
                }

            val dialog = builder.show()
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(Color.BLACK)

            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLACK)

        } catch (e: Exception) {
        }

    }

    /**
     * Acts only when the position is within `photos` and the photo has a file. The file and its
     * position go to the fragment's `deleteFile` rather than being deleted here, and any exception
     * there is only logged.
     */
    fun delecteSignlePhotoo(img_path: Photo, item_position: Int) {
        if (item_position >= 0) {
            try {
                if (item_position < photos.size) {
                    val file = img_path.file
                    if (file != null) {
                        photosListFragment.deleteFile(item_position, file)
                    }
                }
            } catch (get: Exception) {
                try {
                    Log.e("Unable to delete", "")
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Handles the contextual action bar for multi-select: it disables the fragment's swipe while
     * the mode is open, runs delete, select-all and share on the selected photos, and restores
     * everything when the mode ends.
     */
    private val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            // inflate a menu resource providing context menu items
            photosListFragment.setEnableSwipe(false)
            val inflater = actionMode.menuInflater
            inflater.inflate(R.menu.video_list_action_menu, menu)
            return true
        }

        override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            // Returning false tells the framework the menu was not changed, so the items inflated
            // in `onCreateActionMode` stay as they are.
            return false
        }

        override fun onActionItemClicked(
            actionMode: ActionMode,
            menuItem: MenuItem
        ): Boolean {
            try {
                val id = menuItem.itemId
                if (id == R.id.delete) {
                    // Collects the selected photos before finishing the mode. Finishing clears
                    // every selection flag, but the list still holds the same `Photo` objects, so
                    // the dialog deletes the right ones.
                    val arrayList = ArrayList<Photo>()
                    val it = photos.iterator()
                    while (it.hasNext()) {
                        val photo = it.next()
                        if (photo.isSelected()) {
                            arrayList.add(photo)
                        }
                    }
                    if (arrayList.isNotEmpty()) {
                        confirmDelete(arrayList)
                    }
                    // The mode is finished right away, even while the delete dialog is still
                    // waiting for an answer.
                    mActionMode!!.finish()
                } else if (id == R.id.select_all) {
                    val it2 = photos.iterator()
                    while (it2.hasNext()) {
                        it2.next().setSelected(true)
                    }
                    val size = photos.size
                    // Keeps `count` equal to the list size so later taps count down from the full
                    // total. For example, with 12 photos, deselecting one makes the title 11.
                    count = size
                    mActionMode!!.setTitle("" + size)
                    notifyDataSetChanged()
                } else if (id == R.id.share) {
                    val arrayList2 = ArrayList<Int>()
                    val it3 = photos.iterator()
                    while (it3.hasNext()) {
                        val photo2 = it3.next()
                        if (photo2.isSelected()) {
                            // Positions are found with `indexOf`, so two equal `Photo` entries
                            // would both give the first one's position.
                            arrayList2.add(photos.indexOf(photo2))
                        }
                    }
                    if (arrayList2.isNotEmpty()) {
                        sharePhotos(arrayList2)
                    }
                    mActionMode!!.finish()
                }
            }catch (e : Exception){}

            // Every action item is reported as handled, including ids this callback does not
            // recognise.
            return true
        }

        // Runs however the mode ends: the back button, `finish()` from any path here, or
        // `finishActionMode`. It undoes all multi-select state and tells the listener the mode is
        // off.
        override fun onDestroyActionMode(actionMode: ActionMode) {
            try {
                val it = photos.iterator()
                while (it.hasNext()) {
                    it.next().setSelected(false)
                }
                isMultiSelect = false
                photosListFragment.setEnableSwipe(true)
                actionModeListener?.onActionModeStatusChanged(false)
                notifyDataSetChanged()
            } catch (_: Exception) {
            }
        }
    }

    fun finishActionMode() {
        // Does nothing when no action mode has been started.
        mActionMode?.finish()
    }

    /**
     * Told true when a long press starts multi-select and false when the action mode is destroyed.
     */
    interface ActionModeListener {
        fun onActionModeStatusChanged(isActionModeActive: Boolean)
    }

    class DiffCallback : DiffUtil.ItemCallback<Photo>() {
        /**
         * Two entries count as the same item when their file names are equal; whether their
         * contents changed is decided by `Photo` equality.
         */
        override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
            return oldItem.fileName.equals(newItem.fileName)
        }

        override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
            return oldItem == newItem
        }
    }

    inner class NativeAdViewHolder(private val adView: View) : RecyclerView.ViewHolder(adView) {
        var shimmerLayout: RelativeLayout? =
            adView.findViewById(R.id.parent_shimmer_loading_native_adapter)
        var adLayoutParent: FrameLayout? = adView.findViewById(R.id.adapter_native_ad)

        fun bindNativeAd() {
        }
    }

    companion object {
        /**
         * `getItemViewType` returns this value for every position.
         */
        const val VIEW_TYPE_SCREENSHOTS_IMAGES = 0
        const val VIEW_TYPE_SCREENSHOTS_NATIVE_ADS = 1
        var isMultiSelect = false
    }

    private fun isAdPosition(position: Int): Boolean {
        // Every fifth position is an ad position
        return (position + 1) % 5 == 0
    }

    private fun getAdCountBeforePosition(position: Int): Int {
        // Calculate the number of ads to be inserted before the given position
        return (position + 1) / 4
    }

    private fun getAdCount(): Int {
        // Calculate the total number of ads based on the size of your photos data set
        return photos.size / 4
    }

    /**
     * Looks up the thumbnail, the selection frame, the menu button and the card once per holder,
     * so binding does not search the view tree again.
     */
    private inner class SsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_thumbnail: ImageView
        var selectableFrame: CardView
        var menu_image_action: ImageView
        var photoCard: ConstraintLayout


        init {
            iv_thumbnail = itemView.findViewById<View>(R.id.thumbnail) as ImageView
            iv_thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP)
            selectableFrame = itemView.findViewById<CardView>(R.id.selectableFrame)
            menu_image_action = itemView.findViewById(R.id.menu_image_action)
            photoCard = itemView.findViewById(R.id.photo_card)
        }
    }

    /**
     * Removes the entry at the given position and refreshes the whole grid with a success toast.
     * It expects a valid position, because `removeAt` throws otherwise.
     */
    fun removeImage(position: Int) {
        photos.removeAt(position)
        notifyDataSetChanged()
        Toast.makeText(context, context.getString(R.string.file_delete_successfuly), Toast.LENGTH_SHORT).show()
        if (photos.isEmpty()) {
            // The broadcast is sent only once the last photo is gone.
            context.sendBroadcast(Intent("update_ui_image"))
        }
    }


}
