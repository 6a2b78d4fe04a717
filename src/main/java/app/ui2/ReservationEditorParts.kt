package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.FareQuoteDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto
import cz.valrator.kontrola.data.ReservationWriteRequest

/** A seat choice of ReservationEditor: the id its count is kept under, and its label. */
data class ActiveDiscount(val id: Long, val label: String)

/** The seats asked for on one ride of ReservationEditor's seat plans. */
data class SeatRequest(val quantity: Int)

/** What ReservationEditor's save hands its caller: the reservation's write request. */
data class ReservationField(val request: ReservationWriteRequest)

/** A count field for each seat choice, labelled by [labels] where it has one. */
@Composable
fun SeatSelectionInputs(selections: List<ActiveDiscount>, values: Map<Long, Int>, enabled: Boolean, onChange: (Long, Int) -> Unit, labels: Map<Long, String?>) {
    selections.forEach { selection ->
        val text = remember(selection.id, values[selection.id]) { mutableStateOf(values[selection.id]?.toString().orEmpty()) }
        OutlinedTextField(
            value = text.value,
            onValueChange = { value ->
                if (value.isEmpty()) text.value = value
                value.toIntOrNull()?.let { text.value = value; onChange(selection.id, it) }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(labels[selection.id] ?: selection.label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}

/** Every seat choice has a count. */
fun seatSelectionsComplete(selections: List<ActiveDiscount>, values: Map<Long, Int>): Boolean = selections.all { values[it.id] != null }

/**
 * ReservationEditor's save: the form as a write request handed to [onFieldChange], the fare payload only for
 * a catalogue whose fare is not locked, the ticket counts only without one; nothing while not [submittable]
 * or without a ride.
 */
@Suppress("UNUSED_PARAMETER")
fun submitReservation(
    submittable: Boolean, savedFareCode: String?, dirty: Boolean, reservation: ManagedReservationDto?,
    fareCatalog: PublicFareCatalogDto?, farePreviewRequest: FarePreviewRequest?, fareQuote: FareQuoteDto?,
    onFieldChange: (ReservationField) -> Unit, seatSelections: List<ActiveDiscount>, fareLocked: Boolean,
    seatSelectionsByRide: Map<Long, List<SeatRequest>>, outboundRideId: MutableState<Long?>, name: MutableState<String>,
    email: MutableState<String>, phone: MutableState<String>, ticketNames: MutableState<Map<String, String>>,
    quantityByTicket: MutableState<Map<String, Int>>, noteText: MutableState<String?>, note: MutableState<String>,
    seatSelectionState: MutableState<Map<Long, Int>>, seatPlansByRide: MutableState<Map<Long, PublicRideSeatPlanAvailabilityDto>>,
    expandedRides: Set<Long>, seatIdsByRide: MutableState<Map<Long, Set<String>>>,
) {
    val rideId = outboundRideId.value ?: reservation?.rideId ?: return
    if (!submittable) return
    val catalogFare = fareCatalog != null && !fareLocked
    onFieldChange(ReservationField(ReservationWriteRequest(
        rideId, name.value.trim(), email.value.trim(), phone.value.trim(), note.value.trim(),
        quantities = quantityByTicket.value.takeIf { fareCatalog == null && reservation == null },
        farePayload = farePreviewRequest.takeIf { catalogFare },
        seatKeys = seatIdsByRide.value[rideId]?.toList(),
        ticketItemQuantities = ticketNames.value.mapNotNull { (id, count) -> count.toIntOrNull()?.let { id to it } }.toMap().takeIf { savedFareCode != null },
    )))
}
