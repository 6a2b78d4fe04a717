/*
 * Turns a two-argument callback into writes on two shared MutableStates, and manageable decides
 * what the arguments are and what each state receives. Kinds 0 and 1 put a section string or a
 * boolean in the first state and a managed event in the second. Kinds 2 and 3 clear the first
 * state and put a message in the second. Any other kind records a form answer and clears that
 * field's error. Arguments are cast without checks, so a wrong type throws ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.TicketAnswerKey

class TicketFormUpdater(
    val sectionState: MutableState<Any?>,
    val eventState: MutableState<Any?>,
    val manageable: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (manageable) {
            0 -> {
                val event = first as ManagedEventDto
                val section = second as String
                sectionState.value = section
                eventState.value = event
            }
            1 -> {
                val event = first as ManagedEventDto
                val selected = second as Boolean
                sectionState.value = selected
                eventState.value = event
            }
            2 -> {
                first as String
                val message = second as String
                sectionState.value = null
                // Kind 2 replaces a blank message with a fixed notice, so the second state never
                // receives blank text here.
                eventState.value = if (message.isBlank()) {
                    "Opr\u00e1vn\u011bn\u00ed nebo ov\u011b\u0159en\u00ed p\u0159ihl\u00e1\u0161en\u00ed se zm\u011bnilo. Obnovte spr\u00e1vu rezervac\u00ed."
                } else {
                    message
                }
            }
            3 -> {
                first as String
                val message = second as String
                sectionState.value = null
                eventState.value = message
            }
            else -> {
                val key = first as TicketAnswerKey
                val value = second as String
                // Adding the pair builds a new map, so the state gets a fresh value and any
                // earlier answer under the same key is replaced.
                @Suppress("UNCHECKED_CAST")
                sectionState.value = (sectionState.value as Map<Any?, Any?>) + (key to value)
                val errors = eventState.value as Map<*, *>
                // Errors are keyed by the field name, not by the answer key, so editing a field
                // removes only that field's error.
                eventState.value = errors.minus(key.fieldName)
            }
        }
        return Unit
    }
}
