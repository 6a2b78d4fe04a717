package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteStopDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto

/** One reminder batch of a ride: its state, channels and the send counts. */
@Composable
fun showReminderBatch(batch: ReservationReminderBatchDto) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text("${batch.statusLabel} · ${formatDateTime(batch.scheduledAt ?: batch.createdAt)}", fontWeight = FontWeight.SemiBold)
        val channels = listOfNotNull(if (batch.sendEmail) "e-mail" else null, if (batch.sendSms) "SMS" else null).joinToString(" + ")
        Text(channels.ifBlank { "Bez kanálu" }, style = MaterialTheme.typography.bodySmall)
        Text(
            "E-maily ${batch.emailSentCount}/${batch.emailRecipientCount} · SMS ${batch.smsQueuedCount}/${batch.smsRecipientCount} · chyby ${batch.failedCount} · bez kontaktu ${batch.skippedContactCount}",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** One segment of a managed route: position, name, kilometres, speed and operation mode. */
@Composable
fun segmentStatusBadge(segment: ManagedRouteSegmentDto) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text("${segment.position}. ${segment.name}", fontWeight = FontWeight.SemiBold)
        Text(
            "km ${segment.startKm}–${segment.endKm} · ${segment.distanceM} m · ${segment.speedLabel} · ${segment.modeOfOperationLabel}",
            style = MaterialTheme.typography.bodySmall,
        )
        segment.maxClimbPermille?.let { Text("Největší stoupání $it ‰", style = MaterialTheme.typography.bodySmall) }
    }
}

/** A point of a managed route that needs attention: title, detail and where it lies. */
@Composable
fun attentionBadge(attention: ManagedRouteAttentionDto) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(
            attention.title,
            fontWeight = FontWeight.SemiBold,
            color = if (attention.severity == "error") AppColors.error else AppColors.warning,
        )
        if (attention.detail.isNotBlank()) Text(attention.detail, style = MaterialTheme.typography.bodySmall)
        if (attention.startKm != null || attention.endKm != null) {
            Text("km ${attention.startKm.orEmpty()}–${attention.endKm.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** One stop of a managed route in path order, marked as start, end or stop. */
@Composable
fun routeStopRow(stop: ManagedRouteStopDto) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        val role = when {
            stop.isStart -> "začátek"
            stop.isEnd -> "konec"
            stop.isStop -> "zastávka"
            else -> "průjezd"
        }
        Text("${stop.position}. ${stop.name}", modifier = Modifier.weight(1f))
        Text(role, style = MaterialTheme.typography.bodySmall)
    }
}

/** A rail network as a chip: its name, gauge and whether it can be used. */
@Composable
fun networkStatusChip(network: ManagedRailNetworkDto) {
    val gauge = network.gaugeMm?.let { " · $it mm" }.orEmpty()
    AssistChip(
        onClick = {},
        enabled = network.available,
        label = { Text(network.name + gauge + if (network.available) "" else " · nedostupná") },
    )
}

/** The whole number under [key] of a performance summary; missing or non-numeric reads as 0. */
fun summaryInt(summary: JsonObject, key: String): Int =
    runCatching { summary.get(key)?.takeIf { it.isJsonPrimitive }?.asInt }.getOrNull() ?: 0
