/*
 * A single invokable callback class serves many different input handlers, with the fixed kind
 * choosing which one runs. Each branch casts the incoming value to the type that handler expects.
 * It then writes that value, sometimes filtered or converted, into primary, and clears or sets
 * secondary. Both states are read and written only through their value property.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRecurringExceptionDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineExceptionRequest
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

/** Shared callback that updates a pair of Compose states; [kind] selects which screen's handler runs. */
class ValueUpdateAction(val primary: MutableState<Any?>, val secondary: MutableState<Any?>, val kind: Int) : (Any?) -> Any {
    /**
     * Most kinds return Unit. Kind 2 returns a FileDeletionAction, and any kind above 26 returns
     * what SeatLayoutEditing.resize gives for the two states parsed as integers, with unparsable
     * text counting as 0. A value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> { primary.value = value as Boolean; secondary.value = "sms"; return Unit }
            1 -> { primary.value = null; secondary.value = value as String; return Unit }
            // Unlike the other branches, this one writes no state and instead returns a new object
            // built from both states.
            2 -> { value as DisposableEffectScope; return FileDeletionAction(v0.V_2.of<Any?>(primary), v0.V_2.of<Any?>(secondary)) }
            3 -> { primary.value = value as PublicGalleryConsistDto?; secondary.value = false; return Unit }
            // A null exception opens a blank editor with action "exclude", an empty date and
            // reason, and a null id.
            4 -> { val exception = value as ManagedRecurringExceptionDto?; primary.value = exception?.let { RecurringExceptionEditor(it.id, it.serviceDate, it.action, it.reason, it.dstFold) } ?: RecurringExceptionEditor(null, "", "exclude", "", null); secondary.value = null; return Unit }
            // Needs secondary to already hold a RegularLineCalendarRequest. Any exception whose
            // action is not "exclude" is kept, and all "exclude" entries are replaced by the
            // parsed text. For example, " a, b;;c" gives exclusions for a, b and c.
            5 -> { val text = value as String; primary.value = text; secondary.value = (secondary.value as RegularLineCalendarRequest).let { r -> r.copy(exceptions = r.exceptions.filter { it.action != "exclude" } + text.split(',', ';', '\n').map { it.trim() }.filterNot(String::isBlank).map { RegularLineExceptionRequest(serviceDate = it, action = "exclude") }) }; return Unit }
            // Only digits and hyphens survive, so "12-ab3" becomes "12-3".
            6 -> { val text = value as String; primary.value = text.filter { it.isDigit() || it == '-' }; secondary.value = null; return Unit }
            // "42" stores 42L and leaves secondary untouched; "4x" stores null and sets secondary
            // to false.
            7 -> { primary.value = (value as String).toLongOrNull(); if (primary.value == null) secondary.value = false; return Unit }
            8 -> { primary.value = value as String; secondary.value = null; return Unit }
            9 -> { primary.value = value as String; secondary.value = null; return Unit }
            10 -> { primary.value = value as SegmentMoneyProof; secondary.value = null; return Unit }
            11 -> { primary.value = null; secondary.value = value as ReservationReminderBatchDto; return Unit }
            // Keeps at most the first four digits, so "1a2345" becomes "1234"; kind 14 does the
            // same.
            12 -> { primary.value = (value as String).filter { it.isDigit() }.take(4); secondary.value = null; return Unit }
            13 -> { primary.value = value as Boolean; secondary.value = null; return Unit }
            14 -> { primary.value = (value as String).filter { it.isDigit() }.take(4); secondary.value = null; return Unit }
            // Primary becomes true exactly when the route has a shared owner.
            15 -> { val route = value as ManagedRouteDto; primary.value = route.sharedOwner != null; secondary.value = route.id; return Unit }
            16 -> { primary.value = value as String; secondary.value = null; return Unit }
            17 -> { primary.value = value as String; secondary.value = true; return Unit }
            // Kinds 18 to 21 share this body, passing 0 and secondary to PreviewMapper.resetIndex.
            18 -> { primary.value = value as String; PreviewMapper.resetIndex(0, secondary); return Unit }
            19 -> { primary.value = value as String; PreviewMapper.resetIndex(0, secondary); return Unit }
            20 -> { primary.value = value as String; PreviewMapper.resetIndex(0, secondary); return Unit }
            21 -> { primary.value = value as String; PreviewMapper.resetIndex(0, secondary); return Unit }
            22 -> { primary.value = value as String; secondary.value = null; return Unit }
            23 -> { primary.value = value as TicketWorkshopTemplateDto; secondary.value = null; return Unit }
            24 -> { primary.value = value as String; secondary.value = true; return Unit }
            // Unlike kinds 12 and 14, the digit filter here and in kind 26 applies no length
            // limit.
            25 -> { primary.value = (value as String).filter { it.isDigit() }; secondary.value = true; return Unit }
            26 -> { primary.value = (value as String).filter { it.isDigit() }; secondary.value = true; return Unit }
            else -> return (value as SeatLayoutEditing).resize((primary.value as String).toIntOrNull() ?: 0, (secondary.value as String).toIntOrNull() ?: 0)
        }
    }
}
