/*
 * Draws the segment exchange panel of one booking and drives its prepare flow. A LaunchedEffect
 * loads the exchange context through exchange(), which also clears the earlier quote, fare and
 * picks. Each existing exchange gets an ExchangeCard, and a finished card operation bumps the
 * reload counter to load everything again. For a confirmed booking with no reserved exchange, a
 * new exchange runs in order: pick stops, quote with CapacityQueueActionCoroutine, pick a seat per
 * seated line, enter a reason, then send the prepare command. The command's success also reloads.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.SegmentExchangeContextDto
import cz.valrator.kontrola.data.SegmentExchangeDto
import cz.valrator.kontrola.data.SegmentExchangeQuoteDto
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/** What an exchange's action does, as its button says it. */
private fun exchangeActionLabel(action: String) = when (action) {
    "cash-received" -> "Převzít doplatek v hotovosti"
    "cash-refund-paid" -> "Vyplatit vratku v hotovosti"
    "finalize" -> "Dokončit výměnu"
    else -> "Zrušit výměnu"
}

/**
 * Shows an exchange state as a Czech label; any state other than the three listed gets 'Zrušená'.
 */
private fun exchangeStateLabel(state: String) = when (state) {
    "reserved" -> "Připravená"
    "financial_pending" -> "Čeká na vratku"
    "completed" -> "Dokončená"
    else -> "Zrušená"
}

/**
 * The exchange of segment booking [bookingId] of event [eventId] for another leg of its ride (SegmentScreens.exchangeContent,
 * SegmentActionScreen mode 0): the booking's context is loaded (the exchange()), its exchanges listed, and an
 * exchange is prepared: the new stops quoted (the CapacityQueueActionCoroutine label 1: SegmentExchangeQuoter), a seat per seated passenger and a
 * reason, then 'Připravit výměnu' (the prepare command, in the shape SegmentExchangeQuoteTask builds it). An exchange's
 * money operations are confirmed with the SegmentExchangeScreen (SegmentExchangeAction, CashReceiptSubmitter):
 * without the manager's proof for its purpose it goes to [onProofChange], which asks for the verification.
 */
@Composable
internal fun SegmentExchangePanel(
    organizationId: String, eventId: String, bookingId: String, remote: SegmentExchangeRemote, onClose: () -> Unit,
    onProofChange: M5.f_2, moneyProof: SegmentMoneyProof?,
) {
    // Coroutines started here are tied to the panel's composition, so a running prepare command is
    // cancelled when the panel leaves it.
    val scope = rememberCoroutineScope()
    // Twelve untyped states are keyed on bookingId, so another booking starts from nulls;
    // exchange() gets indices 0 to 10 with the error last, and resets 2 to 10.
    val s = remember(bookingId) { List(12) { mutableStateOf<Any?>(null) } }
    // List destructuring reaches only the first five: context, targetRide, quote, fare and error
    // are s[0] to s[4].
    val (context, targetRide, quote, fare, error) = s
    val loading = remember(bookingId) { mutableStateOf(false) }
    val from = remember(bookingId) { mutableStateOf<String?>(null) }
    val to = remember(bookingId) { mutableStateOf<String?>(null) }
    val seats = remember(bookingId) { mutableStateOf<Map<String, List<String>>>(emptyMap()) }
    val reason = remember(bookingId) { mutableStateOf("") }
    // Reload counter; it is a key of the LaunchedEffect below, so each increment reruns the
    // context load.
    val reloads = remember(bookingId) { mutableStateOf(0) }
    LaunchedEffect(bookingId, reloads.value) {
        loading.value = true
        try {
            // On success the context and target ride are set, the quote, fare and s[5] to s[10]
            // are emptied (all start null, so they stay null), and the error is cleared.
            exchange(remote, organizationId, eventId, bookingId, context, targetRide, quote, fare, s[5], s[6], s[7], s[8], s[9], s[10], error)
            // Seat picks are only dropped after a successful load; a failed reload keeps them.
            seats.value = emptyMap()
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so a key change or leaving composition ends the load
            // instead of showing it as an error.
            throw cancelled
        } catch (failure: Exception) {
            // The message lands in the error state; the code callback is ignored here.
            reportError({ _, _, _ -> }, error, failure)
        } finally {
            // Runs on success, failure and cancellation alike, so the spinner and the disabled
            // buttons never stay stuck.
            loading.value = false
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Výměna úseku", style = MaterialTheme.typography.titleMedium)
        (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Until a context is loaded only the spinner (while loading) and the close button are
        // shown; after a failed first load that leaves the error and 'Zavřít'.
        val loaded = context.value as SegmentExchangeContextDto?
        if (loaded == null) {
            if (loading.value) CircularProgressIndicator()
            TextButton(onClick = onClose) { Text("Zavřít") }
            return@Column
        }
        val visits = loaded.catalog.route.visits
        // A visit id without a route visit is shown as the raw id, and a null id as empty text.
        fun name(id: String?) = visits.firstOrNull { it.id == id }?.name ?: id.orEmpty()
        // Only the booking's first leg is described.
        val leg = loaded.source.legs.firstOrNull()
        Text("Rezervace úseku: ${name(leg?.fromVisitId)} → ${name(leg?.toVisitId)} · ${loaded.source.quote?.totalCzk?.let(Formats::formatAmount).orEmpty()}")
        Text(loaded.moneyNotice, style = MaterialTheme.typography.bodySmall)
        // Each card's completion bumps the reload counter, which refreshes the context and with it
        // the list of exchanges.
        loaded.exchanges.forEach { ExchangeCard(it, organizationId, eventId, bookingId, remote, onProofChange, moneyProof) { reloads.value++ } }
        // A new exchange can only be started from a confirmed booking with no exchange already in
        // 'reserved'.
        if (loaded.source.state == "confirmed" && loaded.exchanges.none { it.state == "reserved" }) {
            Text("Nový úsek", style = MaterialTheme.typography.titleSmall)
            // Boarding offers only visits with canBoard and alighting only those with canAlight;
            // their order on the route is not checked here.
            StopChips("Nástup", visits.filter { it.canBoard }.map { it.id to it.name }, from)
            StopChips("Výstup", visits.filter { it.canAlight }.map { it.id to it.name }, to)
            // Passenger quantities per category come from the source quote; a category repeated on
            // several lines keeps its last quantity.
            val quantities = LinkedHashMap<String, Any>(loaded.source.quote?.lines.orEmpty().associate { it.categoryId to it.quantity })
            // The picked seats are emptied before quoting, since a new quote can change the lines
            // and seats.
            Button(enabled = from.value != null && to.value != null && !loading.value, onClick = {
                seats.value = emptyMap()
                // The CapacityQueueActionCoroutine (label 1) launches SegmentExchangeQuoter with these.
                CapacityQueueActionCoroutine(scope, quantities, remote, organizationId, eventId, bookingId, loading, loaded, from, to, mutableStateOf("{}"), false,
                    mutableStateOf("{}"), mutableStateOf(loaded.targetRideId), quote, fare, mutableStateOf("{}"), { _, _, _ -> }, error).a()
            }) { Text("Spočítat cenu") }
            (quote.value as SegmentExchangeQuoteDto?)?.let { quoted ->
                Text("Nová cena: " + Formats.formatAmount(quoted.quote.totalCzk))
                // The outbound side of the quote supplies the ride, the path and the acceptance
                // epoch sent with the prepare request.
                val side = quoted.availability.getValue("outbound")
                // Only lines that need a seat get a picker; the others need no selection.
                quoted.quote.lines.filter { it.requiresSeat }.forEach { line ->
                    val picked = seats.value[line.selectionKey].orEmpty()
                    Text("${line.name}: místa ${picked.size} z ${line.quantity}")
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        // Only available seats that the line's selection key may use are offered.
                        side.seats.filter { it.available && line.selectionKey in it.eligibleLineKeys.orEmpty() }.forEach { seat ->
                            val taken = seats.value.any { (key, keys) -> key != line.selectionKey && seat.seatKey in keys }
                            // Picking past the line's quantity drops the oldest pick: with
                            // quantity 2 and [A, B] picked, tapping C gives [A, B, C].takeLast(2)
                            // = [B, C].
                            FilterChip(selected = seat.seatKey in picked, enabled = !taken, onClick = {
                                val next = if (seat.seatKey in picked) picked - seat.seatKey else (picked + seat.seatKey).takeLast(line.quantity)
                                seats.value = seats.value + (line.selectionKey to next)
                            }, label = { Text("${seat.vehicleLabel} ${seat.seatLabel}") })
                        }
                    }
                }
                OutlinedTextField(reason.value, { reason.value = it }, label = { LabelledActionLambda.EXCHANGE_REASON_LABEL.invoke(v0.n_2.of(currentComposer), 0) })
                // Only a non-blank reason and no running request are required; a partial seat
                // selection is sent as it is.
                Button(enabled = reason.value.isNotBlank() && !loading.value, onClick = {
                    val request = createOperation("prepare").apply {
                        addProperty("target_ride_id", side.rideId)
                        // The version of the source booking as last loaded goes with the request.
                        addProperty("expected_version", loaded.source.version)
                        addProperty("reason", reason.value)
                        // The fare payload is the one the quote step stored in the fare state.
                        add("fare_payload", fare.value as JsonObject)
                        add("selection", JsonObject().apply {
                            add("outbound", JsonObject().apply {
                                addProperty("ride_id", side.rideId)
                                addProperty("from_visit_id", side.path.fromVisitId)
                                addProperty("to_visit_id", side.path.toVisitId)
                                addProperty("acceptance_epoch", side.acceptanceEpoch)
                                // Seats map each line's selection key to an array of its picked
                                // seat keys.
                                add("seats", JsonObject().apply { seats.value.forEach { (key, keys) -> add(key, JsonArray().apply { keys.forEach(::add) }) } })
                            })
                        })
                    }
                    loading.value = true
                    scope.launch {
                        try {
                            remote.command(organizationId, eventId, bookingId, request)
                            // After a prepared exchange the reason is cleared and a reload
                            // follows, which shows the new exchange and hides the form.
                            reason.value = ""
                            reloads.value++
                        } catch (cancelled: CancellationException) {
                            throw cancelled
                        } catch (failure: Exception) {
                            reportError({ _, _, _ -> }, error, failure)
                        } finally {
                            loading.value = false
                        }
                    }
                }) { Text("Připravit výměnu") }
            }
        }
        // 'Zavřít' is shown both with and without a loaded context.
        TextButton(onClick = onClose) { Text("Zavřít") }
    }
}

@Composable
private fun StopChips(title: String, stops: List<Pair<String, String>>, picked: MutableState<String?>) {
    Text(title)
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // Single choice: tapping a chip sets its id, and tapping the picked chip again keeps it
        // picked.
        stops.forEach { (id, name) -> FilterChip(selected = picked.value == id, onClick = { picked.value = id }, label = { Text(name) }) }
    }
}

/**
 * One exchange: its state and money; its actions, one picked at a time: the confirmation text
 * (PaymentMessageContent 2), the reason and 'Potvrdit operaci' (SegmentExchangeScreen). Done, [onDone] loads the context again.
 */
@Composable
private fun ExchangeCard(
    exchange: SegmentExchangeDto, organizationId: String, eventId: String, bookingId: String, remote: SegmentExchangeRemote,
    onProofChange: M5.f_2, moneyProof: SegmentMoneyProof?, onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The card's states are keyed on the exchange value, so they start over when a different
    // exchange value arrives.
    val chosen = remember(exchange) { mutableStateOf<String?>(null) }
    // SegmentExchangeScreen's states in its order: the reason, then the submitter's flags and texts; busy is its page flag.
    val reason = remember(exchange) { mutableStateOf("") }
    val texts = remember(exchange) { List(3) { mutableStateOf("") } }
    val flags = remember(exchange) { List(7) { mutableStateOf(false) } }
    val notice = remember(exchange) { mutableStateOf<String?>(null) }
    val failure = remember(exchange) { mutableStateOf<String?>(null) }
    val busy = remember(exchange) { mutableStateOf(false) }
    // SegmentExchangeScreen sets flags[3] when an operation is done; its change to true triggers
    // the reload through onDone.
    LaunchedEffect(flags[3].value) { if (flags[3].value) onDone() }
    Column(Modifier.padding(vertical = 8.dp)) {
        Text("Výměna: " + exchangeStateLabel(exchange.state), style = MaterialTheme.typography.titleSmall)
        Text("Původně ${Formats.formatAmount(exchange.originalMinor)}, nově ${Formats.formatAmount(exchange.replacementMinor)}")
        if (exchange.topupMinor > 0) Text("Doplatek ${Formats.formatAmount(exchange.topupMinor)}" + if (exchange.topupReceived) " (přijat)" else "")
        if (exchange.refundMinor > 0) Text("Vratka ${Formats.formatAmount(exchange.refundMinor)}" + if (exchange.refundState == "paid_cash") " (vyplacena)" else "")
        Text(exchange.offlineNotice, style = MaterialTheme.typography.bodySmall)
        // Choosing an action clears the previous failure, so a new attempt starts without the old
        // message.
        Row { exchange.actions.forEach { action -> OutlinedButton(onClick = { chosen.value = action; failure.value = null }) { Text(exchangeActionLabel(action)) } } }
        // The confirmation part is drawn only after an action is chosen.
        val action = chosen.value ?: return@Column
        // The amount to confirm is the top-up for a cash receipt and the refund for a cash payout;
        // it is zero for finalizing or cancelling.
        val amount = when (action) { "cash-received" -> exchange.topupMinor; "cash-refund-paid" -> exchange.refundMinor; else -> 0L }
        PaymentMessageContent(2, amount, action).invoke(v0.n_2.of(currentComposer), 0)
        OutlinedTextField(reason.value, { reason.value = it }, label = { LabelledActionLambda.EXCHANGE_REASON_LABEL.invoke(v0.n_2.of(currentComposer), 0) })
        // An empty failure text is not drawn.
        failure.value?.takeIf { it.isNotEmpty() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        fun <T> held(state: MutableState<T>) = v0.V_2.Held(state)
        // The states are passed in the order given in the comment above, each wrapped as held.
        SegmentExchangeScreen(amount, onProofChange, scope, exchange, remote, moneyProof, action, organizationId, eventId, bookingId,
            held(reason), held(flags[0]), held(texts[0]), held(texts[1]), held(flags[1]), held(flags[2]), held(flags[3]), held(texts[2]),
            held(flags[4]), held(flags[5]), held(flags[6]), held(busy), held(notice), held(failure)).invoke(v0.n_2.of(currentComposer), 0)
    }
}
