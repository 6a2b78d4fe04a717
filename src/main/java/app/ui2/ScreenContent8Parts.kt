package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The names ScreenContent8's top bars use, written from its calls: each odd kind is a top bar with a
// title and a back button (the even kind before it). The titles are guesses.

/** A top bar's back button (ScreenContent8's kinds 0, 2 and 7): clicking runs [action]. */
@Suppress("UNUSED_PARAMETER")
class ConfirmAction(private val action: Function0<*>, state: MutableState<*>, extraState: MutableState<*>, tag: Int) : M5.a_2 {
    override fun a(): Any? = action()
}

object ConfirmDialogTexts {
    @JvmField val message: @Composable () -> Unit = { Text("Potvrzení") }
    @JvmField val confirmLabel: @Composable () -> Unit = ButtonStyle.content
}

object StatusDialogTexts {
    @JvmField val message: @Composable () -> Unit = { Text("Stav") }
    @JvmField val confirmLabel: @Composable () -> Unit = ButtonStyle.content
}

/** The ticket layout editor's top bar (kind 8, TicketLayoutComposable variant 3): its title and back button. */
object SendDialogTexts {
    @JvmField val message: @Composable () -> Unit = { Text("Vrstvy jízdenky") }
    @JvmField val confirmLabel: @Composable () -> Unit = ButtonStyle.content
}

object ClearButtonLabel {
    @JvmField val content: @Composable () -> Unit = ButtonStyle.content
}

object SaveButtonLabel {
    @JvmField val content = D0.i(ButtonLabel("Uložit"), false, 1583201851)
}

/** The state ScreenContent8's kind 2 reads: its back button is off while [loading]. */
class EditorState(@JvmField val loading: Boolean = false)

/** A top bar title showing [state]'s value (ScreenContent8's kind 6, tag 22). */
@Suppress("UNUSED_PARAMETER")
class StateText(private val tag: Int, private val state: MutableState<*>) {
    @Composable
    operator fun invoke() = Text(state.value?.toString().orEmpty())
}

/** The top bar's save button (ScreenContent8's kind 6): it runs [action], off while [busy] is set. */
class DialogButtons(private val busy: MutableState<Boolean>, private val action: Function0<*>) {
    @Composable
    operator fun invoke(scope: RowScope) = TextButton(onClick = { action() }, enabled = !busy.value) { Text("Uložit") }
}
