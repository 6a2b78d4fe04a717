package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The event card's button: the event form of this bundle and node loaded again from the server
 * (the saved version), the held confirmation cleared first (guess: the roles of the two strings).
 */
class EditorButtonAction(
    private val editor: EventViewModel,
    private val formState: MutableState<CreationEventFormState>,
    private val state: MutableState<Boolean?>,
    private val eventId: String,
    private val siteName: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
        editor.rejectEvent { it.requestEventForm(eventId, siteName, true) }
    }
}

/** The poster card's button label. */
object CreationPosterLabels {
    val selectButtonContent: @Composable RowScope.() -> Unit = { Text("Vybrat obrázek") }
}

/** The event card's button label. */
object CreationSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Načíst uloženou verzi") }
}
