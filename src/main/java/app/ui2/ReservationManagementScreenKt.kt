package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ReservationEventDetailDto

/** The reservation event detail as the Java lambdas call it, with the composer passed in. */
object ReservationManagementScreenKt {
    /**
     * One reservation event: its risk alerts, the event with its rides, then its reservations
     * (ReservationDetailContent). The callbacks go to that list in the order it takes them.
     */
    @JvmStatic
    fun showReservationDetail(
        detail: ReservationEventDetailDto,
        canEdit: Boolean,
        showActions: Boolean,
        onEditAlert: (Any?) -> Any?,
        onDeleteAlert: (Any?) -> Any?,
        onDismiss: () -> Any?,
        checked: Boolean,
        onAddRide: (Any?) -> Any?,
        onEditRide: (Any?) -> Any?,
        onReservationEdit: (Any?) -> Any?,
        rowContent: (Any?, Any?) -> Any?,
        onReservationSelect: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ReservationDetailContent(
                detail, canEdit, { onEditAlert(it) }, { onDeleteAlert(it) }, { onDismiss() }, showActions, checked,
                { onAddRide(it) }, { onEditRide(it) }, { onReservationEdit(it) }, { onReservationSelect(it) }, { a, b -> rowContent(a, b) },
            ),
        )
    }
}

/**
 * One reservation of the event list: customer, state, ride and tickets; a tap selects it, and
 * users who may edit get an edit button. Both callbacks receive the reservation.
 */
@Composable
internal fun ReservationListRow(
    reservation: ManagedReservationDto,
    canEdit: Boolean,
    onEdit: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().clickable { onSelect(reservation) }) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(reservation.surname, fontWeight = FontWeight.SemiBold)
            Text(reservation.statusLabel)
            Text(ReservationManagementScreen.formatDateTime(reservation.startsAt) + " · " + reservation.route, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text("Jízdenek: ${reservation.totalTickets}")
            if (canEdit) TextButton(onClick = { onEdit(reservation) }) { Text("Upravit") }
        }
    }
}
