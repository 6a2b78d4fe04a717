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
 * (CreativeLayouts.parseLayout); a valid one stands in [layoutText] in its plain form and marks the
 * project changed ([dirty]) with a notice in [message]; an invalid one leaves all but [error] as it was.
 */
class LayoutEditorAction(
    private val layoutText: MutableState<String>,
    private val dirty: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val error: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        runCatching { CreativeLayouts.parseLayout(layoutText.value) }
            .onSuccess {
                layoutText.value = it.toString()
                dirty.value = true
                message.value = "Rozvržení je připravené k uložení."
                error.value = ""
            }
            .onFailure { error.value = "Rozvržení není platný JSON: ${it.message.orEmpty()}" }
    }
}
