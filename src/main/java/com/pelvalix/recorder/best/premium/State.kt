/*
 * Keeps the latest BillingState in LiveData; setBillingState sets it directly on the main thread
 * and posts it from any other thread.
 */
package com.pelvalix.recorder.best.premium

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Latest billing state, observed by the main screen.
 */
object State {
    val _billingState = MutableLiveData<BillingState>()

    fun setBillingState(state: BillingState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _billingState.value = state
        } else {
            _billingState.postValue(state)
        }
    }
}
