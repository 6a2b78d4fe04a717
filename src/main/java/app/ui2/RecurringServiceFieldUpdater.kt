/*
 * Turns raw text from one field of a recurring-service form into an updated write request. Each
 * call casts its argument to String, stores the text in the shared field state (cleaned for the
 * numeric modes), and passes a copy of the captured request with one field replaced to next. Mode
 * 0 sets the date list, mode 1 the reservation capacity, and any other mode the per-reservation
 * ticket limit.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

private class RecurringServiceFieldUpdater(
    private val next: (ManagedRecurringServiceWriteRequest) -> Unit,
    private val request: ManagedRecurringServiceWriteRequest,
    private val fieldState: MutableState<String>,
    private val mode: Int
) : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // The field state keeps the raw text, but the request gets the text split on runs
                // of commas, semicolons or whitespace, with empty and duplicate entries removed
                // and string sorting applied, so "b, a;a" yields ["a", "b"].
                val value = p1 as String
                fieldState.value = value
                next(
                    request.copy(
                        exactDates =
                        value.split(Regex("[,;\\s]+"))
                            .map(String::trim)
                            .filter(String::isNotEmpty)
                            .toSet()
                            .sorted()
                    )
                )
                return Unit
            }
            1 -> {
                val value = p1 as String
                // Only digits survive, at most five, so "1a2b3" becomes "123" and capacity 123;
                // text with no digits gives a null capacity.
                fieldState.value = value.filter(Char::isDigit).take(5)
                next(
                    request.copy(
                        reservationCapacity = fieldState.value.toIntOrNull()
                    )
                )
                return Unit
            }
            else -> {
                val value = p1 as String
                // At most three digits are kept, so "1234" becomes "123"; text with no digits
                // gives 0 here rather than null.
                fieldState.value = value.filter(Char::isDigit).take(3)
                next(
                    request.copy(
                        maxTicketsPerReservation = fieldState.value.toIntOrNull() ?: 0
                    )
                )
                return Unit
            }
        }
    }
}
