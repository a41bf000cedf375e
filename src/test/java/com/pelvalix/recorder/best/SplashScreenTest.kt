package com.pelvalix.recorder.best

import com.pelvalix.recorder.best.databinding.ActivitySplashScreenBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun splashBindingInflatesItsFourViewsUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val binding = ActivitySplashScreenBinding.inflate(activity.layoutInflater)
        assertNotNull(binding.animationView)
        assertNotNull(binding.splashImg)
        assertNotNull(binding.tvAppTitle)
        assertNotNull(binding.btContinue1)
    }
}
