/*
 * Hides the native-ad shimmer in the recording-completed dialog when told the ad is empty; a null
 * binding is skipped.
 */
package com.pelvalix.recorder.best.activities

import android.view.View
import com.pelvalix.recorder.best.databinding.ActivityRecordingCompletedDialogBinding

class EmptyPlaceholderListener(val dialogBind: ActivityRecordingCompletedDialogBinding?) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        if (empty) dialogBind?.shimmerNativeAd?.root?.visibility = View.GONE
    }
}
