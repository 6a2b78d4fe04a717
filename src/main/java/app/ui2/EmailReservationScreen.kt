/*
 * Compose screen for a reservation's e-mails: a title row with a close button sits above
 * ReservationMailContent. The kind value decides only whether a full-size Surface wraps the
 * layout. Any nonzero kind builds a second instance with the same arguments but kind 0 and draws
 * it inside the Surface, while kind 0 draws the column directly.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionCallback
import cz.valrator.kontrola.M131Application

internal class EmailReservationScreen(
    private val application: M131Application,
    private val controller: ReservationMailScope,
    private val onBack: ActionCallback,
    private val expanded: Boolean,
    private val state: EmailDraftCache,
    private val onDone: ActionCallback,
    private val onSent: ActionCallback,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // The recursion is at most one level deep, because the inner instance is always built with
        // kind 0 and takes the else branch.
        if (kind != 0) {
            Surface(modifier = Modifier.fillMaxSize()) {
                EmailReservationScreen(application, controller, onBack, expanded, state, onDone, onSent, 0)()
            }
        } else {
            // The safe-drawing insets keep the column clear of system bars and cutouts, and the 12
            // dp padding is added inside that.
            Column(modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing).padding(12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // SpaceBetween puts the title at the start of the row and the close button at
                    // the end.
                    Text(
                        text = "Emaily rezervace",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // This top-row button fires onSent; onBack and onDone are passed through to
                    // the content below. Its label is the "Zavřít" (TextStyles.headlineStyle).
                    TextButton(onClick = onSent) { TextStyles.headlineStyle.invoke(this, currentComposer, 0) }
                }
                // The content receives every constructor value except onSent and kind, in
                // constructor order.
                ReservationMailContent(
                    application,
                    controller,
                    onBack,
                    expanded,
                    state,
                    onDone,
                )
            }
        }
    }
}
