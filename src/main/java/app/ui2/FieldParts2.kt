package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import cz.valrator.kontrola.data.InterestEntity

// Names InterestCardContent uses that stood nowhere, written from its calls.

/** A design layer row's buttons (InterestCardContent's asset row): move up, move down, delete. */
object AssetRowSlots {
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text("Nahoru") }

    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text("Dolů") }

    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = "Smazat") }
}

/** The interest card's status chip label (kind as the lambda's class gave it). */
@Suppress("UNUSED_PARAMETER")
fun SlotContent(kind: Int, entity: InterestEntity): @Composable () -> Unit = {
    Text(entity.statusLabel)
}

/** Hands the interest card's status button's status to [onStatusChange]: 3 new, 4 contacted, 5 closed. */
class StatusAction(private val onStatusChange: M5.c_2, private val kind: Int) : M5.a_2 {
    override fun a(): Any? = onStatusChange.invoke(
        when (kind) {
            3 -> "new"
            4 -> "contacted"
            else -> "closed"
        }
    )
}

/**
 * Leaves the creative studio (ScreenActions kind 2): each of the studio's states is closed, a flag set
 * false and anything else cleared, as the dialogs' dismiss buttons close theirs.
 */
fun returnFromCreativeStudio(vararg states: androidx.compose.runtime.MutableState<Any?>) {
    for (state in states) state.value = if (state.value is Boolean) false else null
}

// TicketAnswerContent's button labels and field label (written from its calls; the words are guesses).

/** The ticket layout dialog's close button (TicketAnswerContent 1). */
object LayoutButtonContents {
    val actionContent: @Composable RowScope.() -> Unit = { Text("Zavřít") }
}

/** The number field above the 1 to 4 choice (TicketAnswerContent 2). */
object NumberFieldLabels {
    val label: @Composable () -> Unit = { Text("Počet") }
}

/** The close button shown once a value is set (TicketAnswerContent 3). */
object ValueButtonContents {
    val actionContent: @Composable RowScope.() -> Unit = { Text("Zavřít") }
}

// StudioActionLambda's kinds 0 and 2, written from its calls.

/** The creation draft a route section shows (the same state ProjectListItemContent hands its route section). */
typealias DraftRecord = CreationRouteState

/**
 * A creation draft's route section (ProjectListItemContent kind 0, StudioActionLambda kind 0): its error and notice,
 * then by page. On the route form (FORM) the route card (ScreenContentLambda17 kind 0), with the steps the
 * caller hands in: discarding the edits ([onRoute]), the network ([onNetwork]), the current data set ([onDataset]),
 * completing the route ([onComplete]) and opening the completed one ([onOpen]); its preview and draft save go through
 * CreationRouteController. On the review: its changes and pending nodes, completing it ([onComplete], while its
 * review can be applied) and the route form opened (RouteFormSaver).
 */
@Suppress("UNUSED_PARAMETER")
fun StudioScreens.renderRouteSection(
    route: DraftRecord, client: ApiClient, onRoute: () -> Any?, onDataset: () -> Unit, onNetwork: (Any?) -> Unit,
    onComplete: () -> Unit, onOpen: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
) = composeIn(composer) {
    val store = client.accountRepository
    androidx.compose.foundation.layout.Column {
        route.error?.let { Text(it, color = androidx.compose.material3.MaterialTheme.colorScheme.error) }
        route.notice?.let { Text(it) }
        if (route.page == StationType.FORM) {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val controller = androidx.compose.runtime.remember(store) { CreationRouteController(scope, store) }
            D0.i(ScreenContentLambda17(route, onRoute, onNetwork, store, controller, onComplete, onOpen, onDataset), true, 1209940720)
                .invoke(Unit, androidx.compose.runtime.currentComposer, 0)
        } else {
            route.review?.let { review ->
                review.changes.forEach { Text("${it.label}: ${it.before.ifEmpty { "—" }} → ${it.proposed}") }
                review.pending.forEach { MessageText(it.message) }
                if (review.completed) Text("Trasa odpovídá konceptu.")
            }
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.Button(onClick = onComplete, enabled = route.review?.canApply == true && !route.busy) { Text("Dokončit") }
                androidx.compose.material3.OutlinedButton(onClick = { client.publishEvent { it.runWithLoading { RouteFormSaver(it, false) } } }, enabled = !route.busy) { Text("Upravit trasu") }
            }
        }
    }
}

/**
 * The manager's verification of a money decision (StudioActionLambda kind 2): the manager's password and one-time
 * code go to [remote] for [purpose] on device [deviceId]; a verified answer is handed to [onVerified] as the proof.
 */
@Suppress("UNUSED_PARAMETER")
fun PreviewMapper.mapSegmentMoney(
    organizationId: String, purpose: String, deviceId: String, remote: cz.valrator.kontrola.data.SegmentMoneyRemote,
    onVerified: (Any?) -> Unit, onDismiss: () -> Unit, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int,
) = composeIn(composer) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val password = androidx.compose.runtime.remember(purpose) { androidx.compose.runtime.mutableStateOf("") }
    val code = androidx.compose.runtime.remember(purpose) { androidx.compose.runtime.mutableStateOf("") }
    val refusal = androidx.compose.runtime.remember(purpose) { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val sending = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss, modifier = modifier,
        title = { Text("Ověření správce") },
        text = {
            androidx.compose.foundation.layout.Column {
                Text(refusal.value ?: purpose)
                androidx.compose.material3.OutlinedTextField(password.value, { password.value = it }, label = { Text("Heslo správce") },
                    visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation())
                androidx.compose.material3.OutlinedTextField(code.value, { code.value = it }, label = { Text("Jednorázový kód") })
            }
        },
        confirmButton = {
            androidx.compose.material3.Button(enabled = !sending.value, onClick = {
                sending.value = true
                scope.launch {
                    try {
                        val answer = remote.authorize(organizationId, purpose, deviceId, password.value, code.value)
                        if (answer.status == "verified") onVerified(cz.valrator.kontrola.data.SegmentMoneyProof(purpose, answer.proofId!!, deviceId))
                        else refusal.value = "Ověření nebylo potvrzeno (${answer.status})."
                    } catch (error: cz.valrator.kontrola.data.SegmentMoneyAuthorizationError) {
                        refusal.value = error.message
                    } finally {
                        sending.value = false
                    }
                }
            }) { Text("Ověřit") }
        },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("Zrušit") } },
    )
}
