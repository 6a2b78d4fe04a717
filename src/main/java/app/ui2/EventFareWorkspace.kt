package app.ui2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import v0.V_2

/** The marker ManagedEventRides puts in its editing state while the event's fares are open. */
internal object EventFareWorkspaceRequest

/**
 * The event's working price list (the FareWorkspace): loaded by loadWorkspace
 * (GET O/managed-events/{e}/fare-workspace/) and applyWizardState, edited in FareWorkspaceSections,
 * whose draft save, review and publication ("Publikovat ceny", PublishPricesLambda) go through
 * UpdateWorkspace (POST …/fare-workspace/), whose answer is loaded again.
 */
@Composable
internal fun EventFareWorkspace(application: M131Application, organizationId: String, event: ManagedEventDto, onBack: () -> Unit) {
    val workspace = remember(event.id) { FareWorkspace() }
    val loaded = remember(event.id) { mutableStateOf(false) }
    val repository = application.repository.fareWorkshop
    suspend fun run(block: suspend () -> Unit) {
        workspace.busyState.value = true
        workspace.errorMessageState.value = null
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            workspace.errorMessageState.value = if (e is IllegalArgumentException) e.message else ErrorMessages.describe(e)
        } finally {
            workspace.busyState.value = false
        }
    }
    LaunchedEffect(event.id) {
        run {
            AiSettingsScreens.applyWizardState(workspace, false, loadWorkspace(repository, organizationId, event.id, null) as JsonObject, false)
            loaded.value = true
        }
    }
    RouteScreenFrame("Jízdné · ${event.title}", onBack, scrolls = true) {
        workspace.statusMessageState.value?.let { Text(it) }
        workspace.errorMessageState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (!loaded.value) return@RouteScreenFrame
        if (event.canEditEvent) FareWorkspaceSections(application, organizationId, workspace, false) { UpdateWorkspace(repository, organizationId, event.id, it) as JsonObject }
        JsonHelper.objectAt(workspace.data(), "published").get("revision")?.let { Text("Zveřejněný ceník: verze ${it.asLong}") }
    }
}

/**
 * The editable parts of a working price list [workspace] (the event's, or the wizard's pricing step
 * when [inWizard]): the WorkspaceLambda's header (kind 0), the numbered sections in the
 * header's order (SectionsContent 1 prices and fares, 3 passengers, WorkspaceLambda 2 the return
 * trip, SectionsContent 5 add-ons, 7 final prices and the trial purchase) and the seat categories'
 * rules (WorkspaceLambda 3); the menu (MenuAndTopBarContent: save the draft, review, the organisation's default tariff
 * of [organizationId]) and "Publikovat ceny" (LoadAction kind 2) run over [post].
 */
@Composable
internal fun FareWorkspaceSections(
    application: M131Application, organizationId: String, workspace: FareWorkspace, inWizard: Boolean, post: suspend (JsonObject) -> JsonObject,
) {
    val priceCheck = remember(workspace) { mutableStateOf(false) }
    val menuOpen = remember(workspace) { mutableStateOf(false) }
    val defaultsOpen = remember(workspace) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val call = EventFareCall(post)
    val ignored = object : app.functions.ValueCallback2 { override fun invoke(p1: Any?): Any? = Unit }
    val sections = { kind: Int -> SectionsContent(kind, ignored as (Any) -> Unit, call as (Any, kotlin.coroutines.Continuation<Unit>) -> Any, scope, listState, workspace, inWizard) }
    WorkspaceLambda(workspace, 0)(null, currentComposer, 0)
    sections(1)(Unit, v0.n_2.of(currentComposer), 0)
    sections(3)(Unit, v0.n_2.of(currentComposer), 0)
    WorkspaceLambda(workspace, 2)(null, currentComposer, 0)
    WorkspaceLambda(workspace, 3)(null, currentComposer, 0)
    sections(5)(Unit, v0.n_2.of(currentComposer), 0)
    sections(7)(Unit, v0.n_2.of(currentComposer), 0)
    MenuAndTopBarContent(menuOpen, workspace, ignored, scope, null, inWizard, call, defaultsOpen)(Unit, currentComposer, 0)
    if (defaultsOpen.value) {
        FareWorkspaceDefaults(application, organizationId)
        OutlinedButton(onClick = { defaultsOpen.value = false }) { Text("Zavřít výchozí tarif") }
    }
    if (!priceCheck.value) {
        Button(onClick = { priceCheck.value = true }, enabled = !workspace.isBusy()) { Text("Publikovat ceny") }
    } else {
        PriceCheck(workspace, { priceCheck.value = false }) { LoadAction(V_2.of<Any?>(priceCheck), call, workspace, inWizard, ignored, scope, null, 2).a() }
    }
}

/**
 * The price check before a publication (FareComposables.showPriceCheck): the review's lines (each
 * category's rate per km and minimum fare) and its publication errors; [onConfirm] gets the review.
 */
@Composable
internal fun PriceCheck(workspace: FareWorkspace, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?) {
    val review = workspace.reviewState.value
    if (review == null) Text("Ceny ještě nejsou zkontrolované.")
    for (line in review?.let { JsonHelper.objectsAt(it, "lines") }.orEmpty()) {
        Text("${JsonHelper.stringAt(line, "name", "")}: ${JsonHelper.stringAt(line, "price_per_km", "")} Kč/km, nejméně ${JsonHelper.stringAt(line, "minimum_fare", "")} Kč")
    }
    for (error in review?.let { JsonHelper.objectsAt(it, "publication_errors") }.orEmpty()) {
        Text(JsonHelper.stringAt(error, "message", ""), color = MaterialTheme.colorScheme.error)
    }
    Button(onClick = { onConfirm(review) }, enabled = !workspace.isBusy()) { Text("Potvrdit publikování") }
    OutlinedButton(onClick = { onDismiss() }) { Text("Zrušit") }
}

/**
 * The return trip's mode (rules.return_mode): none, a free return or a return on a given ride, as the
 * trial purchase offers return products ("Volný návrat", "Konkrétní návrat"). Guess: the modes' ids.
 */
@Composable
internal fun ReturnMode(workspace: FareWorkspace) = ChoiceRow(
    title = "Návrat",
    selected = findStringOr(workspace.body(), listOf("rules", "return_mode"), "none"),
    options = listOf("none" to "Bez zpáteční cesty", "free" to "Volný návrat", "fixed" to "Konkrétní návrat"),
    onSelected = { workspace.update(listOf("rules", "return_mode"), com.google.gson.JsonPrimitive(it)) },
    enabled = !workspace.isBusy(),
)

/** The workspace's POST as the suspend call (M5.e) that LoadAction hands to the review and the publication. */
internal class EventFareCall(private val call: suspend (JsonObject) -> JsonObject) : app.functions.Function2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (call as (Any?, Any?) -> Any?)(p1, p2)
}
