package com.pelvalix.recorder.best

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.Icon
import android.media.MediaScannerConnection
import android.media.projection.IMediaProjection
import android.media.projection.IMediaProjectionCallback
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** What the host (Robolectric) stands in for on a device: storage, media store, scanner, capture consent, services, windows. */
object HostDevice {
    private val app get() = AppStart.app as Application

    /**
     * Shared storage as on a device: mounted, the public folders (Movies, Pictures) under its root,
     * with room to record; and its MediaStore, which it returns.
     */
    fun storage(): MediaStoreHost {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        return Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)
    }

    /**
     * The MediaStore, under the "media" authority: a row (_ID, _data, size) for each file the test
     * indexes, as the media scanner would. A query by _data answers that row or an empty cursor, one
     * without a selection all rows in the order indexed (as the picker lists them); deleting a row
     * deletes its file. A path in [askConsent] throws RecoverableSecurityException until [consentGiven].
     */
    class MediaStoreHost : ContentProvider() {
        val rows = linkedMapOf<Long, String>()
        val askConsent = mutableSetOf<String>()
        var consentGiven = false
        private var lastId = 0L

        fun index(file: File) = file.also { rows[++lastId] = it.path }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            val cols = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
            val cursor = MatrixCursor(cols)
            rows.filterValues { selectionArgs == null || it == selectionArgs[0] }.forEach { (id, path) ->
                cursor.addRow(cols.map { c ->
                    when (c) {
                        MediaStore.MediaColumns._ID -> id
                        MediaStore.MediaColumns.DATA -> path
                        MediaStore.MediaColumns.SIZE -> File(path).length()
                        else -> 0
                    }
                })
            }
            return cursor
        }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
            val path = rows[ContentUris.parseId(uri)] ?: return 0
            if (path in askConsent && !consentGiven) {
                val pi = PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE)
                throw RecoverableSecurityException(SecurityException(path), "consent",
                    RemoteAction(Icon.createWithContentUri(uri), "Allow", "Allow", pi))
            }
            rows.remove(ContentUris.parseId(uri))
            return if (File(path).delete()) 1 else 0
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    /** The media scanner: it indexes each path ([scanned], kept across tests) and reports the scan complete, as Android does. */
    @Implements(MediaScannerConnection::class)
    class Scanner {
        companion object {
            val scanned = mutableListOf<String>()

            @JvmStatic
            @Implementation
            fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
                paths.forEach { scanned += it; callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
            }
        }
    }

    /**
     * The system side of the capture consent's token. As Android does, one capture session at a
     * time: a new one stops the running one, and stop() ends it, telling the app.
     */
    class Projection {
        val binder = Binder()
        var session: IMediaProjectionCallback? = null

        init {
            val impl = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, m, args ->
                when (m.name) {
                    "asBinder" -> binder
                    "start" -> { session?.onStop(); session = args[0] as IMediaProjectionCallback; null }
                    "stop" -> { session?.onStop(); session = null; null }
                    "applyVirtualDisplayFlags" -> args[0]
                    else -> when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
                }
            } as IMediaProjection
            binder.attachInterface(impl, IMediaProjection::class.java.name)
        }
    }

    /** The system's capture consent screen, as the app asks for it. */
    val consentScreen: ComponentName get() = app.getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent().component!!

    /** Answers the request [from] made last with [result]: when allowed, [token]'s data, as the consent screen does. Returns the request. */
    fun answerConsent(from: Activity, result: Int = Activity.RESULT_OK, token: Projection = Projection()): ShadowActivity.IntentForResult =
        shadowOf(from).nextStartedActivityForResult.also {
            val allowed = Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token.binder) })
            shadowOf(from).receiveResult(it.intent, result, if (result == Activity.RESULT_OK) allowed else null)
        }

    /** The intent of the next service of [cls] the app asked to start (others on the way are passed). */
    fun startedService(cls: Class<*>): Intent? =
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == cls.name }

    /** Runs a service as Android does for the intent the app sent (by default the next one it sent for [cls]). */
    fun <T : Service> runService(cls: Class<T>, intent: Intent? = startedService(cls)): ServiceController<T> =
        Robolectric.buildService(cls, intent!!).create().startCommand(0, 1).also { shadowOf(Looper.getMainLooper()).idle() }

    /** The host hands [service]'s own binder to whoever binds its class. */
    fun <T : Service> bindable(service: ServiceController<T>): ServiceController<T> = service.also {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, it.get().javaClass), it.get().onBind(null))
    }

    /** What ActivityManager reports as running (the code asks it before toggling a tool). */
    fun running(vararg classes: Class<*>) = shadowOf(app.getSystemService(ActivityManager::class.java))
        .setServices(classes.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) } })

    /** The overlay windows on the screen. */
    val windows: List<View> get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /** Runs the main looper (and its frames) until [done] holds, while background work finishes. */
    fun until(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
