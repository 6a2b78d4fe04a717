package app.ui2

/**
 * Plain value holder for a ticket template; the print flags choose which blocks appear, and each
 * block carries its own position and width.
 */
data class TicketTemplateDraft(
    val name: String,
    val forEventId: String?,
    val forRideId: Long?,
    val forRegularServiceId: String?,
    val reusable: Boolean,
    val printTicketType: Boolean,
    val printBackupCode: Boolean,
    val printValidity: Boolean,
    val printRideDate: Boolean,
    val dateSafetyConfirmed: Boolean,
    val printEventTitle: Boolean,
    val printTimetable: Boolean,
    val textColor: String,
    val qrX: Double, val qrY: Double, val qrSize: Double,
    val textX: Double, val textY: Double, val textWidth: Double,
    val codeX: Double, val codeY: Double, val codeWidth: Double,
    val validityX: Double, val validityY: Double, val validityWidth: Double,
    val dateX: Double, val dateY: Double, val dateWidth: Double,
    val eventTitleX: Double, val eventTitleY: Double, val eventTitleWidth: Double,
    val timetableX: Double, val timetableY: Double,
    val timetableWidth: Double, val timetableHeight: Double,
    /** A template not saved yet (the editor asks for its name first). */
    val isNewTemplate: Boolean = false,
    /** Whether the regular service picker (RegularServiceRowContent) is open. */
    val serviceMenuExpanded: Boolean = false,
) {
    companion object {
        /** The paper a template prints on, by its code (A4, A6, ...); a template without one has its own size. */
        fun paperLabel(code: String?): String = code?.takeIf { it.isNotBlank() }?.uppercase() ?: "Vlastní rozměr"
    }
}

/** The draft as the template write request (the workspace event is set by the caller). */
fun TicketTemplateDraft.toWriteRequest(): cz.valrator.kontrola.data.TicketTemplateWriteRequest =
    cz.valrator.kontrola.data.TicketTemplateWriteRequest(
        name = name, forEventId = forEventId, forRideId = forRideId, reusable = reusable,
        printTicketType = printTicketType, printBackupCode = printBackupCode, printValidity = printValidity,
        printRideDate = printRideDate, dateSafetyConfirmed = dateSafetyConfirmed, printEventTitle = printEventTitle,
        printTimetable = printTimetable, textColor = textColor,
        qrX = qrX, qrY = qrY, qrSize = qrSize, textX = textX, textY = textY, textWidth = textWidth,
        codeX = codeX, codeY = codeY, codeWidth = codeWidth,
        validityX = validityX, validityY = validityY, validityWidth = validityWidth,
        dateX = dateX, dateY = dateY, dateWidth = dateWidth,
        eventTitleX = eventTitleX, eventTitleY = eventTitleY, eventTitleWidth = eventTitleWidth,
        timetableX = timetableX, timetableY = timetableY, timetableWidth = timetableWidth, timetableHeight = timetableHeight,
        forRegularServiceId = forRegularServiceId,
    )
