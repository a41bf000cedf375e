/*
 * Wraps ImagesFragmentAction in withDelay and forwards the ad-displayed flag it receives as param.
 */
package com.pelvalix.recorder.best.activities

import com.pelvalix.recorder.best.helpers.withDelay

class ImagesFragmentListener(val self:MainActivity):((Boolean) -> Unit) {
    override fun invoke(param: Boolean) {
        withDelay { ImagesFragmentAction(param,self).invoke() }
    }
}
