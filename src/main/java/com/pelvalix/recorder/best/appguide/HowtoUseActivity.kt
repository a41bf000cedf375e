/*
 * Shows a static usage guide screen, logs its visit, and closes itself when the back button is
 * tapped.
 */
package com.pelvalix.recorder.best.appguide

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pelvalix.recorder.best.databinding.ActivityHowtoUseBinding
import com.pelvalix.recorder.best.helpers.MyFirebaseAnalytics

class HowtoUseActivity : AppCompatActivity() {
    var how_use_binding: ActivityHowtoUseBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        how_use_binding = ActivityHowtoUseBinding.inflate(layoutInflater)
        setContentView(how_use_binding!!.root)

        MyFirebaseAnalytics.logEvent("HowtoUse_Screen")

        // Finishing returns to whichever screen launched the guide.
        how_use_binding!!.btnGuideBack.setOnClickListener {
            finish()
        }
    }
}
