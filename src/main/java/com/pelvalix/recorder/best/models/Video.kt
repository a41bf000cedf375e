package com.pelvalix.recorder.best.models

import java.io.File
import java.util.Date

/**
 * One recorded video; idVideo is its MediaStore id, or -1 when MediaStore has none.
 */
data class Video(
    val idVideo: Long,
    val fileName: String,
    val file: File?,
    val lastModified: Date
) {
    /** Multi-select state; not part of equals. */
    var isSelected = false
}
