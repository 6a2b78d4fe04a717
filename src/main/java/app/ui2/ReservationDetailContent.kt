/*
 * Fills a lazy list with the detail view of one reservation event. An optional block of risk-alert
 * cards comes first, then the event card, then the reservation rows or an empty-state line, and
 * last a bottom spacer. The click callbacks are passed unchanged to the row composables.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationEventDetailDto

class ReservationDetailContent(
    private val detail: ReservationEventDetailDto,
    private val canEdit: Boolean,
    private val onEditClick: Function1<Any?, Unit>,
    private val onDeleteClick: Function1<Any?, Unit>,
    private val onDismiss: () -> Unit,
    private val showActions: Boolean,
    private val checked: Boolean,
    private val onAddRide: Function1<Any?, Unit>,
    private val onEditRide: Function1<Any?, Unit>,
    private val onReservationEdit: Function1<Any?, Unit>,
    private val onReservationSelect: Function1<Any?, Unit>,
    private val rowContent: (Any?, Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The heading and alert cards appear only when at least one alert exists. With none, the
        // list starts at the event card.
        if (detail.customerRiskAlerts.isNotEmpty()) {
            scope.item {
                Text(text = "Rizikové kontakty", fontWeight = FontWeight.Bold)
            }
            // Keys come from alert ids. Lazy lists need keys that are unique across the whole
            // list, so two alerts with the same id would clash.
            scope.items(items = detail.customerRiskAlerts, key = { alert -> alert.id }) { alert ->
                RiskAlertCard(alert, canEdit, onEditClick, onDeleteClick)
            }
        }
        scope.item {
            ReservationEventItem(canEdit, detail, onDismiss, showActions, checked, onAddRide, onEditRide)
        }
        // An empty reservation list shows a single text row instead of no rows at all.
        if (detail.reservations.isEmpty()) {
            scope.item {
                Text(text = "Zatím tu nejsou žádné rezervace.")
            }
        } else {
            // Each row is keyed by reservation id. This keeps a row's state tied to its
            // reservation when the list reorders.
            scope.items(items = detail.reservations, key = { reservation -> reservation.id }) { reservation ->
                ReservationListRow(reservation, canEdit, onReservationEdit, onReservationSelect)
            }
        }
        // This always adds 72 dp of empty space after the last row.
        scope.item {
            Spacer(modifier = Modifier.height(72.dp))
        }
    }
}
