/*
 * Draws the items of the creation screen's fleet step: a loader, an error line, a card asking the
 * view model to refresh the fleet review, notices, an editor button, and the review with its apply
 * button. The buttons read the shared CreationFleetState. Busy disables all of them, and denied
 * also disables refresh and apply. Apply goes through runFleetAction, which marks the source busy
 * and clears its error. It then runs FleetApplier, records any failure message and clears busy
 * again.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.CreationFleetState
import app.ui2.EventViewModel
import app.ui2.FleetApplier
import app.ui2.FleetReviewContent
import app.ui2.RefreshSource
import cz.valrator.kontrola.data.CreationFleetReviewDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import java.util.concurrent.CancellationException

/** Items of the fleet step of the creation screen, in the order its list shows them. */

@Composable
fun FleetLoadingIndicator() {
    CircularProgressIndicator(Modifier.padding(16.dp))
}

@Composable
fun FleetErrorMessage(error: String) {
    Text(error, color = MaterialTheme.colorScheme.error)
}

/** Loads the review of the fleet node named by the state again (the fleet source's refresh). */
@Composable
fun FleetUploadCard(viewModel: EventViewModel, state: MutableState<CreationFleetState>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("Výběr vozidel", style = MaterialTheme.typography.titleMedium)
            // Unlike apply, this call is not wrapped in runFleetAction, so no busy flag or error
            // handling is added around it here.
            Button(
                onClick = { viewModel.refreshFleet { it.refresh() } },
                enabled = !state.value.busy && !state.value.denied,
            ) { Text("Zkontrolovat výběr") }
        }
    }
}

@Composable
fun FleetAppliedNotice() {
    Text("Výběr vozidel byl převzat.")
}

@Composable
fun FleetEditorTargetCard(
    onOpenEditor: (FleetEditorTargetDto) -> Unit,
    target: FleetEditorTargetDto,
    state: MutableState<CreationFleetState>,
) {
    OutlinedButton(onClick = { onOpenEditor(target) }, enabled = !state.value.busy) {
        Text("Otevřít v editoru")
    }
}

@Composable
fun FleetReviewHeader(fleet: CreationFleetReviewDto) {
    Column { FleetReviewContent(fleet, 1)(Unit) }
}

/** Applies the reviewed selection (the FleetApplier: the revision and fingerprint tie the apply to this review). */
@Composable
fun FleetReviewActions(
    fleet: CreationFleetReviewDto,
    viewModel: EventViewModel,
    state: MutableState<CreationFleetState>,
) {
    // All three conditions must hold: a review with canApply true still shows a disabled button
    // while an action is busy or access is denied.
    Button(
        onClick = {
            runFleetAction(viewModel) { FleetApplier(it, true).apply() }
        },
        enabled = fleet.canApply && !state.value.busy && !state.value.denied,
    ) { FleetReviewContent(fleet, 0)(Unit) }
}

@Composable
fun FleetFooterSpacer() {
    Spacer(Modifier.height(24.dp))
}

/** Runs [action] on the fleet source with busy set; a failure is shown as the source's error. */
private fun runFleetAction(viewModel: EventViewModel, action: suspend (RefreshSource) -> Unit) = viewModel.refreshFleet { source ->
    if (source.stateView.value.busy) return@refreshFleet
    // Busy is set before the action, so a second tap during the run returns at the check above.
    // The old error is cleared so that only this run's failure shows.
    source.state.value = source.state.value.copy(busy = true, error = null)
    try {
        action(source)
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown, so a cancelled coroutine stops here instead of being shown as
        // an error. The finally block still clears busy.
        throw cancellation
    } catch (exception: Exception) {
        // An exception without a message leaves the error null.
        source.state.value = source.state.value.copy(error = exception.message)
    } finally {
        source.state.value = source.state.value.copy(busy = false)
    }
}
