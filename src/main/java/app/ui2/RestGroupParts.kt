package app.ui2

import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

// Names that files of the rest group call and that exist nowhere, written from those calls (plain).

private val pragueDateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")

/** MailLookupAction kinds 6 and 7: a server time shown in Prague time; blank for none, the text itself when it does not parse. */
fun FareComposables.formatPragueDateTime(value: String?): String =
    if (value.isNullOrBlank()) "" else runCatching {
        OffsetDateTime.parse(value).atZoneSameInstant(pragueZone).format(pragueDateTimeFormatter)
    }.getOrDefault(value)

/** MailLookupAction kind 14: a "HH:mm" time as the boarding screens read it (formatTime), null when it does not parse (guess). */
fun BoardingValidator.parse(value: String?): LocalTime? = value?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
