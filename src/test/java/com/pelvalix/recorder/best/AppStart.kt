package com.pelvalix.recorder.best

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * Starts the app as Android does (the manifest's application class and launcher activity) and
 * follows the activities it starts, so that tests reach each screen through the app's own code.
 */
object AppStart {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    fun allowOverlay(allowed: Boolean = true) = ShadowSettings.setCanDrawOverlays(allowed)

    fun introDone() = MyPrefHelper.getPrefIns(app).setIsIntroDone(true)

    /** The launcher activity, created, started and resumed from the launcher intent. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** Builds and shows the activity that [from] asked Android to start; fails if it started none. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Launch, offline, intro done and overlay allowed: Continue shows at once and leads to Main. */
    fun toMain(): Activity {
        offline(); introDone(); allowOverlay()
        val splash = launch()
        splash.findViewById<android.view.View>(R.id.bt_continue1).performClick()
        return next(splash)
    }
}
