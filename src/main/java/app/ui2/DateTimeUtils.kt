/*
 * Parses the string as an ISO offset date-time, shifts it to the device's time zone and formats it
 * with the Czech day-month-year pattern, returning the original text unchanged if parsing fails.
 */
package app.ui2

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val dateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm", Locale.forLanguageTag("cs-CZ"))

internal fun String.toLocalDisplayTime(): String =
    runCatching {
        OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault()).format(dateTimeFormatter)
    }.getOrDefault(this)
