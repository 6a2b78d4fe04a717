/*
 * Builds and submits one of four requests, chosen by kind, using input and errorState as two value
 * slots. Kind 0 validates a calendar request and stores the result as the error message, then
 * submits only when there is no error. Kinds 1 and 2 and the default case cast the two slots into
 * ticket issue, ticket create and volunteer review requests and submit them without validation.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.TicketProductCreateRequest
import cz.valrator.kontrola.data.TicketProductIssueRequest
import cz.valrator.kontrola.data.VolunteerReviewRequest
import androidx.compose.runtime.MutableState
import java.time.LocalDate

class RegularLineSubmitter(
    val onSubmit: (Any?) -> Unit,
    val input: MutableState<Any?>,
    val errorState: MutableState<String?>,
    val kind: Int
) : M5.a_2 {

    override fun a(): Any? {
        // kind selects which request is built from the two states and submitted
        when (kind) {
            0 -> {
                // validateCalendar returns null for a valid request, so this both clears an
                // earlier error and gates the submit on the next line.
                errorState.value = validateCalendar((input.value as RegularLineCalendarRequest))
                if (errorState.value == null) {
                    onSubmit(input.value)
                }
            }
            // Here errorState holds a number rather than a message. input must hold a numeric
            // string, because toInt throws NumberFormatException on anything else, and this method
            // does not catch it.
            1 -> onSubmit(
                TicketProductIssueRequest(
                    (input.value as String).toInt(),
                    (errorState.value as Number).toInt()
                )
            )
            2 -> onSubmit(
                TicketProductCreateRequest(
                    (input.value as String).trim(),
                    errorState.value as String
                )
            )
            else -> onSubmit(
                VolunteerReviewRequest(input.value as String, (errorState.value as String).trim())
            )
        }
        return Unit
    }

    private fun validateCalendar(value: RegularLineCalendarRequest): String? {
        // Dates are parsed with LocalDate.parse, which expects ISO format. Checks run in order and
        // the first failure returns its message, so the user sees only one error at a time.
        val localDate = runCatching { LocalDate.parse(value.validFrom) }.getOrNull() ?: return "Začátek platnosti nemá správné datum."
        val localDate2 = runCatching { LocalDate.parse(value.validUntil) }.getOrNull() ?: return "Konec platnosti nemá správné datum."

        // Only rule mode needs at least one weekday; equal start and end dates pass because the
        // comparison is strict.
        when {
            (localDate2 < localDate) -> return "Konec platnosti nesmí být před začátkem."
            value.mode == "rule" && value.weekdays.isEmpty() -> return "Vyberte alespoň jeden provozní den."
        }

        // Unparsable entries are dropped here, so a size mismatch on the next check reveals them:
        // three strings with one bad entry give two dates and the invalid-date message.
        val exactDates = value.exactDates.mapNotNull { date -> runCatching { LocalDate.parse(date) }.getOrNull() }
                when {
                    exactDates.size != value.exactDates.size -> return "Seznam obsahuje neplatné datum."
                    value.mode == "exact_dates" && exactDates.isEmpty() -> return "Vyberte alespoň jedno konkrétní datum."
                    // Dates equal to the start or end of the validity period are accepted, because
                    // only strictly earlier or later dates fail.
                    exactDates.any { date -> date < localDate || date > localDate2 } -> return "Vybraná data musí ležet v období platnosti."
                }
        val exceptionDates = value.exceptions.mapNotNull { request ->
                    runCatching { LocalDate.parse(request.serviceDate) }.getOrNull()
                }
                when {
                    exceptionDates.size != value.exceptions.size -> return "Výjimka obsahuje neplatné datum."
                    // Two exceptions on the same day collapse to one distinct date, so a size of 2
                    // against 1 distinct is rejected.
                    exceptionDates.distinct().size != exceptionDates.size -> return "Pro jeden den lze uložit nejvýše jednu výjimku."
                    exceptionDates.any { date -> date < localDate || date > localDate2 } -> return "Výjimky musí ležet v období platnosti."
                }
        // Reaching here means every check passed, and null tells the caller the request can be
        // submitted.
        return null
    }

}
