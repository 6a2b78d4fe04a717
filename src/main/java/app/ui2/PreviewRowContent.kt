package app.ui2

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The mode chips of the preview panel: rendered HTML ([htmlState]), source editor ([sourceState])
 * or the live view (neither). Only one mode is on at a time.
 */
class PreviewRowContent(
    private val kind: Int,
    private val messageState: MutableState<Any?>,
    private val htmlState: MutableState<Any?>,
    private val sourceState: MutableState<Any?>,
    private val webState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val rowContentState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        val html = htmlState.value as Boolean
        val source = sourceState.value as Boolean
        FilterChip(
            selected = !html && !source,
            onClick = { htmlState.value = false; sourceState.value = false },
            label = { Text("Náhled") },
        )
        FilterChip(
            selected = html,
            onClick = { htmlState.value = true; sourceState.value = false },
            label = { Text("Text") },
        )
        FilterChip(
            selected = source,
            onClick = { htmlState.value = false; sourceState.value = true },
            label = { Text("Zdroj") },
        )
    }
}
