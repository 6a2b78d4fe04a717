package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyAuthorizationError
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SegmentTerminalResolutionContext
import cz.valrator.kontrola.data.SegmentTerminalResolutionRemote
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts SegmentActionScreen (the segment console: its top bar, the exchange of a booking and the
// terminal booking resolution) calls and that exist nowhere, written from its calls. The dispatcher console
// (DispatcherScreen) gives its states these roles: selectedCode the booking whose segment is exchanged, inputText the
// terminal booking being resolved, moneyProofState the manager's money proof, dialogState the purpose waiting for the
// manager's verification, warningState the verification's message, flag the verification running.

/**
 * The open panel's submit (mode 0 exchange, 1 terminal resolution): the panel is closed, its third argument (the
 * exchanged code in mode 0, the terminal booking in mode 1) cleared. Guess: the contents record their own results
 * (the resolution runner reloads its context), so what is left to the host is closing.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class SegmentSubmitAction(
    dataHolder: SaveableStateHolder, organizationId: String, private val opened: MutableState<*>, a4: MutableState<*>,
    organization: OrganizationEntity, config: ActionContext, scope: CoroutineScope, a8: MutableState<*>, a9: MutableState<*>,
    a10: MutableState<*>, a11: MutableState<*>, a12: MutableState<*>, a13: MutableState<*>, application: M131Application,
    a15: MutableState<*>, a16: MutableState<*>, subtitle: String, a18: MutableState<*>, private val mode: Int,
) : M5.a_2 {
    override fun a(): Any {
        (opened as MutableState<Any?>).value = null
        return Unit
    }
}

/**
 * A money decision that needs the manager's verification (the resolution's failure handler: code, message, purpose):
 * the proof held is dropped, the message shown and the purpose waits for the verification (both modes alike).
 */
@Suppress("UNCHECKED_CAST")
internal class SegmentStateUpdater(
    private val proof: MutableState<*>,
    private val message: MutableState<*>,
    private val purpose: MutableState<*>,
    @Suppress("unused") private val mode: Int,
) : M5.f_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any {
        (proof as MutableState<Any?>).value = null
        (message as MutableState<Any?>).value = p2
        (purpose as MutableState<Any?>).value = p3
        return Unit
    }
}

/** The console's title (kind 5): the dispatcher console, the booking whose segment is exchanged, a verified proof. */
internal class TopBarContent(
    private val selectedCode: MutableState<*>,
    private val moneyProofState: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Text(listOfNotNull("Dispečink", selectedCode.value as String?, "ověřeno".takeIf { moneyProofState.value != null }).joinToString(" · "))
    }

    companion object {
        /** The organization contacts panel's top-bar refresh icon (OfferSection's top-bar mode). */
        val actionIcon: @Composable () -> Unit = { androidx.compose.material3.Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
    }
}

/** The console's back (the top bar's navigation): an open booking or exchange is closed first, else [onBack] runs. */
@Suppress("UNCHECKED_CAST")
internal class BottomBarContent(
    private val onBack: M5.a_2,
    private val selectedCode: MutableState<*>,
    private val inputText: MutableState<*>,
    private val moneyProofState: MutableState<*>,
    private val flag: MutableState<*>,
    private val errorState: MutableState<*>,
    private val reservation: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        TextButton(enabled = flag.value != true, onClick = {
            if (selectedCode.value == null && inputText.value == null) onBack.a()
            listOf(selectedCode, inputText, moneyProofState, errorState, reservation).forEach { (it as MutableState<Any?>).value = null }
        }) { Text("Zpět") }
    }
}

/** The console's top bar actions (a row's content: scope, composer, changed flags) over SegmentActionScreen's states, in its order. */
internal class SegmentConsoleActions(vararg args: Any?) : (Any?, Any?, Any?) -> Any? {
    private val args = args.toList()

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        composeIn(composer as Composer) { (scope as RowScope).SegmentConsoleActions(args) }
        return Unit
    }
}

/**
 * The console's top bar actions (SegmentConsoleActions): the manager's verification of a money decision, asked while
 * dialogState holds its purpose: the manager's own password and one-time code go to POST O/segment-money-authorize/
 * (SegmentMoneyRemote) for this device; a verified answer becomes the proof the decision is confirmed with.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun RowScope.SegmentConsoleActions(args: List<Any?>) {
    val scope = args[1] as CoroutineScope
    val application = args[2] as M131Application
    val organizationId = args[3] as String
    val proof = args[6] as MutableState<Any?>
    val message = args[8] as MutableState<Any?>
    val busy = args[9] as MutableState<Any?>
    val purpose = args[10] as MutableState<Any?>
    val pending = purpose.value as String? ?: return
    val password = remember(pending) { mutableStateOf("") }
    val code = remember(pending) { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { purpose.value = null },
        title = { Text("Ověření správce") },
        text = {
            Column {
                Text(message.value as String? ?: "Ověřte zobrazené konkrétní rozhodnutí.")
                Text(pending, style = MaterialTheme.typography.bodySmall)
                OutlinedTextField(password.value, { password.value = it }, label = { Text("Heslo správce") },
                    visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation())
                OutlinedTextField(code.value, { code.value = it }, label = { Text("Jednorázový kód") })
            }
        },
        confirmButton = {
            Button(enabled = busy.value != true, onClick = {
                busy.value = true
                scope.launch {
                    val deviceId = application.deviceInfo.deviceId.orEmpty()
                    try {
                        val answer = application.repository.segmentMoneyRemote().authorize(organizationId, pending, deviceId, password.value, code.value)
                        if (answer.status == "verified") {
                            proof.value = SegmentMoneyProof(pending, answer.proofId!!, deviceId)
                            message.value = null
                            purpose.value = null
                        } else {
                            message.value = "Ověření nebylo potvrzeno (${answer.status})."
                        }
                    } catch (error: SegmentMoneyAuthorizationError) {
                        message.value = error.message
                    } finally {
                        busy.value = false
                    }
                }
            }) { Text("Ověřit") }
        },
        dismissButton = { TextButton(onClick = { purpose.value = null }) { Text("Zrušit") } },
    )
}

/** The amount a money decision of [kind] records: what was observed outstanding, the whole total returned, or nothing. */
private fun decisionAmount(kind: String, context: SegmentTerminalResolutionContext): Long = when (kind) {
    "received" -> context.source.outstandingObservedMinor
    "full_return" -> context.source.totalMinor
    else -> 0L
}

internal object SegmentScreens {
    /** The exchange of a booking's segment (mode 0): event [reservationId]'s booking [segmentCode] (SegmentExchangePanel), closed by [onSubmit]. */
    @Suppress("UNUSED_PARAMETER")
    fun exchangeContent(
        organizationId: String, reservationId: String, segmentCode: String, remote: SegmentExchangeRemote, onSubmit: M5.a_2,
        onProofChange: M5.f_2, moneyProof: SegmentMoneyProof?, deviceId: String, modifier: Any?, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        SegmentExchangePanel(organizationId, reservationId, segmentCode, remote, { onSubmit.a() }, onProofChange, moneyProof)
    }

    /**
     * The resolution of terminal (on-board) booking [bookingId] (mode 1): its context loaded (TerminalResolutionCoroutine's
     * PreviewMapper.applyTerminalResolution), the sale and its state, the actions the server offers. A money action
     * (received, full return, zero completion) asks for the attestations, shift, receipt and document of the original
     * sale; 'Pokračovat' builds the decision (StartResolutionAction -> SubmitMoneyDecision), which is shown as
     * DashboardContent 24 words it and confirmed by ActionContinuation label 7 (TerminalResolutionRunner). A decision
     * without the manager's proof goes to [onProofChange]; once verified ([moneyProof]) it is confirmed again.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun terminalResolutionContent(
        organizationId: String, bookingId: String, remote: SegmentTerminalResolutionRemote, moneyProof: SegmentMoneyProof?,
        onProofChange: M5.f_2, onSubmit: M5.a_2, modifier: Any?, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        val scope = rememberCoroutineScope()
        val android = LocalContext.current
        val context = remember(bookingId) { mutableStateOf<SegmentTerminalResolutionContext?>(null) }
        val loading = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val busy = remember { mutableStateOf(false) }
        val message = remember(bookingId) { mutableStateOf("") }
        val confirming = remember(bookingId) { mutableStateOf<String?>(null) }
        val decision = remember(bookingId) { mutableStateOf<Any?>(null) }
        val attachment = remember(bookingId) { mutableStateOf("") }
        val sent = remember(bookingId) { mutableStateOf("{}") }
        val refused = remember(bookingId) { mutableStateOf(false) }
        val kind = remember(bookingId) { mutableStateOf<String?>(null) }
        val values = remember(bookingId) { mutableStateOf<Any?>(emptyMap<String, Any?>()) }
        val formError = remember(bookingId) { mutableStateOf<Any?>(null) }
        val submitting = remember(bookingId) { mutableStateOf<Any?>(false) }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) attachment.value = uri.toString() }
        LaunchedEffect(bookingId) { PreviewMapper.applyTerminalResolution(scope, loading, error, remote, organizationId, bookingId, context) }
        Column(Modifier.fillMaxWidth()) {
            Text("Rezervace z terminálu $bookingId", style = MaterialTheme.typography.titleMedium)
            if (loading.value) Text("Načítám…")
            error.value?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            message.value.takeIf { it.isNotBlank() }?.let { Text(it) }
            val loaded = context.value
            if (loaded != null) {
                val summary = loaded.summary
                Text("${summary.eventName} · ${summary.routeLabel} · ${summary.departureAt}")
                Text("Celkem ${summary.totalCzk} · ${summary.state}" + (summary.receiptNumber?.let { " · účtenka $it" } ?: ""))
                Text("Platba: ${loaded.source.paymentMethod}, nepotvrzeno ${BigDecimal(loaded.source.outstandingObservedMinor).movePointLeft(2).toPlainString()} Kč")
                for (action in loaded.actions) {
                    OutlinedButton(onClick = {
                        kind.value = action.kind
                        formError.value = null
                        decision.value = if (action.kind == "fulfill") JsonObject().apply { addProperty("action", "fulfill") } else null
                    }) { Text(action.label) }
                }
            }
            val chosen = kind.value
            if (loaded != null && chosen != null && chosen != "fulfill" && loaded.actions.any { it.kind == chosen } && decision.value == null && confirming.value.isNullOrBlank()) {
                val zero = chosen == "zero_complete"
                for (attestation in if (zero) loaded.zeroAttestations else loaded.attestations) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(values.fieldValue(attestation.name) == "true", { values.setResolutionField(attestation.name, it.toString()) })
                        Text(attestation.label)
                    }
                }
                if (!zero) {
                    for (shift in loaded.shifts) {
                        FilterChip(values.fieldValue("shift_id") == shift.id, { values.setResolutionField("shift_id", shift.id) },
                            { Text("Směna ${shift.operatorId} od ${shift.openedAt}") })
                    }
                    val fields = listOf(if (chosen == "received") "received_at" to "Přijato (čas)" else "returned_at" to "Vráceno (čas)",
                        "receipt_business_date" to "Obchodní den účtenky", "receipt_sequence" to "Pořadí účtenky", "document_reference" to "Číslo dokladu")
                    for ((key, label) in fields) {
                        OutlinedTextField(values.fieldValue(key), { values.setResolutionField(key, it) }, label = { Text(label) })
                    }
                    OutlinedButton(onClick = { picker.launch(arrayOf("*/*")) }) { Text(if (attachment.value.isBlank()) "Přiložit doklad" else "Doklad přiložen") }
                }
                OutlinedTextField(values.fieldValue("reason"), { values.setResolutionField("reason", it) }, label = { Text("Důvod") })
                (formError.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(enabled = submitting.value != true, onClick = {
                    StartResolutionAction(scope, v0.V_2.of<Any?>(submitting), v0.V_2.of<Any?>(formError), zero, loaded, zero, android,
                        v0.V_2.of<Any?>(attachment), v0.V_2.of<Any?>(values), chosen, decisionAmount(chosen, loaded), v0.V_2.of<Any?>(decision)).a()
                }) { Text("Pokračovat") }
            }
            val pending = decision.value as JsonObject? ?: confirming.value?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
            if (pending != null) {
                val payload = pending.getAsJsonObject("payload")
                Text(if (payload == null) "Obnovit pouze původní místa a vydat původní jízdenky? Nová platba ani účtenka nevznikne." else
                    (loaded?.actions?.firstOrNull { it.kind == payload.get("kind").asString }?.label ?: "Původní doložené rozhodnutí") + "\n" +
                        BigDecimal(payload.get("amount_minor").asLong).movePointLeft(2).toPlainString() +
                        " Kč\nTlačítko zaznamená skutečnost z podkladu; nezadává novou platbu ani vrácení.")
                Row {
                    Button(enabled = !busy.value, onClick = {
                        ActionContinuation({ c, m, p -> onProofChange.e(c, m, p) }, scope, pending, android, moneyProof, remote, bookingId, organizationId,
                            confirming as MutableState<Any?>, decision, busy as MutableState<Any?>, error as MutableState<Any?>, context as MutableState<Any?>,
                            attachment as MutableState<Any?>, message as MutableState<Any?>, sent as MutableState<Any?>, refused as MutableState<Any?>).invoke()
                    }) { Text("Potvrdit") }
                    TextButton(onClick = { decision.value = null; confirming.value = null }) { Text("Zrušit") }
                }
            }
            TextButton(onClick = { onSubmit.a() }) { Text("Zavřít") }
        }
    }
}

/**
 * The dispatcher console: the SegmentActionScreen's top bar (mode 2) over the terminal booking being
 * resolved (mode 1; [recordId], the booking a notification targets, or one typed in 'Otevřít rezervaci'), else
 * [rest] (the console's other content) below the booking field.
 */
@Composable
internal fun DispatcherConsole(application: M131Application, onBack: (() -> Unit)?, recordId: String?, rest: @Composable () -> Unit) {
    val organizations: List<OrganizationEntity> by application.repository.localOrganizations().collectAsState(emptyList())
    val organization = organizations.firstOrNull { it.isDispatcher || it.isManager }
    val scope = rememberCoroutineScope()
    val s = remember { List(13) { mutableStateOf<Any?>(null) } }
    val (selectedCode, proof, inputText, flag, error) = s
    val (reservation, pendingSelection, draft, warning, dialog) = s.subList(5, 10)
    val (loading, result, typed) = s.subList(10, 13)
    LaunchedEffect(recordId) { inputText.value = recordId }
    val dataHolder = androidx.compose.runtime.saveable.rememberSaveableStateHolder()
    val launcher = remember { PublicGalleryJobLauncher() }
    val held = remember { listOf(mutableStateOf<Any?>(dataHolder), mutableStateOf<Any?>("Dispečink"), mutableStateOf<Any?>(launcher)) }
    Column(Modifier.fillMaxWidth()) {
        if (organization == null) return@Column Text("Načítám…")
        SegmentActionScreen(selectedCode, proof, M5.a_2 { onBack?.invoke(); Unit }, inputText, flag, error, reservation, organization, scope,
            application, organization.id, pendingSelection, draft, warning, dialog, loading, result, held[0], held[1], held[2])
            .invoke(androidx.compose.runtime.currentComposer, 0)
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            // The booking's panel scrolls (the rides list below the field is a lazy list of its own).
            if (inputText.value != null) Column(Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState())) {
                SegmentActionScreen(organization, application.repository.segmentTerminalResolutionRemote(), proof, warning, inputText, dataHolder,
                    organization.id, flag, launcher, scope, application, error, "Dispečink", dialog, pendingSelection, draft, warning, dialog,
                    loading, result).invoke(androidx.compose.runtime.currentComposer, 0)
            } else {
                // 'Otevřít rezervaci' is the SegmentTerminalLoadAction: the booking opens once its context loads.
                val remote = remember { application.repository.segmentTerminalResolutionRemote() }
                val terminal = remember { mutableStateOf<SegmentTerminalResolutionRemote?>(null) }
                val opening = remember { mutableStateOf<Set<String>>(emptySet()) }
                val openError = remember { mutableStateOf<String?>(null) }
                LaunchedEffect(terminal.value) { if (terminal.value != null) inputText.value = (typed.value as String).trim() }
                OutlinedTextField(typed.value as String? ?: "", { typed.value = it }, label = { Text("Rezervace z terminálu") })
                openError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(enabled = !(typed.value as String?).isNullOrBlank() && opening.value.isEmpty(), onClick = {
                    SegmentTerminalLoadAction(scope, terminal, opening, remote, (typed.value as String).trim(), organization.id, openError, 0).invoke()
                }) { Text("Otevřít rezervaci") }
                rest()
            }
        }
    }
}

/**
 * Opens the terminal resolution of [segmentId] (SegmentTerminalLoadAction, both kinds): while its context of
 * organisation [terminalLabel] loads, the id stands in [loadingState]; once it loads, [terminalState] holds the remote
 * the panel resolves with, else [errorState] the failure. Guess: written from its one caller, which nothing starts yet.
 */
internal fun loadTerminal(
    scope: CoroutineScope,
    terminalState: MutableState<SegmentTerminalResolutionRemote?>,
    loadingState: MutableState<Set<String>>,
    remote: SegmentTerminalResolutionRemote,
    segmentId: String,
    terminalLabel: String,
    errorState: MutableState<String?>,
) {
    if (segmentId in loadingState.value) return
    loadingState.value = loadingState.value + segmentId
    errorState.value = null
    scope.launch {
        try {
            remote.context(terminalLabel, segmentId)
            terminalState.value = remote
        } catch (failure: cz.valrator.kontrola.data.SegmentTerminalResolutionFailure) {
            errorState.value = failure.message
        } finally {
            loadingState.value = loadingState.value - segmentId
        }
    }
}
