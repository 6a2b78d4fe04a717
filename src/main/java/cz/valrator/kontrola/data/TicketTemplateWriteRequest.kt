/*
 * Groups one ticket template's settings into a single immutable value: its name, optional scope
 * ids, a reuse flag, print toggles and a text colour. It also holds a position and a width or size
 * for each printed element (QR code, text, code, validity, date, event title and timetable).
 */
package cz.valrator.kontrola.data

/**
 * Only forRegularServiceId and workspaceEventId default to null, so every other field must be
 * given on construction; as a data class it gets value-based equals, hashCode and copy.
 */
data class TicketTemplateWriteRequest(
    val name: String,
    val forEventId: String?,
    val forRideId: Long?,
    val reusable: Boolean,
    val printTicketType: Boolean,
    val printBackupCode: Boolean,
    val printValidity: Boolean,
    val printRideDate: Boolean,
    val dateSafetyConfirmed: Boolean,
    val printEventTitle: Boolean,
    val printTimetable: Boolean,
    val textColor: String,
    val qrX: Double,
    val qrY: Double,
    val qrSize: Double,
    val textX: Double,
    val textY: Double,
    val textWidth: Double,
    val codeX: Double,
    val codeY: Double,
    val codeWidth: Double,
    val validityX: Double,
    val validityY: Double,
    val validityWidth: Double,
    val dateX: Double,
    val dateY: Double,
    val dateWidth: Double,
    val eventTitleX: Double,
    val eventTitleY: Double,
    val eventTitleWidth: Double,
    val timetableX: Double,
    val timetableY: Double,
    val timetableWidth: Double,
    val timetableHeight: Double,
    val forRegularServiceId: String? = null,
    val workspaceEventId: String? = null,
)
