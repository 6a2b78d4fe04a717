/*
 * Handles one Compose callback value according to the constructor's kind. Each branch casts the
 * value to the type that kind expects, writes a result into the shared state and then passes
 * something on to forward. Branches 0–2 store or clear the state around forwarding a text, map or
 * slug. Branches 3–5 turn typed text into a capped number. Branches 6–12 store a flag or string
 * and signal forward. Any other kind treats the call as a keyboard action and sends the trimmed
 * state text.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Every branch except kind 2 calls forward with !!, so a null forward throws on those kinds; a
 * value of the wrong type throws ClassCastException at the branch's cast.
 */
class InputChangeHandler(
    private val forward: ((Any?) -> Unit)?,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fieldValue = value as TextFieldValue
                state.value = fieldValue
                // The full TextFieldValue, including selection, stays in state, while forward
                // receives only the plain text.
                forward!!.invoke(fieldValue.text)
            }
            1 -> {
                forward!!.invoke(value as Map<*, *>)
                // The state is cleared only after forward returns, so the map is handed on before
                // the stored value is dropped.
                state.value = null
            }
            2 -> {
                val slug = value as String
                state.value = null
                // This is the only branch that tolerates a null forward: the state is still
                // cleared, but nothing is sent.
                forward?.invoke(slug)
            }
            3 -> {
                val text = value as String
                var filtered = ""
                var index = 0
                while (index < text.length) {
                    val char = text[index]
                    // Only digits and '-' are kept, so "a-12b345678" becomes "-12345678".
                    if (char.isDigit() || char == '-') {
                        filtered += char
                    }
                    index += 1
                }
                // The text is capped at 6 characters before it is stored, so the field shows
                // "-12345" and the parse below sees the same text.
                state.value = filtered.take(6)
                val number = (state.value as String).toIntOrNull()
                // A lone "-" or an empty result does not parse, so the field keeps it but forward
                // is not called until it does.
                if (number != null) {
                    forward!!.invoke(number)
                }
            }
            4 -> {
                val text = value as String
                var filtered = ""
                var index = 0
                while (index < text.length) {
                    val char = text[index]
                    if (char.isDigit()) {
                        filtered += char
                    }
                    index += 1
                }
                state.value = filtered.take(6)
                // Here forward is always called, receiving null for empty input; for example ""
                // stores "" and sends null.
                forward!!.invoke((state.value as String).toIntOrNull())
            }
            5 -> {
                val text = value as String
                var filtered = ""
                var index = 0
                while (index < text.length) {
                    val char = text[index]
                    if (char.isDigit() || char == '-') {
                        filtered += char
                    }
                    index += 1
                }
                state.value = filtered.take(6)
                val number = (state.value as String).toIntOrNull()
                if (number != null) {
                    forward!!.invoke(number)
                }
            }
            6 -> {
                state.value = value as String
                // For kinds 6–11 forward gets only the constant true, not the new value.
                forward!!.invoke(true)
            }
            7 -> {
                state.value = value as Boolean
                forward!!.invoke(true)
            }
            8 -> {
                state.value = value as String
                forward!!.invoke(true)
            }
            9 -> {
                state.value = value as String
                forward!!.invoke(true)
            }
            10 -> {
                state.value = value as String
                forward!!.invoke(true)
            }
            11 -> {
                state.value = value as Boolean
                forward!!.invoke(true)
            }
            12 -> {
                state.value = value as Boolean
                // Unlike kinds 7 and 11, the boolean itself is forwarded.
                forward!!.invoke(value)
            }
            else -> {
                value as KeyboardActionScope
                // The keyboard scope is cast only as a type check; the sent text comes from state,
                // which must already hold a String.
                forward!!.invoke((state.value as String).trim())
            }
        }
    }
}
