package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Writes an edited field value into its state. The fare (kind 9) and the delay in minutes (kind 16)
 * keep only digits; other kinds store the value as given (text, or a checkbox's Boolean).
 */
class TextStateUpdate(private val kind: Int, state: MutableState<*>) : M5.c_2 {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?): Any? {
        state.value = when (kind) {
            9, 16 -> (value as String).filter { it.isDigit() }
            else -> value
        }
        return Unit
    }
}
