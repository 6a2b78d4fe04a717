package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PaidMessageOptionsDto
import cz.valrator.kontrola.data.PaidMessageRequest

/**
 * The text of the button that opens the recipients menu of the paid-message form: the chosen
 * term, or all terms while no ride is chosen (written from its caller, PaidMessageConfirmation).
 */
@Composable
internal fun RowScope.PaidMessageOptionsButtonLabel(options: PaidMessageOptionsDto, request: PaidMessageRequest) {
    Text(options.rides.firstOrNull { it.id == request.ride }?.label ?: "Všechny termíny")
}

/**
 * The entries of that menu: all terms, then one entry per term with its paid reservations; a pick
 * stores the term in the request and closes the menu ([checkedState] holds whether it is open).
 */
@Composable
internal fun ColumnScope.PaidMessageOptionsMenu(
    viewModel: PaidMessageState,
    request: PaidMessageRequest,
    options: PaidMessageOptionsDto,
    checkedState: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text("Všechny termíny") },
        onClick = {
            viewModel.updateRequest(request = request, ride = null)
            checkedState.value = false
        },
    )
    options.rides.forEach { ride ->
        DropdownMenuItem(
            text = { Text("${ride.label} · zaplacených rezervací: ${ride.paidCount}") },
            onClick = {
                viewModel.updateRequest(request = request, ride = ride.id)
                checkedState.value = false
            },
        )
    }
}
