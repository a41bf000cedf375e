/*
 * Creates a notification channel and builds notifications on it. Both methods use the same
 * hard-coded channel id, so on Android O and later the channel must exist before a notification
 * built here is posted.
 */
package com.pelvalix.recorder.best.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.pelvalix.recorder.best.R

object NotificationHelper {
    fun createNotificationChannel(context: Context, serviceName: String) {
        // Channels exist only from API 26; on older versions nothing is created here, and the
        // builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "NOTIFICATION_ID44",
                "NOTIFICATION_ID44",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    @Suppress("SameParameterValue")
    fun buildNotification(context: Context, serviceName: String): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, "NOTIFICATION_ID44")
            .setContentText("$serviceName service started")
            .setSmallIcon(R.drawable.icon)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        return notificationBuilder.build()
    }
}
