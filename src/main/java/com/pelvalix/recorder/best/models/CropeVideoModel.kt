package com.pelvalix.recorder.best.models

import android.widget.ImageView
import android.widget.TextView

/**
 * The label and icon of one crop-ratio button.
 */
class CropeVideoModel(val textView: TextView, val imageView: ImageView)
