/*
 * Renders two groups of lazy-list rows for reviewing a ride proposal: a ride picker with its own
 * confirm button, and a confirmation checkbox with a take-over button. Both groups share
 * caller-owned state: `selectedRideState` holds the picked ride id, `confirmedState` holds the
 * checkbox, and `uiState` disables every control while loading or issuing. Picking a ride,
 * choosing it, or taking it over resets `confirmedState`, so the checkbox has to be ticked again
 * after each of these steps. Take-over works only once the view model's review refers to the ride
 * currently selected.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationIssuanceReviewDto

@Composable
fun LazyItemScope.RideReviewItems(
    review: CreationIssuanceReviewDto,
    viewModel: IssuanceViewModel,
    confirmedState: MutableState<Boolean>,
    selectedRideState: MutableState<Long?>,
    uiState: MutableState<CreationIssuanceState>
) {
    Text(
        text = "Počet z návrhu: ${review.quantity} ks",
        style = MaterialTheme.typography.titleLarge
    )
    review.rides.forEach { ride ->
        Row {
            // Picking another ride clears the confirmation, so a tick given for one ride never
            // carries over to a different one.
            RadioButton(
                selected = selectedRideState.value == ride.rideId,
                onClick = {
                    selectedRideState.value = ride.rideId
                    confirmedState.value = false
                },
                enabled = !uiState.value.isLoading && !uiState.value.isIssuing
            )
            Column {
                Text(
                    text = ride.label
                )
                Text(
                    text = "${ride.name} · ${ride.price} Kč"
                )
                // The error line appears only for rides whose `configurationError` is non-null;
                // other rides show just their label, name and price.
                ride.configurationError?.let { error ->
                    Text(
                        text = error,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
    // `checkNotNull` cannot throw on a click, because `enabled` already requires a non-null
    // selection; choosing also clears the confirmation.
    Button(
        onClick = {
            viewModel.chooseRideForIssuance(checkNotNull(selectedRideState.value))
            confirmedState.value = false
        },
        enabled = !uiState.value.isLoading &&
            !uiState.value.isIssuing &&
            selectedRideState.value != null
    ) {
        Text(
            text = "Potvrdit výběr"
        )
    }
    // Review issues are listed after the button, in the error colour, one line per issue; an empty
    // list adds nothing.
    review.issues.forEach { issue ->
        Text(
            text = issue.message,
            color = MaterialTheme.colorScheme.error
        )
    }
}

@Composable
fun LazyItemScope.RideReviewConfirmItem(
    review: CreationIssuanceReviewDto,
    viewModel: IssuanceViewModel,
    confirmedState: MutableState<Boolean>,
    uiState: MutableState<CreationIssuanceState>,
    selectedRideState: MutableState<Long?>
) {
    Row {
        // The checkbox writes straight into the shared `confirmedState` that the picker and both
        // buttons also reset.
        Checkbox(
            checked = confirmedState.value,
            onCheckedChange = { confirmedState.value = it },
            enabled = !uiState.value.isLoading && !uiState.value.isIssuing
        )
        Text(
            text = "Potvrzuji porovnaný termín, cenu a počet. Nové převzetí nahradí rozepsané počty v generátoru, ale nic nevydá."
        )
    }
    // The confirmation is cleared after applying, so a second take-over needs a fresh tick.
    Button(
        onClick = {
            viewModel.applyReviewToGenerator()
            confirmedState.value = false
        },
        // Only the ride that was chosen for this review can be taken over
        enabled = confirmedState.value &&
            !uiState.value.isLoading &&
            !uiState.value.isIssuing &&
            selectedRideState.value == review.rideId
    ) {
        Text(
            text = "Převzít"
        )
    }
}
