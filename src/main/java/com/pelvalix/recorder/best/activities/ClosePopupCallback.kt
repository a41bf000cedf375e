/*
 * Runs ClosePopupAction through withDelay, passing on the flag that says whether an ad was
 * displayed.
 */
package com.pelvalix.recorder.best.activities

import com.pelvalix.recorder.best.helpers.withDelay

class ClosePopupCallback(val self:MainActivity):((Boolean) -> Unit) {
    override fun invoke(param: Boolean) {
        withDelay { ClosePopupAction(param, self).invoke() }
    }
}
