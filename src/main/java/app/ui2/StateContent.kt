package app.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Slot content that shows or clears one state; [kind] picks the slot: 6 the selected value of a
 * dropdown button, 10 the OK button that closes a message dialog by clearing its message, any
 * other the state's value as a title.
 */
class StateContent(private val kind: Int, private val state: MutableState<*>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            10 -> TextButton(onClick = { @Suppress("UNCHECKED_CAST") (state as MutableState<Any?>).value = null }) {
                Text("OK")
            }
            else -> Text(state.value?.toString().orEmpty())
        }
    }
}
