/*
 * Posts a high-importance notification with the given title, text and optional tap intent,
 * creating its channel first on Android O and later.
 */
package es.valrelor.portalonce.presentation.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import es.valrelor.portalonce.R

fun showNotification(context: Context, title: String, text: String, intent: PendingIntent?) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Re-creating a channel that already exists with this ID does not change its importance, so
    // repeated calls keep the first settings.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        notificationManager.createNotificationChannel(NotificationChannel("notifications_channel", "notifications_channel", NotificationManager.IMPORTANCE_HIGH))
    }

    // Fixed ID 1 makes each call replace the previous notification; auto-cancel removes it when
    // tapped.
    notificationManager.notify(
            1,
            NotificationCompat.Builder(context, "notifications_channel").setSmallIcon(R.drawable.mt_status_bar_icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .build()
    )
}
