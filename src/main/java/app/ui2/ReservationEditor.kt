/*
 * Renders a dialog-style form for creating or editing a reservation for one event, drawn inside a
 * surface about 94% of the available height. Every input writes straight back into a MutableState
 * owned by the caller, so the caller holds all form values and recomposes the editor when they
 * change; the editor's own state is only its scroll position. The ticket section picks one mode in
 * priority order: saved per-unit prices, frozen fare, fare catalogue with a live quote, plain
 * ticket types, or a no-ticket message. Seat rows appear only for new, unfrozen reservations,
 * where they either request a plan load through seatPlanLoadState or open a picker by setting
 * seatPlanState. The save button is enabled only when the local checks pass, and its click hands
 * every holder to submitReservation.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import cz.valrator.kontrola.data.FarePreviewRequest
import cz.valrator.kontrola.data.FareQuoteDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto

/**
 * Parameters are either read-only snapshots (DTOs, maps, flags and callbacks) or MutableState
 * holders that the form writes to. The holders are never copied into local state, so every edit
 * made here is visible to the caller at once and lasts only as long as the caller keeps the
 * holders.
 */
@Composable
internal fun ReservationEditor(
    reservation: ManagedReservationDto?,
    event: ReservationEventSummaryDto,
    fallbackTitle: String?,
    originText: MutableState<String>,
    destinationText: MutableState<String>,
    phoneText: MutableState<String>,
    contactText: MutableState<String>,
    savedFareCode: String?,
    fareLocked: Boolean,
    fareCatalog: PublicFareCatalogDto?,
    fareGroups: MutableState<List<NativeFareLine>>,
    farePreviewRequest: FarePreviewRequest?,
    fareQuote: FareQuoteDto?,
    seatSelections: List<ActiveDiscount>,
    readOnly: Boolean,
    seatSelectionState: MutableState<Map<Long, Int>>,
    ticketLabels: Map<Long, String?>,
    rideSummary: ReservationRideSummaryDto?,
    noteText: MutableState<String?>,
    rideRoutes: MutableState<Boolean>,
    outboundRideId: MutableState<Long?>,
    quantityByTicket: MutableState<Map<String, Int>>,
    ticketNames: MutableState<Map<String, String>>,
    priceStatus: MutableState<String?>,
    seatSelectionsByRide: Map<Long, List<SeatRequest>>,
    seatPlansByRide: MutableState<Map<Long, PublicRideSeatPlanAvailabilityDto>>,
    seatErrorsByRide: MutableState<Map<Long, String>>,
    seatPlanLoadState: MutableState<Map<Long, Boolean>>,
    seatIdsByRide: MutableState<Map<Long, Set<String>>>,
    seatPlanState: MutableState<Long?>,
    onSubmit: () -> Unit,
    submittable: Boolean,
    dirty: Boolean,
    onFieldChange: (ReservationField) -> Unit,
    expandedRides: Set<Long>,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.94f),
        shape = MaterialTheme.shapes.medium,
        tonalElevation = 8.dp,
    ) {
        // Three parts stack here: headings fixed at the top, a weighted scrolling middle, and the
        // action row at the bottom, which stays in view because the middle column takes the
        // remaining height.
        Column(
            modifier = Modifier.padding(18.dp),
        ) {
            // A null reservation selects the create heading; any non-null reservation means an
            // existing one is being edited.
            Text(
                if (reservation == null) "Nová rezervace" else "Upravit rezervaci",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(event.title)
            // Without weight(1f), the verticalScroll column would take all the content height and
            // push the button row below the surface.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // noteText takes priority whenever it is non-null, even if blank. A blank noteText
                // therefore hides the banner instead of falling back to fallbackTitle: "" is not
                // null, so the elvis operator keeps it, and isNullOrBlank then suppresses the
                // banner.
                val errorMessage = noteText.value ?: fallbackTitle
                if (!errorMessage.isNullOrBlank()) {
                    Surface(color = MaterialTheme.colorScheme.errorContainer) {
                        Text(errorMessage, modifier = Modifier.padding(12.dp))
                    }
                }
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The ride button is disabled when the event has no rides, when the fare is
                    // frozen, or when the form is read-only. The dropdown follows rideRoutes
                    // alone, so this flag only stops the menu from being opened from here.
                    val selectable = event.rides.isNotEmpty() && !fareLocked && !readOnly
                    OutlinedButton(
                        onClick = { rideRoutes.value = true },
                        modifier = Modifier.fillMaxWidth().testTag("reservation-ride"),
                        enabled = selectable,
                    ) {
                        // Shows the start time of the selected ride through string interpolation
                        // of startsAt, or the prompt when rideSummary is null.
                        Text(rideSummary?.let { "${it.startsAt}" } ?: "Vyberte jízdu")
                    }
                    DropdownMenu(
                        expanded = rideRoutes.value,
                        onDismissRequest = { rideRoutes.value = false },
                    ) {
                        // Every ride of the event is listed; a pick records its id as the outbound
                        // ride and closes the menu by resetting rideRoutes.
                        event.rides.forEach { ride ->
                            DropdownMenuItem(
                                text = { Text("${ride.startsAt}") },
                                onClick = {
                                    outboundRideId.value = ride.id
                                    if (reservation == null) {
                                        // This happens only for a new reservation, so ticket
                                        // quantities typed for a previously picked ride are not
                                        // carried over. An existing reservation keeps its
                                        // quantities when the ride changes.
                                        quantityByTicket.value = emptyMap()
                                    }
                                    rideRoutes.value = false
                                },
                            )
                        }
                    }
                }
                // The name, e-mail, phone and note fields set no enabled flag, so they stay
                // editable even when readOnly disables the ticket and seat inputs. Each keystroke
                // replaces the holder's value directly.
                OutlinedTextField(
                    originText.value,
                    { originText.value = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Jméno") },
                    singleLine = true,
                )
                OutlinedTextField(
                    destinationText.value,
                    { destinationText.value = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("E-mail") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )
                OutlinedTextField(
                    phoneText.value,
                    { phoneText.value = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Telefon") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                )
                // The note field has no singleLine flag and a minimum of two lines, so it can wrap
                // and grow.
                OutlinedTextField(
                    contactText.value,
                    { contactText.value = it },
                    Modifier.fillMaxWidth(),
                    label = { Text("Poznámka") },
                    minLines = 2,
                )
                Text("Jízdenky", fontWeight = FontWeight.SemiBold)
                // Branches are tested top to bottom. A non-null savedFareCode wins even when
                // fareLocked is true, and fareLocked wins over an available catalogue, so exactly
                // one ticket mode is drawn.
                when {
                    savedFareCode != null -> {
                        Text(
                            "Platí uložená cena za kus. Odpovědi zůstávají průvodčímu i při snížení počtu.",
                        )
                        // Lists the stored items of the reservation; with a null reservation the
                        // list is empty and only the notice appears.
                        reservation?.items.orEmpty().forEach { item ->
                            if (!item.boardingLabel.isNullOrBlank() || !item.alightingLabel.isNullOrBlank()) {
                                Text("Nástup ${item.boardingLabel.orEmpty()} · Výstup ${item.alightingLabel.orEmpty()}")
                            }
                            // Items without an id are shown as fixed text. Items with an id get a
                            // field whose value is stored under that id in ticketNames.
                            val itemId = item.id
                            if (itemId == null) {
                                Text("${item.quantity}× ${item.name} · ${item.unitPriceCzk} Kč / kus")
                            } else {
                                // The whole map is reassigned with one entry replaced. Compose
                                // notices changes when a MutableState is assigned, so the field
                                // updates; an in-place edit would not be observed.
                                OutlinedTextField(
                                    value = ticketNames.value[itemId].orEmpty(),
                                    onValueChange = { value ->
                                        ticketNames.value = ticketNames.value + (itemId to value)
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = !readOnly,
                                    label = { Text("${item.name} · ${item.unitPriceCzk} Kč / kus") },
                                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                    singleLine = true,
                                )
                            }
                        }
                    }
                    // Frozen mode only displays the stored lines and the stored total; it offers
                    // no ticket inputs at all.
                    fareLocked -> {
                        Text(
                            "Tarifní výběr a cena jsou u této rezervace zmrazené. Zde lze upravit kontaktní údaje; změna jízdného vyžaduje novou rezervaci."
                        )
                        reservation?.items.orEmpty().forEach { item ->
                            Text(
                                "${item.quantity}× ${item.name} · ${item.unitPriceCzk} Kč / osobu · ${item.lineTotalCzk} Kč",
                            )
                            if (!item.boardingLabel.isNullOrBlank() || !item.alightingLabel.isNullOrBlank()) {
                                Text("Nástup ${item.boardingLabel.orEmpty()} · Výstup ${item.alightingLabel.orEmpty()}")
                            }
                        }
                        // Shows the reservation's stored total as saved, not a sum recomputed from
                        // the lines above.
                        Text(
                            "Uložená cena celkem ${reservation?.totalAmountCzk} Kč",
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // Catalogue mode draws one card per fare group; the index goes into both the
                    // test tag and the group content.
                    fareCatalog != null -> {
                        fareGroups.value.forEachIndexed { index, line ->
                            Surface(
                                modifier = Modifier.testTag("reservation-fare-group-$index"),
                                shape = MaterialTheme.shapes.small,
                                tonalElevation = 2.dp,
                            ) {
                                // Each group gets the shared fareGroups holder together with its
                                // own position in the list.
                                FareGroupContent(
                                    selection = line,
                                    catalog = fareCatalog,
                                    editable = readOnly,
                                    groups = fareGroups,
                                    groupIndex = index,
                                )
                            }
                        }
                        // Groups are capped at five: once five lines exist, the add button is not
                        // composed, so this button cannot grow the list past five.
                        if (fareGroups.value.size < 5) {
                            // A new line is the catalogue's new fare line (newFareLine): its first
                            // category, one passenger, the single product, each route's whole length
                            // (resolveFareRoutes; FareGroupContent shows a choice for each route).
                            OutlinedButton(
                                onClick = {
                                    fareGroups.value = fareGroups.value + resolveFareRoutes(fareCatalog, newFareLine(fareCatalog), true)
                                },
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text("Přidat další osobu")
                            }
                        }

                        // A price status message is shown as an error above any quote details.
                        priceStatus.value?.let { status ->
                            Text(status, color = MaterialTheme.colorScheme.error)
                        }
                        // The pending text appears only while a preview request exists, no quote
                        // has arrived and no status is set. Any one of these changing removes it.
                        if (farePreviewRequest != null && fareQuote == null && priceStatus.value == null) {
                            Text("Ověřuji aktuální cenu…")
                        }
                        // With a quote present, the total is shown first, then the message text of
                        // every entry in quote.errors.
                        fareQuote?.let { quote ->
                            Text(
                                "Celkem ${quote.totalCzk} Kč",
                                fontWeight = FontWeight.SemiBold,
                            )
                            quote.errors.values.forEach { message ->
                                Text(message, color = MaterialTheme.colorScheme.error)
                            }
                            // The general unavailable message appears only when there are no
                            // specific errors, so it never duplicates the messages listed just
                            // above.
                            if (!quote.availability.available &&
                                quote.errors.isEmpty()
                            ) {
                                Text(
                                    "Vybranou kombinaci nyní nelze rezervovat.",
                                    color = MaterialTheme.colorScheme.error,
                                )
                            }
                        }
                        // Seat selection inputs are editable unless readOnly. The change callback
                        // merges one key's count into the shared map rather than replacing the
                        // other entries.
                        SeatSelectionInputs(
                            seatSelections,
                            seatSelectionState.value,
                            !readOnly,
                            { key, value ->
                                seatSelectionState.value = seatSelectionState.value + (key to value)
                            },
                            ticketLabels,
                        )
                    }
                    // This branch draws nothing itself; the ticket-type rows come from the
                    // separate block after this when.
                    rideSummary != null && rideSummary.ticketTypes.isNotEmpty() -> {
                        // the ticket types are listed below
                    }
                    else -> {
                        Text("Pro vybraný termín není dostupný typ jízdenky.")
                    }
                }
                // This block runs independently of the when above. Ticket-type rows are drawn
                // whenever there is no catalogue and the reservation is not fareSelectionLocked,
                // with a null reservation counting as unlocked. They therefore also appear under
                // the saved-price branch when no catalogue is present.
                if (fareCatalog == null && !(reservation?.fareSelectionLocked ?: false)) {
                    rideSummary?.ticketTypes?.forEach { ticketType ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(3.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        ticketType.name,
                                        fontWeight = FontWeight.Medium,
                                    )
                                    Text("${ticketType.priceCzk} Kč / kus")
                                }
                                // A missing entry shows an empty field rather than 0.
                                val quantity = quantityByTicket.value[ticketType.id]
                                OutlinedTextField(
                                    value = quantity?.toString().orEmpty(),
                                    onValueChange = { value ->
                                        val parsed = value.toIntOrNull()
                                        quantityByTicket.value = if (parsed == null) {
                                            quantityByTicket.value - ticketType.id
                                        } else {
                                            quantityByTicket.value + (ticketType.id to parsed)
                                        }
                                    },
                                    modifier = Modifier.width(105.dp),
                                    enabled = ticketType.configurationError.isBlank(),
                                    label = { Text("Počet") },
                                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                    singleLine = true,
                                )
                            }
                            if (ticketType.configurationError.isNotBlank()) {
                                Text(
                                    ticketType.configurationError,
                                    color = MaterialTheme.colorScheme.error,
                                )
                            }
                        }
                    }
                }

                // Seat planning is shown only for new reservations whose fare is not frozen;
                // editing an existing reservation never shows it.
                if (!fareLocked && reservation == null) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // One block is drawn per ride that has seat requests. The ride equal to
                        // outboundRideId gets the outbound label, and every other ride gets the
                        // return label.
                        seatSelectionsByRide.forEach { (rideId, requests) ->
                            val availability = seatPlansByRide.value[rideId]
                            val label = when (rideId) {
                                outboundRideId.value -> "Místa pro cestu tam"
                                else -> "Místa pro návrat"
                            }
                            when {
                                // A stored error takes precedence over a cached plan. Retry drops
                                // the cached plan and raises the load flag for that ride, but
                                // leaves its entry in seatErrorsByRide untouched.
                                seatErrorsByRide.value[rideId] != null -> {
                                    Text(
                                        seatErrorsByRide.value.getValue(rideId),
                                        color = MaterialTheme.colorScheme.error,
                                    )
                                    OutlinedButton(
                                        onClick = {
                                            seatPlansByRide.value = seatPlansByRide.value - rideId
                                            seatPlanLoadState.value = seatPlanLoadState.value + (rideId to true)
                                        },
                                        enabled = !readOnly,
                                    ) {
                                        Text("Obnovit")
                                    }
                                }
                                // A ride with no plan entry and no error is treated as still
                                // loading.
                                availability == null -> Text("Načítám plánek míst…")
                                // availability is known to be non-null here; a plan that is
                                // present but not enabled falls through to the silent branch.
                                availability.enabled -> {
                                    val selectedSeatIds = seatIdsByRide.value[rideId].orEmpty()
                                    // The required count is the sum of quantities across the
                                    // ride's requests. Requests of 2 and 1 give "vybráno 0 z 3"
                                    // before any seat is picked.
                                    val requiredSeats = requests.sumOf { it.quantity }
                                    Text(
                                        "$label · vybráno ${selectedSeatIds.size} z $requiredSeats",
                                    )
                                    // The picker opens only when the form is editable and the
                                    // availability actually carries a seat plan. Clicking stores
                                    // the ride id in seatPlanState.
                                    val editableRide = !readOnly && availability.seatPlan != null
                                    OutlinedButton(
                                        onClick = { seatPlanState.value = rideId },
                                        modifier = Modifier.fillMaxWidth().testTag("reservation-seats-$rideId"),
                                        enabled = editableRide,
                                    ) {
                                        Text("Vybrat místa")
                                    }
                                }
                                else -> {
                                    // rides without an enabled seat plan show nothing
                                }
                            }
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This button is disabled while readOnly is true, like the save button.
                TextButton(onClick = onSubmit, enabled = !readOnly) {
                    Text("Zrušit")
                }
                Spacer(modifier = Modifier.width(8.dp))
                // && binds tighter than ||, so the fare clause holds when there is no catalogue,
                // when the fare is frozen, or when a quote exists that is available and has no
                // errors. For example, with a catalogue and a quote that has one error, saving
                // stays disabled.
                val canSubmit =
                    !readOnly && submittable &&
                        seatSelectionsComplete(seatSelections, seatSelectionState.value) &&
                        (fareCatalog == null || fareLocked || fareQuote != null && fareQuote.availability.available && fareQuote.errors.isEmpty())
                // A disabled Button does not fire onClick, so submitReservation runs only while
                // canSubmit held at the last composition. The call receives the flags again along
                // with every state holder.
                Button(
                    onClick = {
                        submitReservation(
                            submittable,
                            savedFareCode,
                            dirty,
                            reservation,
                            fareCatalog,
                            farePreviewRequest,
                            fareQuote,
                            onFieldChange,
                            seatSelections,
                            fareLocked,
                            seatSelectionsByRide,
                            outboundRideId,
                            originText,
                            destinationText,
                            phoneText,
                            ticketNames,
                            quantityByTicket,
                            noteText,
                            contactText,
                            seatSelectionState,
                            seatPlansByRide,
                            expandedRides,
                            seatIdsByRide,
                        )
                    },
                    enabled = canSubmit,
                ) {
                    // While readOnly is true, the label switches to the saving text and the button
                    // stays disabled.
                    Text(if (readOnly) "Ukládám…" else "Uložit")
                }
            }
        }
    }
}
