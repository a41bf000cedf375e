/*
 * Maps each rating change to a face image and stores the raw rating in the shared FloatRef, where
 * the caller reads it.
 */
package com.pelvalix.recorder.best.activities

import android.widget.ImageView
import com.pelvalix.recorder.best.R
import com.willy.ratingbar.BaseRatingBar
import kotlin.jvm.internal.Ref

class RateAppRatingListener(private var ratingShow: ImageView, private val mRating: Ref.FloatRef) :
    BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(
        ratingBar: BaseRatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {
        // The ranges share their endpoints and when takes the first match, so 1.0 shows
        // zero_rating and 5.0 shows four_rating; a value outside 0..5 keeps the old image.
        when (rating) {
            in 0.0..1.0 -> {
                ratingShow.setImageResource(R.drawable.zero_rating)
            }

            in 1.0..2.0 -> {
                ratingShow.setImageResource(R.drawable.one_rating)
            }

            in 2.0..3.0 -> {
                ratingShow.setImageResource(R.drawable.two_rating)
            }

            in 3.0..4.0 -> {
                ratingShow.setImageResource(R.drawable.three_rating)
            }

            in 4.0..5.0 -> {
                ratingShow.setImageResource(R.drawable.four_rating)
            }
        }
        mRating.element = rating
    }
}
