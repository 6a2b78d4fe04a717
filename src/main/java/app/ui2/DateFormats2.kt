package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.MemberNotificationEntity
import java.time.format.DateTimeFormatter

/** Date format, notification delivery choices and the notification row of the member notification screens. */
object DateFormats2 {
    @JvmField
    val dateTimeFormatter: DateTimeFormatter = displayFormatter

    /** Delivery choices of a notification preference: wire value to label. */
    @JvmField
    val entries: List<Pair<String, String>> = listOf(
        "none" to "Bez upozornění",
        "app" to "V aplikaci",
        "app_sms" to "V aplikaci + SMS",
    )

    /** One member notification: its message and time; unread ones are highlighted, a tap opens it. */
    @Composable
    @JvmStatic
    fun NotificationRow(notification: MemberNotificationEntity, enabled: Boolean, onClick: () -> Unit) {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            colors = CardDefaults.cardColors(
                containerColor = if (notification.isRead) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primaryContainer,
            ),
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(notification.title, style = MaterialTheme.typography.titleSmall)
                Text(notification.message)
                Spacer(Modifier.height(8.dp))
                Text(notification.createdAt.toLocalDisplayTime(), style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
