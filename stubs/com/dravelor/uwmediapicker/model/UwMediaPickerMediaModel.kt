// Stand-in for the UwMediaPicker library: a small picker of the videos on the device (MediaStore),
// shown in UwMediaPickerActivity.
package com.dravelor.uwmediapicker.model

/** One picked video, by its file path. */
data class UwMediaPickerMediaModel(val mediaPath: String)
