/*
 * Application subclass that starts process-wide services and keeps a static handle to itself plus
 * a list of open BaseActivity instances. onCreate must run before the activity-list methods are
 * used, because the list starts null and they throw until it is created. Activities join in
 * doForCreate and leave in doForFinish, so the last entry is the most recently created one still
 * open.
 */
package com.pelvalix.recorder.best.helpers

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.anythink.core.api.ATSDK
import com.google.firebase.FirebaseApp
import com.pelvalix.recorder.best.R
import unnamed.AppOpenManager

class ScreenRecorderApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // From API 28 a WebView data directory can serve only one process, so each secondary
        // process gets its own directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        ATSDK.init(
            applicationContext,
            getString(R.string.top_on_app_id),
            getString(R.string.top_on_app_key)
        )
        // The static instance is set only once per process.
        if (instance == null) {
            setInstance(this)
        }
        activityList = ArrayList<BaseActivity?>()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        FirebaseApp.initializeApp(this)
        MyFirebaseAnalytics.initialize(this)
        context = this
    }

    companion object {
        private var instance: ScreenRecorderApplication? = null
        var context: Context? = null

        private var activityList: MutableList<BaseActivity?>? = null
        var appOpenManager: AppOpenManager? = null

        @JvmStatic
        fun getInstance(): ScreenRecorderApplication? {
            return instance
        }

        @Synchronized
        private fun setInstance(application: ScreenRecorderApplication) {
            synchronized(ScreenRecorderApplication::class.java) {
                instance = application
            }
        }
    }

    fun doForCreate(activity: BaseActivity?) {
        activityList!!.add(activity);
    }

    fun doForFinish(activity: BaseActivity?) {
        activityList!!.remove(activity);
    }

    /* 返回当前处于激活状态的Activity */
    fun getTopActivity(): BaseActivity? {
        if (activityList!!.isEmpty()) {
            return null;
        } else {
            // After A and then B are added with neither removed, B is returned.
            return activityList!![activityList!!.size - 1];
        }
    }

    /* 清空app的所有Activity */
    fun clearAllActivity() {
        // Calls clear on each tracked activity, then empties the list; a null entry throws at the
        // non-null assertion.
        for (activity in activityList!!) {
            activity!!.clear()
        }
        activityList!!.clear()
    }
}
