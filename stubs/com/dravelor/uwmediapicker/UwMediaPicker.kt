// Stand-in for the UwMediaPicker library: a small picker of the videos on the device (MediaStore),
// shown in UwMediaPickerActivity.
package com.dravelor.uwmediapicker

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dravelor.uwmediapicker.model.UwMediaPickerMediaModel

/** Builds and opens the picker; the chosen videos come back to the callback given to launch. */
class UwMediaPicker private constructor(
    private val context: Context,
    private val startActivity: (Intent) -> Unit
) {
    enum class GalleryMode {
        VideoGallery
    }

    private var gridColumnCount = 3
    private var maxSelectableMediaCount = 1
    private var lightStatusBar = false
    private var cancelCallback: (() -> Unit)? = null

    /** Only videos are offered, so the mode changes nothing. */
    fun setGalleryMode(galleryMode: GalleryMode) = this

    fun setGridColumnCount(gridColumnCount: Int) = apply { this.gridColumnCount = gridColumnCount }

    fun setMaxSelectableMediaCount(maxSelectableMediaCount: Int) =
        apply { this.maxSelectableMediaCount = maxSelectableMediaCount }

    fun setLightStatusBar(lightStatusBar: Boolean) = apply { this.lightStatusBar = lightStatusBar }

    /** Called when the picker is closed without Done. */
    fun setCancelCallback(cancelCallback: () -> Unit) = apply { this.cancelCallback = cancelCallback }

    /** Opens the picker; onSelected gets the chosen videos, in the order they were picked, on Done. */
    fun launch(onSelected: (List<UwMediaPickerMediaModel>?) -> Unit) {
        val requestId = UwMediaPickerActivity.addRequest(onSelected, cancelCallback)
        startActivity(
            Intent(context, UwMediaPickerActivity::class.java)
                .putExtra(UwMediaPickerActivity.EXTRA_REQUEST_ID, requestId)
                .putExtra(UwMediaPickerActivity.EXTRA_GRID_COLUMN_COUNT, gridColumnCount)
                .putExtra(UwMediaPickerActivity.EXTRA_MAX_SELECTABLE, maxSelectableMediaCount)
                .putExtra(UwMediaPickerActivity.EXTRA_LIGHT_STATUS_BAR, lightStatusBar)
        )
    }

    companion object {
        fun with(activity: AppCompatActivity) = UwMediaPicker(activity) { activity.startActivity(it) }

        fun with(fragment: Fragment) = UwMediaPicker(fragment.requireContext()) { fragment.startActivity(it) }
    }
}
