/*
 * Holds helpers shared by the start tests; every view helper looks up the view by id on each call
 * and throws if the id is missing. click idles the main looper after the click, so work the click
 * posted has run when it returns. idleFor also moves Robolectric's paused clock, which is how the
 * tests wait out timers.
 */
package com.pelvalix.recorder.best.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pelvalix.recorder.best.AppStart
import com.pelvalix.recorder.best.recorderads.MyPrefHelper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the start tests share: the prefs, the main looper's clock, and the screen's views. */
object StartKit {
    /**
     * This is a getter, so each use asks MyPrefHelper for the instance of the current
     * AppStart.app.
     */
    val prefs: MyPrefHelper get() = MyPrefHelper.getPrefIns(AppStart.app)

    /**
     * Runs only tasks already due. The clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the clock by millis and runs each delayed task that falls due within that span.
     */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /**
     * isShown is true only when the view and all its ancestors are visible and the view is
     * attached, not merely when its own visibility is VISIBLE.
     */
    fun shown(activity: Activity, id: Int): Boolean = activity.findViewById<View>(id).isShown
}
