@file:JvmName("DateUtilsKt")

package app.ui2

import cz.valrator.kontrola.data.OrganizationEntity
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@JvmField
val displayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm", Locale.forLanguageTag("cs-CZ"))

/**
 * Driver rights are not included here; callers that need them add isDriver themselves.
 */
fun OrganizationEntity.canManageEvents(): Boolean {
    return isManager || isDispatcher
}

fun formatIso(value: ZonedDateTime): String {
    // The offset is kept, so parseIso reads the same instant back, though in the system zone.
    val strFormat = value.toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    return strFormat
}

/** Parses an ISO offset date-time into the system default zone. */
fun parseIso(value: String): ZonedDateTime {
    val zoneId = ZoneId.systemDefault()
    // OffsetDateTime.parse throws DateTimeParseException when the input has no offset or is
    // malformed.
    val zonedDateTimeAtZoneSameInstant = OffsetDateTime.parse(value).atZoneSameInstant(zoneId)
    return zonedDateTimeAtZoneSameInstant
}

/** Returns an error message for invalid input, or null when the input is valid. */
fun validateEvent(title: String, publishFrom: ZonedDateTime, publishUntil: ZonedDateTime): String? {
    if (title.isBlank()) {
        return "Zadejte název akce."
    }
    // The end must be strictly later; an end equal to the start is rejected.
    if (publishUntil.isAfter(publishFrom)) {
        return null
    }
    return "Konec zveřejnění musí být po jeho začátku."
}

/** The date and event rules above under the names the screens call them by. */
object DateUtils {
    @JvmStatic
    fun isManagerOrDispatcher(organization: OrganizationEntity): Boolean = organization.canManageEvents()

    @JvmStatic
    fun validatePublishing(title: String, publishFrom: ZonedDateTime, publishUntil: ZonedDateTime): String? =
        validateEvent(title, publishFrom, publishUntil)

    @JvmStatic
    fun formatIso(value: ZonedDateTime): String = app.ui2.formatIso(value)
}
