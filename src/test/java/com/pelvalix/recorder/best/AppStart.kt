package com.pelvalix.recorder.best

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import com.pelvalix.recorder.best.activities.MainActivity
import com.pelvalix.recorder.best.events.ObserverUtils
import com.pelvalix.recorder.best.helpers.Constant
import com.pelvalix.recorder.best.helpers.HandleCache
import com.pelvalix.recorder.best.premium.State
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

/**
 * Starts the app as Android does (the manifest's application class and launcher activity) and
 * follows the activities it starts, so that tests reach each screen through the app's own code.
 */
object AppStart {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    fun allowOverlay(allowed: Boolean = true) = ShadowSettings.setCanDrawOverlays(allowed)

    fun introDone() = MyPrefHelper.getPrefIns(app).setIsIntroDone(true)

    /**
     * The static state a new process starts with: tests share one JVM, and the app keeps state in
     * statics (the prefs file first opened, the billing state, the bubble and recorder flags, the
     * event hub, FileProvider's roots, the last video list). Each test begins with it, before it
     * sets any preference.
     */
    fun fresh() {
        ReflectionHelpers.setStaticField(MyPrefHelper::class.java, "preferences", null)
        MyPrefHelper.myPrefHelper = null
        MainActivity.closedProScreen = null
        val notSet = ReflectionHelpers.getStaticField<Any>(LiveData::class.java, "NOT_SET")
        ReflectionHelpers.setField(State._billingState, "mData", notSet)
        ReflectionHelpers.setField(State._billingState, "mVersion", -1)
        FloatingRecordingOptionBubleService.setInstance(null)
        FloatingRecordingOptionBubleService.isRecording = false
        FloatingRecordingOptionBubleService.isPause = false
        FloatingRecordingOptionBubleService.isCountdown = false
        FloatingRecordingOptionBubleService.isRightSide = true
        FloatingRecorderTimerService.isRecording = false
        FloatingRecorderTimerService.isPauseScreenRecording = false
        Constant.isAppOpenShowing = false; Constant.isIntertialShowing = false
        ReflectionHelpers.setStaticField(ObserverUtils::class.java, "instance", null)
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
        HandleCache.getInstance().arrVideos = ArrayList()
    }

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
        fresh(); offline(); introDone(); allowOverlay()
        val splash = launch()
        splash.findViewById<android.view.View>(R.id.bt_continue1).performClick()
        return next(splash)
    }
}
