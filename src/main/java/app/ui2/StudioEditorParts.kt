package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import studio.design.CreativeLayouts

/** The labels of the studio editor's advanced properties card (PropertiesCardContent). */
object StudioComposableSingletons {
    val textFieldLabel: @Composable () -> Unit = { Text("Rozvržení (JSON)") }
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Použít rozvržení") }
}

/**
 * The advanced properties card's 'Použít rozvržení' (kind 0): the layout typed as JSON is read
 * (CreativeLayouts.parseLayout); a valid one becomes the editor's [layout] (the text kept in its plain
 * form) and marks the project changed ([dirty]); an invalid one leaves all but [error] as it was.
 * The states are the studio screen's layout text, layout, unsaved-changes flag and error.
 */
@Suppress("UNCHECKED_CAST")
class LayoutEditorAction(
    private val layoutText: MutableState<String>,
    private val layout: MutableState<*>,
    private val dirty: MutableState<*>,
    private val error: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        runCatching { CreativeLayouts.parseLayout(layoutText.value) }
            .onSuccess {
                layoutText.value = it.toString()
                (layout as MutableState<Any?>).value = it
                (dirty as MutableState<Any?>).value = true
                (error as MutableState<Any?>).value = null
            }
            .onFailure { (error as MutableState<Any?>).value = "Rozvržení není platný JSON: ${it.message.orEmpty()}" }
    }
}
