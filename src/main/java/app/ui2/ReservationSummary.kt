/*
 * Renders a scrollable reservation summary in Compose, top to bottom: event title, optional
 * notices, a card and seat-plan area for each outbound ride, a seat-plan area for each return
 * ride, the total, contact fields, consent checkboxes, optional marketing opt-ins and an optional
 * footer note. User input goes straight into the MutableState holders passed to the constructor,
 * so the caller owns all state and reads it back. Each ride's seat area picks one of several
 * states (loading, error with retry, or preview) from maps keyed by ride id. Retry only removes
 * the error and bumps a counter, so reloading is left to whoever observes those maps. Every text
 * field, checkbox and retry button is disabled while editable is true.
 */
package app.ui2

import cz.valrator.kontrola.data.BookingConditionsDto
import cz.valrator.kontrola.data.PublicBookingMarketingOptionsDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

/**
 * Bundles every value and state holder the summary reads or writes; constructing it renders
 * nothing until invoke runs inside a composition. The per-ride states are maps keyed by ride id
 * and are shared by outbound and return rides, so a ride id appearing in both lists shares one
 * entry in each map.
 */
class ReservationSummary(
    val group: PublicReservationTarget,
    val notices: List<*>,
    val outboundRides: ArrayList<PublicCatalogRideDto>,
    val returnSeatCounts: LinkedHashMap<Long, Int>,
    val editable: Boolean,
    val contactName: MutableState<String>,
    val returnTrip: Boolean,
    val extraInfo: MutableState<String>,
    val priceState: MutableState<String>,
    val note: MutableState<String>,
    val bookingConditions: BookingConditionsDto?,
    val marketingOptions: PublicBookingMarketingOptionsDto?,
    val footerNote: String?,
    val showSeats: Boolean,
    val seatSelections: MutableState<*>,
    val onRideSelected: Function2<*, *, *>,
    val passengerCounts: MutableState<Map<Long, RidePassengerSummary>>,
    val rideCache: Map<*, *>,
    val seatSelectionsById: MutableState<Long?>,
    val loadingRideIds: MutableState<Set<Long>>,
    val errorMessages: MutableState<Map<Long, String>>,
    val retryCounts: MutableState<Map<Long, Int>>,
    val seatAvailability: MutableState<Map<Long, PublicRideSeatPlanAvailabilityDto>>,
    val takenSeats: MutableState<Map<Long, Set<String>>>,
    val priceKnown: Boolean,
    val returnTakenSeats: MutableState<Map<Long, Set<String>>>,
    val ticketCount: Int,
    val totalPrice: BigDecimal?,
    val privacyConsent: MutableState<Boolean>,
    val termsConsent: MutableState<Int?>,
    val stornoConsent: MutableState<Boolean>,
    val tradeTermsConsent: MutableState<Boolean>,
    val emailOptIn: MutableState<Boolean>,
    val smsOptIn: MutableState<Boolean>,
) {

    // Lets the caller write summary() inside a composable; it only delegates to Content.
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    private fun Content() {
        // Caps the height at 560 dp and scrolls inside it, so many rides and consents scroll
        // instead of growing the layout; the scroll position is remembered across recompositions.
        Column(
            modifier = Modifier
                .heightIn(max = 560.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(group.event.title, fontWeight = FontWeight.SemiBold)
            // The notice block is skipped for an empty list; showSeats, editable and
            // seatSelections are passed through unchanged to the notice list.
            if (
                notices.isNotEmpty()
            ) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = BookingScreenUtils.noticeColor,
                ) {
                    BookingScreenUtils.PublicNoticeList(notices, showSeats, editable, seatSelections)
                }
            }
            for (
            summaryRide in outboundRides
            ) {
                // Remembered per holder and ride so the card gets a stable lambda; it merges the
                // new counts under this ride's id and replaces any earlier entry, e.g. {5: a}
                // after an update for ride 7 becomes {5: a, 7: b}.
                val onPassengersChanged = remember(passengerCounts, summaryRide) {
                    { counts: RidePassengerSummary ->
                        passengerCounts.value = passengerCounts.value + (summaryRide.id to counts)
                    }
                }
                BookingScreenUtils.PublicRideCard(
                    summaryRide,
                    editable,
                    onRideSelected,
                    onPassengersChanged,
                    rideCache = rideCache,
                )
                // The branches are checked in order: a known summary with zero seated passengers
                // wins over loading, error and preview. A ride with no summary yet falls through
                // to the later branches.
                val passengers = passengerCounts.value[summaryRide.id]
                if (passengers != null && passengers.seatedCount == 0) {
                    // Passengers counted but none seated means the plan is not needed; a passenger
                    // count of zero as well (or missing) asks the user to choose passengers first.
                    Text(
                        if ((passengerCounts.value[summaryRide.id]?.passengerCount ?: 0) > 0) {
                            "Vybrané kategorie cestují bez vlastního sedadla. Plánek není potřeba."
                        } else {
                            "Nejprve zvolte počet cestujících."
                        },
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else if (summaryRide.id in loadingRideIds.value) {
                    // Shown while this ride id is in loadingRideIds; the error and preview are
                    // hidden meanwhile even if entries for them exist.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        Text("Načítám plánek míst…")
                    }
                } else if (errorMessages.value[summaryRide.id] != null) {
                    Column {
                        Text(
                            errorMessages.value.getValue(summaryRide.id),
                            color = BookingScreenUtils.errorColor,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Clears this ride's error and increments its retry counter, starting from
                        // 0 when absent, so no entry becomes 1 and 1 becomes 2. Nothing is loaded
                        // here; the changed maps are the only signal this class gives.
                        val onRetry = remember(errorMessages, summaryRide, retryCounts) {
                            {
                                errorMessages.value = errorMessages.value - summaryRide.id
                                retryCounts.value =
                                    retryCounts.value + (summaryRide.id to ((retryCounts.value[summaryRide.id] ?: 0) + 1))
                            }
                        }
                        // The test tag carries the ride id, so each ride's retry button can be
                        // targeted on its own.
                        TextButton(
                            onClick = onRetry,
                            modifier = Modifier.testTag("public-seat-retry-${summaryRide.id}"),
                            enabled = !editable,
                        ) {
                            Text("Zkusit znovu")
                        }
                    }
                } else {
                    // Nothing is rendered when availability is missing, disabled or has no seat
                    // plan; unlike the return section, the outbound section shows no fallback
                    // text.
                    val availability = seatAvailability.value[summaryRide.id]
                    if (availability != null && availability.enabled) {
                        val seatPlan: PublicRideSeatPlanDto? =
                            seatAvailability.value.getValue(summaryRide.id).seatPlan
                        if (seatPlan != null) {
                            // A ride with no entry in takenSeats is passed an empty set, so no
                            // seat is marked as taken.
                            val taken = takenSeats.value[summaryRide.id] ?: emptySet()
                            // Without a summary the seated count is 0. The lock below needs
                            // seatsSelectable to be exactly true, so a null summary or null flag
                            // keeps the preview locked, and editable locks it regardless.
                            val seatedCount = passengerCounts.value[summaryRide.id]?.seatedCount ?: 0
                            // Seats stay locked until the passenger selection allows choosing them.
                            val locked = editable || passengerCounts.value[summaryRide.id]?.seatsSelectable != true
                            // Opening the seat picker is signalled only by storing this ride id in
                            // seatSelectionsById. Return rides write the same holder, so it holds
                            // at most one ride id at a time and the last click wins.
                            val onOpenSeats = remember(seatSelectionsById, summaryRide) {
                                { seatSelectionsById.value = summaryRide.id }
                            }
                            // The tag prefix public-seats- keeps outbound previews apart from
                            // return previews, which use public-return-seats-.
                            BookingScreenUtils.SeatPlanPreview(
                                seatPlan,
                                taken,
                                seatedCount,
                                locked,
                                "public-seats-${summaryRide.id}",
                                onOpenSeats,
                            )
                        }
                    }
                }
            }
            // toSortedMap orders return rides by ascending id, whatever the insertion order of the
            // LinkedHashMap. Each value is the number of seats to choose on that ride: {9: 2, 4:
            // 1} renders ride 4 needing 1 seat, then ride 9 needing 2.
            for ((returnRideId, seatCount) in returnSeatCounts.toSortedMap()) {
                HorizontalDivider()
                // The return ride is looked up among the event's occurrences; when no id matches,
                // startsAt is empty and the heading reads just Místa pro návrat.
                val returnRide = group.event.occurrences.firstOrNull { it.id == returnRideId }
                val startsAt = returnRide?.let { " · " + PublicBookingFormat.formatStartsAt(it.startsAt) } ?: ""
                Text("Místa pro návrat$startsAt", fontWeight = FontWeight.SemiBold)
                // Return rides have no passenger-summary branch and go straight to loading, then
                // error, then availability.
                if (returnRideId in loadingRideIds.value) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        Text("Načítám plánek návratového spoje…")
                    }
                } else if (errorMessages.value[returnRideId] != null) {
                    Column {
                        Text(
                            errorMessages.value.getValue(returnRideId),
                            color = BookingScreenUtils.errorColor,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Same retry behaviour as the outbound section, keyed by the return ride
                        // id and writing the same errorMessages and retryCounts maps.
                        val onRetry = remember(errorMessages, returnRideId, retryCounts) {
                            {
                                errorMessages.value = errorMessages.value - returnRideId
                                retryCounts.value =
                                    retryCounts.value + (returnRideId to ((retryCounts.value[returnRideId] ?: 0) + 1))
                            }
                        }
                        TextButton(
                            onClick = onRetry,
                            modifier = Modifier.testTag("public-seat-retry-$returnRideId"),
                            enabled = !editable,
                        ) {
                            Text("Zkusit znovu")
                        }
                    }
                } else {
                    val availability = seatAvailability.value[returnRideId]
                    if (availability != null && availability.enabled) {
                        val seatPlan: PublicRideSeatPlanDto? =
                            seatAvailability.value.getValue(returnRideId).seatPlan
                        if (seatPlan != null) {
                            // Taken seats for return rides come from returnTakenSeats, not from
                            // the outbound takenSeats map, and default to an empty set when
                            // missing.
                            val taken = returnTakenSeats.value[returnRideId] ?: emptySet()
                            // Return seats can only be chosen once the price is verified.
                            val locked = editable || !priceKnown
                            val onOpenSeats = remember(seatSelectionsById, returnRideId) {
                                { seatSelectionsById.value = returnRideId }
                            }
                            // The seat count passed here comes from returnSeatCounts rather than
                            // from a passenger summary, and the preview is locked by editable or
                            // an unverified price.
                            BookingScreenUtils.SeatPlanPreview(
                                seatPlan,
                                taken,
                                seatCount,
                                locked,
                                "public-return-seats-$returnRideId",
                                onOpenSeats,
                            )
                        }
                    } else {
                        // Shown when availability is missing or disabled; an enabled availability
                        // with a null seat plan renders nothing at all.
                        Text("Návratový spoj nemá povinný výběr konkrétního místa.")
                    }
                }
            }
            HorizontalDivider()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // ticketCount is shown as given; it is not derived from the ride counts above.
                Text("Celkem $ticketCount ks")
                Text(
                    if (
                        priceKnown
                    ) {
                        // totalPrice must be non-null whenever priceKnown is true, otherwise the
                        // !! throws a NullPointerException during composition.
                        BookingScreenUtils.formatCzk(
                            totalPrice!!
                        )
                    } else {
                        "Cena není ověřena"
                    },
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Each text field writes every keystroke straight into its holder; the remembered
            // lambda is rebuilt only if a different holder instance is passed.
            val onNameChange = remember(contactName) { { text: String -> contactName.value = text } }
            OutlinedTextField(
                value = contactName.value,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !editable,
                label = { Text("Jméno a příjmení") },
                singleLine = true,
            )
            // The e-mail field appears only when returnTrip is true and reads and writes
            // extraInfo.
            if (returnTrip) {
                val onEmailChange = remember(extraInfo) { { text: String -> extraInfo.value = text } }
                OutlinedTextField(
                    value = extraInfo.value,
                    onValueChange = onEmailChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !editable,
                    label = { Text("E-mail") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )
            }
            // The phone field reads and writes priceState.
            val onPhoneChange = remember(priceState) { { text: String -> priceState.value = text } }
            OutlinedTextField(
                value = priceState.value,
                onValueChange = onPhoneChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !editable,
                label = { Text("Telefon") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
            // The note field is multi-line, showing at least 2 and at most 4 lines before
            // scrolling within the field.
            val onNoteChange = remember(note) { { text: String -> note.value = text } }
            OutlinedTextField(
                value = note.value,
                onValueChange = onNoteChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !editable,
                label = { Text("Poznámka") },
                singleLine = false,
                maxLines = 4,
                minLines = 2,
            )
            Row {
                // The privacy consent row is always shown, regardless of bookingConditions or
                // marketingOptions.
                val onPrivacyChange = remember(privacyConsent) { { checked: Boolean -> privacyConsent.value = checked } }
                Checkbox(
                    checked = privacyConsent.value,
                    onCheckedChange = onPrivacyChange,
                    modifier = Modifier.testTag("public-reservation-privacy-consent"),
                    enabled = !editable,
                )
                Text(
                    "Souhlasím se zpracováním údajů pro vyřízení rezervace.",
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
            // Copied to a local val so the null check smart-casts; the whole block is skipped when
            // conditions are null or both flags are false.
            val conditions = bookingConditions
            if (conditions != null && (conditions.enabled || conditions.termsEnabled)) {
                // termsConsent works as a selector rather than a checkbox: 0 is stored for the
                // storno document and 1 for the terms document. These two buttons have no enabled
                // flag, so they stay clickable while editable is true.
                if (conditions.enabled) {
                    // Shows the cancellation conditions document.
                    val onShowStorno = remember { { termsConsent.value = 0 } }
                    TextButton(onClick = onShowStorno) {
                        Text("Storno podmínky")
                    }
                }
                if (conditions.termsEnabled) {
                    // Shows the marketplace terms document.
                    val onShowTerms = remember { { termsConsent.value = 1 } }
                    TextButton(onClick = onShowTerms) {
                        Text("Obchodní podmínky")
                    }
                }
                // Each consent checkbox only appears under the same flag as its document button,
                // so with a flag off its holder is never changed here.
                if (conditions.enabled) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val onStornoChange = remember(stornoConsent) { { checked: Boolean -> stornoConsent.value = checked } }
                        Checkbox(
                            checked = stornoConsent.value,
                            onCheckedChange = onStornoChange,
                            enabled = !editable,
                        )
                        Text("Seznámil/a jsem se se storno podmínkami.")
                    }
                }
                if (conditions.termsEnabled) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val onTermsChange = remember(tradeTermsConsent) { { checked: Boolean -> tradeTermsConsent.value = checked } }
                        Checkbox(
                            checked = tradeTermsConsent.value,
                            onCheckedChange = onTermsChange,
                            enabled = !editable,
                        )
                        Text("Seznámil/a jsem se s obchodními podmínkami tržiště.")
                    }
                }
            }
            // Copied to a local val so the null check smart-casts; with no marketing options the
            // whole opt-in section, including its closing note, is hidden.
            val marketing = marketingOptions
            if (marketing != null) {
                Text("Budoucí nabídky (volitelné)", fontWeight = FontWeight.SemiBold)
                // The privacy text from the options is appended to a fixed Czech lead-in, so its
                // wording is controlled by the data, not by this class.
                Text("Zaškrtnutím vybraného kanálu udělujete také tento souhlas: " + marketing.privacyText)
                Row {
                    // Email and SMS opt-ins are separate holders and can be checked independently;
                    // neither is required by anything in this class.
                    val onEmailOptInChange = remember(emailOptIn) { { checked: Boolean -> emailOptIn.value = checked } }
                    Checkbox(
                        checked = emailOptIn.value,
                        onCheckedChange = onEmailOptInChange,
                        modifier = Modifier.testTag("public-marketing-email-opt-in"),
                        enabled = !editable,
                    )
                    // weight(1f) gives the text the rest of the row, so long option text wraps
                    // next to the checkbox instead of pushing it out of the row.
                    Text(
                        marketing.emailText,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 12.dp),
                    )
                }
                Row {
                    val onSmsOptInChange = remember(smsOptIn) { { checked: Boolean -> smsOptIn.value = checked } }
                    Checkbox(
                        checked = smsOptIn.value,
                        onCheckedChange = onSmsOptInChange,
                        modifier = Modifier.testTag("public-marketing-sms-opt-in"),
                        enabled = !editable,
                    )
                    // Same layout as the email row, showing the SMS text from the options.
                    Text(
                        marketing.smsText,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 12.dp),
                    )
                }
                Text("Rezervaci dokončíte i bez odběru nabídek. Zvolený odběr potvrdíte samostatným odkazem v e-mailu.")
            }
            // The footer note is shown only when non-null, in the error colour and semibold.
            if (footerNote != null) {
                Text(footerNote, color = BookingScreenUtils.errorColor, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
