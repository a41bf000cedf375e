/*
 * Resets MainActivity.adsCounter to 0 after a displayed ad and increments it otherwise, then loads
 * the images fragment.
 */
package com.pelvalix.recorder.best.activities

class ImagesFragmentAction(val isAdDisplyed: Boolean, val self: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.adsCounter = if (isAdDisplyed) {
            0
        } else {
            MainActivity.adsCounter.inc()
        }
        self.fetchImagesFragment()
    }
}
