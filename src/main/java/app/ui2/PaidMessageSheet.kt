package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PaidMessageOptionsDto
import cz.valrator.kontrola.data.PaidMessageRequest
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import kotlinx.coroutines.launch

/**
 * The paid-message sheet (written from its caller, EventDispatcher's kind 3): the
 * PaidMessageConfirmation form for [state]'s request, with the paid reservations of the chosen
 * term (all terms while none is chosen), and its send button (with ScreenContent5's labels 4), which
 * runs the UiActionRunner 15: the stored request (or the draft, then stored) goes to
 * [onSend] with the callback that clears or keeps it when the send is not confirmed.
 */
@Composable
fun PaidMessageSheet(
    options: PaidMessageOptionsDto,
    sending: Boolean,
    notice: String?,
    onDismiss: () -> Unit,
    state: PaidMessageState,
    onSend: (PaidMessageRequest, () -> Unit) -> Unit,
) {
    val request = state.requestState.value
    val menuOpen = remember { mutableStateOf(false) }
    val paidCount = options.rides.filter { request.ride == null || it.id == request.ride }.sumOf { it.paidCount }
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Zpráva zaplaceným rezervacím", style = MaterialTheme.typography.titleLarge)
        // The form scrolls in the height its buttons leave (a weighted child is measured after them).
        Box(Modifier.weight(1f, fill = false)) {
            PaidMessageConfirmation(state, paidCount, request, !sending, options, state.status.value != "uncertain", notice, menuOpen)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss, enabled = !sending) { Text("Zavřít") }
            Button(onClick = { UiActionRunner(15, state, onSend)() }, enabled = !sending) {
                Text(if (sending) "Zařazuji…" else if (state.hasRequest()) "Opakovat ověření" else "Odeslat zprávu")
            }
        }
    }
}

/**
 * "Zpráva zaplaceným" of a reservation event: opens [PaidMessageSheet] below it, over the event's options
 * (the PaidMessageOptionsLoader) and sends through the PaidMessageSendCoroutine; the
 * server's message is shown under the button once the send is accepted.
 */
@Composable
internal fun EventPaidMessage(application: M131Application, event: ReservationEventSummaryDto, organizationId: String) {
    val scope = rememberCoroutineScope()
    val open = remember(event.id) { mutableStateOf(false) }
    val options = remember(event.id) { mutableStateOf<PaidMessageOptionsDto?>(null) }
    val loadError = remember(event.id) { mutableStateOf<Any?>(null) }
    val sending = remember(event.id) { mutableStateOf(false) }
    val notice = remember(event.id) { mutableStateOf<String?>(null) }
    val result = remember(event.id) { mutableStateOf<String?>(null) }
    val draft = remember(event.id) { mutableStateOf<PaidMessageState?>(null) }
    val drafts = remember { DraftRegistry(null) }
    OutlinedButton(onClick = { open.value = true; result.value = null }) { Text("Zpráva zaplaceným") }
    result.value?.let { Text(it) }
    if (!open.value) return
    LaunchedEffect(event.id) {
        PaidMessageOptionsLoader(loadError, application, organizationId, event.id, options).invoke(this)
        options.value?.let { if (draft.value == null) draft.value = PaidMessageState(organizationId, event.id, it.subject) }
    }
    run {
        // At most a screen high: the event's sections scroll, and the sheet's form scrolls in this height.
        Surface(Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp), shape = MaterialTheme.shapes.large, tonalElevation = 2.dp) {
            val loaded = options.value
            val state = draft.value
            when {
                loaded != null && state != null -> {
                    PaidMessageSheet(loaded, sending.value, notice.value, { open.value = false }, state) { request, notConfirmed ->
                        sending.value = true
                        notice.value = null
                        // Organisation first: SendPaidMessageCoroutine hands its ids on in this order to the repository.
                        val send = PaidMessageSendCoroutine(state, drafts, request, notConfirmed, { message ->
                            result.value = message
                            draft.value = PaidMessageState(organizationId, event.id, loaded.subject)
                            open.value = false
                        }, application, organizationId, event.id, notice, sending)
                        scope.launch { send() }
                    }
                }
                loadError.value != null -> Text(loadError.value.toString(), modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                else -> Text("Načítám příjemce…", modifier = Modifier.padding(16.dp))
            }
        }
    }
}
