package com.pelvalix.recorder.best.models

/**
 * One onboarding slide; screenImg is its drawable id.
 */
class ScreenItem(val screenImg: Int)
