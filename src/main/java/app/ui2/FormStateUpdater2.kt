/*
 * Turns a value from a form control into a new value for one shared MutableState, with the branch
 * fixed by caseIndex when the object is built. Cases 0–7 copy a TemplateDraft and cases 24–26 copy
 * a SeatAppearanceDto, changing one field, while the other cases replace the state outright.
 * Several cases trim or filter text before storing it. If a case meets a state or value of another
 * type, the cast throws ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

class FormStateUpdater2(val caseIndex: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
             0 -> { state.value = (state.value as TemplateDraft).copy(wheelchairTicketEligible = value as Boolean) }
             1 -> { state.value = (state.value as TemplateDraft).copy(serviceUnavailable = value as Boolean) }
             2 -> { state.value = (state.value as TemplateDraft).copy(publishToBooking = value as Boolean) }
             // The cost text is cut to its first 7 characters, so "123456789" is stored as
             // "1234567".
             3 -> { state.value = (state.value as TemplateDraft).copy(costCzk = (value as String).take(7)) }
             4 -> { state.value = (state.value as TemplateDraft).copy(oneWayPriceCzk = value as Double) }
             5 -> { state.value = (state.value as TemplateDraft).copy(departureStationName = value as String) }
             6 -> {
                 val boolean1 = value as Boolean
                 // Switching regularService on clears all three target ids, and switching it off
                 // keeps whatever ids were already set.
                 state.value = (state.value as TemplateDraft).copy(regularService = boolean1, forEventId = if (boolean1) null else (state.value as TemplateDraft).forEventId, forRegularServiceId = if (boolean1) null else (state.value as TemplateDraft).forRegularServiceId, forRideId = if (boolean1) null else (state.value as TemplateDraft).forRideId)
             }
             7 -> {
                 val stringValue = value as String
                 // A blank event id is stored as null, and setting any event id clears the
                 // regular-service and ride ids, so at most one target id comes from this case.
                 state.value = (state.value as TemplateDraft).copy(forEventId = if (stringValue.isBlank()) null else stringValue, forRegularServiceId = null, forRideId = null)
             }
             8 -> { state.value = value as String }
             9 -> { state.value = value as String }
             10 -> { state.value = value as Boolean }
             // Text that is not a whole number gives null instead of throwing, so "12a" stores
             // null and "42" stores 42L.
             11 -> { state.value = (value as String).toLongOrNull() }
             // The event is wrapped in a WorkshopHolder with null as the second argument.
             12 -> { state.value = WorkshopHolder(value as TicketWorkshopEventDto, null) }
             13 -> { state.value = (value as TicketInventoryItemDto) }
             14 -> { state.value = (value as WorkshopSelection) }
             15 -> { state.value = (value as TicketWorkshopTemplateDto) }
             16 -> { state.value = value as String }
             17 -> { state.value = value as String }
             18 -> { state.value = (value as String).take(80) }
             // Only digit characters survive, so "12 3-4" becomes "1234".
             19 -> { state.value = (value as String).filter { it.isDigit() } }
             20 -> { state.value = (value as String).filter { it.isDigit() } }
             21 -> { state.value = value as Boolean }
             22 -> { state.value = (value as String).take(24) }
             23 -> { state.value = value as Boolean }
             // The colour text goes through toInt, which throws NumberFormatException for text
             // such as "" or "red".
             24 -> { state.value = (state.value as SeatAppearanceDto).copy(iconColor = (value as String).toInt()) }
             25 -> { state.value = (state.value as SeatAppearanceDto).copy(iconShape = (value as String)) }
             26 -> { state.value = (state.value as SeatAppearanceDto).copy(iconGlyph = (value as String)) }
             27 -> { state.value = value as String }
             // Any caseIndex outside 0–28 falls to the else branch, which drops duplicates before
             // keeping five items, so [a, a, b, c, d, e, f] becomes [a, b, c, d, e].
             28 -> { state.value = value as String }
             else -> { state.value = (value as List<*>).distinct().take(5) }
        }
    }
}
