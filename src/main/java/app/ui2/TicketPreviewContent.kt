/*
 * Composes a ticket preview panel from seven shared states, with a flow row of preview row content
 * on top and one of three bodies beneath it. The body is chosen in order: a conditions HTML view
 * when the error state passes hasLooseBackMotion, else a source editor when the loading state
 * passes hasTwoPaneScaffold, else an AndroidView built by PreviewViewCallbacks and updated through
 * StateUpdateActions. Each body reads messageState as a String, so it must hold one whenever this
 * runs.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

class TicketPreviewContent(
    val factoryArgument: Int,
    val messageState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val isLoading: MutableState<Any?>,
    val webState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val rowContentState: MutableState<Any?>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                PreviewRowContent(0, messageState, errorState, isLoading, webState, loadingState, rowContentState)()
            }

            when {
                // The first matching branch wins, so this check takes precedence over the editor,
                // and the message goes in as both arguments of ConditionsHtml.
                ShareContentBuilder.hasLooseBackMotion(errorState) ->
                    ConditionsHtml(messageState.value as String, messageState.value as String, Modifier.fillMaxWidth().padding(10.dp))

                // Edits are written straight back into messageState, which the view branch also
                // reads. That branch remembers its factory keyed on factoryArgument and
                // messageState, and its update callback keyed on messageState only.
                ShareContentBuilder.hasTwoPaneScaffold(isLoading) ->
                    OutlinedTextField(
                        value = messageState.value as String,
                        onValueChange = { messageState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = TicketPreviewSlots.sourceFieldLabel,
                        minLines = 8,
                    )

                else ->
                    AndroidView(
                        factory = remember(factoryArgument, messageState) { PreviewViewCallbacks(factoryArgument, messageState, webState, 0) },
                        modifier = Modifier.widthIn(min = 260.dp, max = 480.dp).fillMaxWidth(),
                        update = remember(messageState) { StateUpdateActions(webState, messageState, 9) },
                    )
            }
        }
    }
}
