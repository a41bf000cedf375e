/*
 * Suspends for two seconds, then sets Constant.showAppOpen to true.
 */
package com.pelvalix.recorder.best.activities

import com.pelvalix.recorder.best.helpers.Constant
import kotlinx.coroutines.delay

class AppOpenDelayTask() {
    suspend fun run() {
        delay(2000L)
        Constant.showAppOpen = true
    }
}
