/*
 * Draws one exception of a regular line's calendar as a row, with a text column on the left and
 * two action buttons on the right. The exception is identified by its position in the calendar
 * request's exception list. Removing one entry therefore shifts the positions of all later
 * entries. The card reads and writes Compose states that the caller owns.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineCalendarRequest
import cz.valrator.kontrola.data.RegularLineExceptionRequest

/**
 * Card for one regular-line exception: date, include/exclude label, optional reason, and remove
 * and change actions. Both buttons are disabled together by disabled. Remove takes the exception
 * out of the calendar request in requestState; change puts its index in editingState.
 */
class RegularLineExceptionCard(
    private val exceptionId: Int,
    private val disabled: Boolean,
    private val requestState: MutableState<Any?>,
    private val request: RegularLineExceptionRequest,
    private val editingState: MutableState<Any?>,
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left over after the two buttons.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(request.serviceDate, fontWeight = FontWeight.Bold)
                // Only the exact action "include" shows the "runs as an exception" label. Any
                // other value, including an unknown one, shows the "does not run" label.
                Text(
                    if (request.action == "include") {
                        "Mimořádně jede"
                    } else {
                        "Mimořádně nejede"
                    },
                )
                // A blank or whitespace-only reason adds no third line.
                if (!request.reason.isBlank()) {
                    Text(request.reason, color = Muted)
                }
            }
            // Remembered per exceptionId. The calendar is read from requestState at click time,
            // not at composition time.
            val removeCallback = remember(exceptionId) {
                {
                    val calendar = requestState.value as RegularLineCalendarRequest
                    // Example: with exceptions [a, b, c] and exceptionId 1, the copy keeps [a, c].
                    // The cast requires requestState to hold a RegularLineCalendarRequest when
                    // clicked.
                    requestState.value = calendar.copy(exceptions = calendar.exceptions.filterIndexed { i, _ -> i != exceptionId })
                }
            }
            TextButton(
                onClick = removeCallback,
                enabled = !disabled,
            ) {
                Text("Odebrat")
            }
            // editingState receives the list index, the same position-based identity that remove
            // uses.
            val selectCallback = remember(editingState, exceptionId) {
                { editingState.value = exceptionId }
            }
            IconButton(
                onClick = selectCallback,
                enabled = !disabled,
            ) {
                Text("Změnit")
            }
        }
    }
}
