package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's notification settings as the system keeps them (ActionHandler2 kinds 3 and 6 read whether they are enabled). */
class NotificationAccess(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
