/*
 * Validates a recurring-service draft when invoked and launches a background save only if every
 * check passes. Checks run in order, and the first one that fails sets errorMessage, so the user
 * sees one message at a time. When all pass, it sets saved to true, clears both error states and
 * launches ManagedRecurringServiceSaver in the given scope with the draft and all the shared UI
 * states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.regex.Pattern

class SaveRecurringServiceAction(
    private val onSaved: () -> Unit,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val baseUrl: String,
    private val apiKey: String,
    private val draft: MutableState<ManagedRecurringServiceWriteRequest?>,
    private val service: MutableState<ManagedRecurringServiceDto?>,
    private val errorMessage: MutableState<String?>,
    private val saved: MutableState<Boolean?>,
    private val saveError: MutableState<String?>,
    private val onDismiss: MutableState<Any?>,
    private val busy: MutableState<*>,
    private val onRefresh: MutableState<Any?>,
    private val onReload: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val draftValue = draft.value
        // Without a loaded draft there is nothing to validate, so the call does nothing.
        if (draftValue == null) return

        val currentService = service.value
        // False when no service is loaded; it gates the route-leg and dispatcher checks further
        // down.
        val isActive = currentService?.generationEnabled ?: false

        val errorMsg = when {
            draftValue.name.isNullOrBlank() -> "Zadejte název pravidelného spoje."
            // A malformed date gives a message instead of an exception, and later branches parse
            // both dates unguarded because they are reached only after these two checks pass.
            runCatching { LocalDate.parse(draftValue.validFrom) }.getOrNull() == null -> "Začátek platnosti musí být datum RRRR-MM-DD."
            runCatching { LocalDate.parse(draftValue.validUntil) }.getOrNull() == null -> "Konec platnosti musí být datum RRRR-MM-DD."
            // Equal start and end dates pass, so a single-day period is valid.
            LocalDate.parse(draftValue.validUntil) < LocalDate.parse(draftValue.validFrom) -> "Konec platnosti nesmí být před začátkem."
            draftValue.calendarMode == "rule" && draftValue.weekdays.isEmpty() -> "Vyberte alespoň jeden provozní den."
            draftValue.calendarMode == "exact_dates" && draftValue.exactDates.isEmpty() -> "Zadejte alespoň jedno přesné datum."
            // This check must come before the range check, which parses every exact date without a
            // guard.
            draftValue.calendarMode == "exact_dates" && draftValue.exactDates.any { runCatching { LocalDate.parse(it) }.getOrNull() == null } -> "Přesná data musí být ve formátu RRRR-MM-DD."
            // Both bounds are inclusive, so dates equal to validFrom or validUntil are accepted.
            draftValue.calendarMode == "exact_dates" && draftValue.exactDates.map { LocalDate.parse(it) }
                .any { it < LocalDate.parse(draftValue.validFrom) || it > LocalDate.parse(draftValue.validUntil) } -> "Přesná data musí ležet v období platnosti."
            // Capacity is optional; when set, 0 or 10 001 fail and 1 or 10 000 pass.
            draftValue.reservationCapacity != null && draftValue.reservationCapacity!! !in 1..10_000 -> "Kapacita musí být od 1 do 10 000 míst."
            draftValue.maxTicketsPerReservation !in 1..100 -> "Maximum na rezervaci musí být od 1 do 100 míst."
            // A capacity may be set while reservations stay closed, but opening them requires one.
            draftValue.reservationsOpen && draftValue.reservationCapacity == null -> "Pro otevření rezervací zadejte kapacitu."
            // Equal values pass: with capacity 4, a maximum of 4 is valid and 5 is not.
            draftValue.reservationCapacity != null && draftValue.maxTicketsPerReservation > draftValue!!.reservationCapacity!! -> "Maximum na rezervaci nesmí být vyšší než kapacita."
            draftValue.routeLegs.map { it.routeId }.any { it.isNullOrBlank() } -> "Každý úsek musí mít vybranou trasu."
            draftValue.ticketValidFromOffsetMinutes !in -10_080..10_080 -> "Začátek platnosti jízdenky musí být v rozsahu ±10 080 minut."
            draftValue.ticketValidUntilOffsetMinutes !in -10_080..10_080 -> "Konec platnosti jízdenky musí být v rozsahu ±10 080 minut."
            // These two checks apply only when generation is enabled, so an inactive service may
            // be saved without legs or dispatchers.
            isActive && draftValue.routeLegs.isEmpty() -> "Aktivní pravidelný spoj musí mít alespoň jeden úsek trasy."
            isActive && draftValue.occurrencesPublished && draftValue.dispatcherIds.isEmpty() -> "Zveřejněný pravidelný spoj musí mít alespoň jednoho dispečera."
            else -> {
                var error: String? = null
                // Accepts 24-hour HH:MM with two digits each, so 09:05 and 23:59 pass while 9:05
                // and 24:00 fail.
                val timePattern = Pattern.compile("^(?:[01]\\d|2[0-3]):[0-5]\\d$")
                // Stops at the first invalid stop time.
                run legs@{
                    // The labeled run lets the nested loops stop at the first failing stop,
                    // leaving that message in error.
                    draftValue.routeLegs.forEachIndexed { legIndex, leg ->
                        leg.stopTimes.forEach { stop ->
                            error = when {
                                stop.arrivalTime != null && !timePattern.matcher(stop.arrivalTime).matches() ->
                                    "Úsek ${legIndex + 1}, zastávka ${stop.position}: příjezd musí být HH:MM."
                                stop.departureTime != null && !timePattern.matcher(stop.departureTime).matches() ->
                                    "Úsek ${legIndex + 1}, zastávka ${stop.position}: odjezd musí být HH:MM."
                                // Plain string comparison works because both times already matched
                                // fixed-width HH:MM; arrival 23:50 on day 0 with departure 00:10
                                // on day 1 passes, since the later day offset decides first.
                                stop.arrivalTime != null && stop.departureTime != null &&
                                        (stop.departureDayOffset < stop.arrivalDayOffset ||
                                                (stop.departureDayOffset == stop.arrivalDayOffset && stop.departureTime < stop.arrivalTime)) ->
                                    "Úsek ${legIndex + 1}, zastávka ${stop.position}: odjezd nesmí být před příjezdem."
                                else -> null
                            }
                            // Without this early return, a later valid stop would overwrite the
                            // message with null.
                            if (error != null) return@legs
                        }
                    }
                }
                // Null means every stop time passed, so the draft is valid.
                error
            }
        }

        if (errorMsg != null) {
            errorMessage.value = errorMsg
            return
        }

        // Set before the save runs; the saver also receives this state.
        saved.value = true
        errorMessage.value = null
        saveError.value = null

        val request = draftValue

        // The arguments are positional, so their order must follow the saver's constructor.
        val saveJob = ManagedRecurringServiceSaver(
            application, baseUrl, apiKey, request, service,
            onDismiss, onSaved, busy, draft, onRefresh, onReload,
            saveError, errorMessage, saved,
        )

        // The saver itself is the coroutine body, so invoke returns before the save finishes.
        scope.launch(block = saveJob)
    }
}
