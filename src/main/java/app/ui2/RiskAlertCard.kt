package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CustomerRiskAlertDto

/**
 * One customer risk alert: its kind, the contact it concerns and when it was raised. The two
 * actions receive the alert and are offered only while [canEdit]: "Ignorovat" and "Na blacklist", as the
 * event's alerts (riskAlertItemContent) use them.
 */
@Composable
fun RiskAlertCard(
    alert: CustomerRiskAlertDto,
    canEdit: Boolean,
    onEditClick: (Any?) -> Unit,
    onDeleteClick: (Any?) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("${alert.kindLabel} · ${alert.streakCount}×", fontWeight = FontWeight.SemiBold)
            Text(listOf(alert.surname, alert.email, alert.phone).filter { it.isNotBlank() }.joinToString(" · "))
            Text(ReservationManagementScreen.formatDateTime(alert.createdAt), color = ReservationManagementScreen.mutedTextColor)
            if (canEdit) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onEditClick(alert) }) { Text("Ignorovat") }
                    TextButton(onClick = { onDeleteClick(alert) }) { Text("Na blacklist") }
                }
            }
        }
    }
}

/** The risk alert card with actions that need no argument. */
@Composable
fun showRiskAlertCard(alert: CustomerRiskAlertDto, canEdit: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) {
    RiskAlertCard(alert, canEdit, { onEdit() }, { onDelete() })
}
