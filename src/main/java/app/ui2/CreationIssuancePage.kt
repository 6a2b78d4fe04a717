package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.CreationExtras
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationDraftDto
import cz.valrator.kontrola.data.CreationIssuanceReviewDto

/**
 * A draft's ticket-issuance node (ISSUANCE, opened by TicketActionRunnable 5 through ConfigAction 24) over the
 * IssuanceViewModel that SwitchLambda 2 makes for the node (CreationIssuanceRepository), a fresh one for
 * each entry; its TicketIssuanceStore's state (CreationIssuanceState) is mirrored for the items, and
 * the review loads while there is none (StateObserverAction: LoadStateCoroutine 2). In ContentLambda5 branch 0's
 * order: the header, the busy line, the error and the notice that the issue's outcome is unknown; the ride picker
 * (ActionTask 4 picks a ride, ActionTask 5 loads its review: DurationSyncCoroutine, IssuanceReviewLoader); the review
 * (RideReviewItems, none while denied); then with a package id the package section (ScreenContentLambda15 8),
 * else the prepare item (RideReviewConfirmItem, and the prepare, ClearOrShowAction 1: FlagSaveLambda,
 * IssuancePrepareCoroutine) and the issue section (ClearOrShowAction 0: TicketIssuanceSubmitter,
 * CreateTicketPackageAction).
 */
@Composable
internal fun CreationIssuancePage(application: M131Application, organizationId: String, draft: CreationDraftDto, nodeId: String, entry: Int, onBack: () -> Unit) {
    val issuance = remember(draft.id, nodeId, entry) { SwitchLambda(application, organizationId, draft.id, nodeId)(CreationExtras.Empty) as IssuanceViewModel }
    val store = issuance.validPreviews
    val state = remember(issuance) { mutableStateOf(store.readOnlyState.value) }
    LaunchedEffect(issuance) { store.readOnlyState.collect { state.value = it } }
    LaunchedEffect(issuance) { StateObserverAction(issuance, v0.V_2.of<Any?>(state), null).invoke(this, null) }
    val confirmed = remember(issuance) { mutableStateOf(false) }
    val ride = remember(issuance) { mutableStateOf<Long?>(null) }
    // The package section's button (TargetAction 9) puts the review here; an issue (ClearOrShowAction 0) clears it.
    val opened = remember(issuance) { mutableStateOf<Any?>(null) }
    val title = draft.payload.getAsJsonObject("bundle")?.getAsJsonArray("nodes")?.map { it.asJsonObject }
        ?.firstOrNull { it.get("id")?.asString == nodeId }?.get("title")?.asString.orEmpty()
    RouteScreenFrame("Tvorba", onBack, scrolls = true) {
        val current = state.value
        Text("Vydání jízdenek: $title", style = MaterialTheme.typography.titleMedium)
        if (current.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
        current.error?.let { MessageText(it, true) }
        if (current.outcomeUnknown) ExportStepContent.UnconfirmedIssueNoticeItem(Unit, v0.n_2.of(currentComposer) as runtime.Composer, 0)
        IssuanceRidePicker(issuance, state, ride, confirmed)
        current.preview?.takeUnless { current.denied }?.let { review ->
            with(ColumnItemScope) { RideReviewItems(review, issuance, confirmed, ride, state) }
            if (review.packageId != null) {
                ScreenContentLambda15(8, review, v0.V_2.of<Any?>(state), v0.V_2.of<Any?>(opened)).invoke(null, v0.n_2.of(currentComposer), 0)
            } else {
                if (review.canPrepare) {
                    with(ColumnItemScope) { RideReviewConfirmItem(review, issuance, confirmed, state, ride) }
                    Button(onClick = { ClearOrShowAction(issuance, v0.V_2.of<Any?>(confirmed), 1).a() }, enabled = confirmed.value && !current.busy) {
                        ExportStepContent.PrepareGeneratorButtonText(this, v0.n_2.of(currentComposer) as runtime.Composer, 0)
                    }
                }
                if (review.preparedCurrent && review.event != null && current.request != null) IssueSection(review, issuance, state, opened)
            }
        }
    }
}

/** The ride picker: the review's rides in a menu (ActionTask 4 picks one), the picked ride's review loaded by ActionTask 5. */
@Composable
private fun IssuanceRidePicker(issuance: IssuanceViewModel, state: MutableState<CreationIssuanceState>, ride: MutableState<Long?>, confirmed: MutableState<Boolean>) {
    val rides = state.value.preview?.rides.orEmpty()
    val open = remember { mutableStateOf(false) }
    Column {
        OutlinedButton(onClick = { open.value = true }, enabled = rides.isNotEmpty() && !state.value.busy) {
            Text(rides.firstOrNull { it.rideId == ride.value }?.label ?: "Vyberte jízdu")
        }
        DropdownMenu(open.value, onDismissRequest = { open.value = false }) {
            rides.forEach { choice -> DropdownMenuItem(text = { Text(choice.label) }, onClick = { ActionTask(4, choice, open, ride)() }) }
        }
    }
    Button(onClick = { ActionTask(5, issuance, ride, confirmed)() }, enabled = ride.value != null && !state.value.busy) {
        ExportStepContent.CompareSelectedDateButtonText(this, v0.n_2.of(currentComposer) as runtime.Composer, 0)
    }
}

/** The issue section: the event, the ride and the request's quantities per ticket type; "Vydat jízdenky" issues them (ClearOrShowAction 0). */
@Composable
private fun IssueSection(review: CreationIssuanceReviewDto, issuance: IssuanceViewModel, state: MutableState<CreationIssuanceState>, opened: MutableState<Any?>) = CreationCard {
    val request = state.value.request ?: return@CreationCard
    val event = review.event ?: return@CreationCard
    Text(event.title, style = MaterialTheme.typography.titleMedium)
    Text("Jízda: ${review.rides.firstOrNull { it.rideId == request.rideId }?.label ?: request.rideId}")
    val types = (event.ticketTypes + event.rides.flatMap { it.ticketTypes }).associateBy { it.id.toString() }
    request.quantities.forEach { (type, count) -> Text("${types[type]?.name ?: type}: $count ks") }
    Button(onClick = { ClearOrShowAction(issuance, v0.V_2.of<Any?>(opened), 0).a() }, enabled = state.value.matchesPreparation) { Text("Vydat jízdenky") }
}
