/*
 * Holds a clock text, a day-offset text and an edited flag, and turns them into an ISO local
 * date-time text. validate returns the user-facing message for any input that resolveDateTime
 * rejects.
 */
package app.ui2

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime

data class TimetableClockDraft(
    val clock: String,
    val day: String = "0",
    val edited: Boolean = false,
) {
    /**
     * A null base means clock must be a full date-time text. Otherwise clock is a time of day
     * placed on base shifted by day, so clock "08:30" with day "-1" gives 08:30 on the day before
     * base.
     */
    fun resolveDateTime(base: String?): String? {
        if (base == null) {
            if (clock.isBlank()) return null
            // Only validates the value; the trimmed text is returned as entered.
            runCatching {
                LocalDateTime.parse(clock.trim())
            }.getOrElse {
                // Runs only when the local parse fails, and an input that fails both parses throws
                // out of resolveDateTime.
                OffsetDateTime.parse(clock.trim()).toLocalDateTime()
            }
            return clock.trim()
        }
        val shift =
            day.toLongOrNull() ?: throw IllegalArgumentException("Posun dne musí být celé číslo.")
        // Limits the day shift to plus or minus 36600 days; any shift outside that range throws
        // IllegalArgumentException.
        require(shift in -36600L..36600L) {
            "Posun dne je příliš velký."
        }
        val date =
            LocalDate.parse(base).plusDays(shift)
        // A blank clock gives null, but only after the day offset and base have parsed.
        return if (clock.isBlank()) null
            else date.atTime(LocalTime.parse(clock.trim())).toString()
    }

    /**
     * Returns null when resolveDateTime succeeds. Any thrown exception becomes one of two fixed
     * messages, chosen by whether base is null.
     */
    fun validate(base: String?): String? = runCatching {
        resolveDateTime(base)
    }.exceptionOrNull()?.let {
        if (base == null) "Zadejte platné datum a čas."
            else "Zadejte čas HH:mm (případně se sekundami) a číselný posun dne."
    }
}
