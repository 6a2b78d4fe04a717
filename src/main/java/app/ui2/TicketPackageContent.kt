/*
 * Renders the form that builds a ticket package for one event: ride choice, per-type quantities,
 * sheet page format, column count and orientation, then a total and a create button. Every input
 * lives in state holders supplied by the caller, and this composable reads and writes them
 * directly. The create button passes them on to TicketScreens.createPackage. When isModeMultiple
 * is true, all controls are disabled. The ride choice is also locked while the edited package has
 * creation preparation set.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopLimitsDto
import cz.valrator.kontrola.data.TicketWorkshopRideDto

/**
 * ticketTotal and ticketSelectedRide are only read here. Nothing in this function derives them
 * from ticketQuantities or ticketRideId.
 */
@Composable
internal fun TicketPackageContent(
    ticketEvent: TicketWorkshopEventDto,
    ticketRideId: MutableState<Long?>,
    isModeMultiple: Boolean,
    editPackage: TicketPackageCreateRequest?,
    ticketSelectedRide: TicketWorkshopRideDto?,
    ticketLimits: TicketWorkshopLimitsDto,
    sheetFormat: MutableState<String>,
    ticketError: MutableState<String?>,
    ticketQuantities: SnapshotStateMap<Long, Int>,
    sheetColumns: MutableIntState,
    landscape: MutableState<Boolean>,
    ticketTotal: Int,
    ticketNodes: ArrayList<*>,
    ticketDatePrintSafe: MutableState<Boolean>,
) {
    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        val rideNodes = ticketEvent.rides.map { ride -> ride.id.toString() to TicketScreens.formatRideRange(ride) }
        // Options are keyed by the ride id as text, and selection parses the key back with
        // toLongOrNull, so a non-numeric key stores null. With no ride chosen, the current value
        // is an empty string.
        OptionDropdown(
            "Jízda",
            options = rideNodes,
            value = ticketRideId.value?.toString().orEmpty(),
            onSelect = { ticketRideId.value = it.toLongOrNull() },
            enabled = !isModeMultiple && editPackage?.creationPreparation == null,
        )
        // Three cases: no ride chosen shows a warning, a ride without ticket types shows a
        // different warning, and otherwise one row is shown per type.
        if (ticketSelectedRide == null) {
            TicketScreens.warningText("Vyberte konkrétní jízdu.")
        } else if (ticketSelectedRide.ticketTypes.isEmpty()) {
            TicketScreens.warningText("Pro tento termín není dostupný žádný typ jízdenky.")
        } else {
            // Missing entries show as quantity 0. A type with a configuration error gets a
            // disabled row. A change first removes the entry and then re-adds it only when the
            // value is positive. For example, setting 3 and then 0 leaves no key for that type, so
            // the map never holds zeros.
            ticketSelectedRide.ticketTypes.forEach { type ->
                TicketScreens.ticketTypeRow(
                    type = type,
                    quantity = ticketQuantities[type.id] ?: 0,
                    max = ticketLimits.quantityPerType,
                    enabled = !isModeMultiple && type.configurationError == null,
                    onQuantityChange = { value ->
                        ticketQuantities.remove(type.id)
                        if (value > 0) ticketQuantities[type.id] = value
                    },
                )
            }
        }
        HorizontalDivider(color = TicketScreens.accentColor.copy(alpha = 0.3f))
        Text("Tiskový arch", color = TicketScreens.accentColor, fontWeight = FontWeight.Bold)
        // Servers that send no page formats only offer A4.
        val sheetFormats = ticketLimits.sheetPageFormats ?: listOf("A4")
        // LETTER is labelled "Letter"; every other format is shown as its own key.
        val sheetFormatNodes = sheetFormats.map { format -> format to if (format == "LETTER") "Letter" else format }
        OptionDropdown(
            label = "Formát stránky",
            options = sheetFormatNodes,
            value = sheetFormat.value,
            onSelect = {
                sheetFormat.value = it
                ticketError.value = null
            },
            enabled = !isModeMultiple,
        )
        // Uses the same A4 fallback as the options. A format that the current list no longer
        // offers shows this error, for example "A3" against a server list of A4 and LETTER. The
        // check is recomputed on each recomposition, independently of ticketError.
        val sheetFormatError =
            if (sheetFormat.value !in (ticketLimits.sheetPageFormats ?: listOf("A4"))) {
                "Vyberte formát tiskového archu z aktuální nabídky serveru."
            } else {
                null
            }
        sheetFormatError?.let { TicketScreens.errorText(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per column count allowed by the limits. A chip is selected when it equals
            // the current count.
            ticketLimits.sheetColumns.forEach { columns ->
                FilterChip(
                    selected = sheetColumns.intValue == columns,
                    onClick = { sheetColumns.intValue = columns },
                    label = { Text(columns.toString()) },
                    enabled = !isModeMultiple,
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Na šířku", Modifier.weight(1f), color = TicketScreens.textColor)
            Switch(
                checked = landscape.value,
                onCheckedChange = { landscape.value = it },
                enabled = !isModeMultiple,
            )
        }
        // Selecting a page format clears this error.
        ticketError.value?.let { TicketScreens.errorText(it) }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Celkem $ticketTotal ks", color = TicketScreens.textColor, fontWeight = FontWeight.Bold)
            // ticketDatePrintSafe has no control in this form; it is only passed through to
            // createPackage, along with the limits, ticketNodes and the format, ride, quantity and
            // error holders.
            Button(
                onClick = {
                    TicketScreens.createPackage(
                        ticketLimits,
                        ticketNodes,
                        sheetFormat,
                        ticketRideId,
                        ticketQuantities,
                        ticketError,
                        ticketDatePrintSafe,
                    )
                },
                enabled = !isModeMultiple,
            ) {
                Text("Vytvořit")
            }
        }
    }
}
