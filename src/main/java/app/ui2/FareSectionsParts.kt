package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

// The fare workspace's numbered sections that SectionsContent shows under their titles, written from
// its calls: each shows the workspace's part and hands its buttons to the callback it is passed.

/**
 * 1 · Prices and fares: the PriceSection (its header's button is [onPrepare], RequestLaunchAction 0,
 * prepare_components; the rates, or with price components the common settings) and each price component
 * (rules.price_components) in the FareComponentPanel.
 */
fun FareSettingsScreen(workspace: FareWorkspace, onPrepare: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        FarePricingSections.PriceSection(workspace, onPrepare)
        val components = JsonHelper.objectsAt(workspace.rules(), "price_components")
        components.forEachIndexed { index, component ->
            key(stringField(component, "id", "")) { PriceComponentPanel(workspace, components, index) }
        }
    }
}

/**
 * The price component at [index] of [components] in its FareComponentPanel: an edit is merged into the
 * component (StudioLambda 20; a new kind through RuleKindAction), its removal is ActionTask 15, a move
 * swaps it with its neighbour. Its coverage, directions and section settings stand in the component.
 */
@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.layout.ColumnScope.PriceComponentPanel(workspace: FareWorkspace, components: List<JsonObject>, index: Int) {
    val component = components[index]
    val id = stringField(component, "id", "")
    val coverage = stringField(component, "coverage", "")
    val onChange = { change: Map<String, Any?> ->
        val kind = change["kind"] as String?
        app.ui.actions.StudioLambda(20, workspace, component).invoke(
            if (kind != null) RuleKindAction(kind, coverage, workspace) else { current: JsonObject -> mergeChange(current, change) },
        )
        Unit
    }
    val onMove = { step: Int ->
        val moved = components.toMutableList()
        java.util.Collections.swap(moved, index, index + step)
        workspace.applyRulesAndPrices(moved)
    }
    FareComponentPanel(
        component, workspace, id, onChange, coverage, component, stringField(component, "kind", "mileage"), workspace,
        objectField(component, "sections"), { ActionTask(components, component, workspace, 15).invoke() },
        JsonHelper.objectsAt(workspace.data(), "coverage_options"), JsonHelper.stringsAt(component, "directions"),
        components.none { it !== component && stringField(it, "coverage", "") == "whole_event" }, index, onMove, components.size,
    )(this)
}

/** Puts [change] into [target]: a map goes into the object under its key, any other value replaces it. */
private fun mergeChange(target: JsonObject, change: Map<*, *>) {
    for ((key, value) in change) {
        if (value is Map<*, *>) mergeChange(target.get(key as String) as? JsonObject ?: JsonObject().also { target.add(key, it) }, value)
        else target.add(key as String, com.google.gson.Gson().toJsonTree(value))
    }
}

/**
 * 2 · Passengers and entitlements: each chosen category (rules.category_ids, in their order) with its moves up and down
 * and its removal (the ServiceRemovalAction 0/1/2: FareWorkspace.moveCategory, setCategoryEnabled off,
 * which keeps the category's settings) and its pricing (the CategoryPricingFields); the organisation's
 * categories offered, each with its switch (the SwitchLambda 7: setCategoryEnabled, its settings back from
 * a removal); a removed category the organisation does not offer (a new one of the event's) chosen and taken back (the
 * SearchInputAction 0); a new category's name, description and ticket type, kept as the pending category
 * (pendingUi "category", PrefillCallback 6/7/8), go to [onCommand] (SectionsListLambda) as "create_category" through
 * the W2.ActionLambda (kind 9).
 * Guesses: the labels of the moves, the offered categories and the new category.
 */
fun CategoryStep(workspace: FareWorkspace, onCommand: (Any?, Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        val ids = workspace.categoryIds()
        val enabled = !workspace.isBusy()
        ids.forEachIndexed { index, id ->
            Text(categoryLabel(id, workspace))
            androidx.compose.foundation.layout.Row {
                OutlinedButton(onClick = { ServiceRemovalAction(workspace, id, 0).a() }, enabled = enabled && index > 0) { Text("Výš") }
                OutlinedButton(onClick = { ServiceRemovalAction(workspace, id, 1).a() }, enabled = enabled && index < ids.size - 1) { Text("Níž") }
                OutlinedButton(onClick = { ServiceRemovalAction(workspace, id, 2).a() }, enabled = enabled) { Text("Odebrat kategorii") }
            }
            CategoryPricingFields(null, workspace, id)
        }
        val offered = JsonHelper.objectsAt(workspace.data(), "categories").map { stringOf(it, "id", "") }
        for (id in offered) {
            LabeledToggleRow("Nabízet kategorii ${categoryLabel(id, workspace)}", id in ids, enabled, "fare-category-offered-$id") { checked ->
                SwitchLambda(ids, id, { change: () -> Unit -> change() }, workspace).invoke(checked)
            }
        }
        val removed = workspace.removedCategories.keys.filter { it !in ids && it !in offered }
        if (removed.isNotEmpty()) {
            val chosen = androidx.compose.runtime.remember(workspace) { androidx.compose.runtime.mutableStateOf("") }
            ChoiceField("Odebraná kategorie", chosen.value, removed.map { it to removedName(workspace, it) }, enabled) { chosen.value = it }
            OutlinedButton(onClick = { SearchInputAction(workspace, v0.V_2.of<Any?>(chosen)).a() }, enabled = enabled && chosen.value in removed) { Text("Vrátit kategorii") }
        }
        val pending = objectOf(workspace.pendingUi(), "category")
        val name = stringOf(pending, "name", "")
        val description = stringOf(pending, "description", "")
        val typeId = stringOf(pending, "typeId", "")
        labeledTextField("Název nové kategorie", name, !workspace.isBusy(), testTag = "fare-new-category-name", onValueChange = PrefillCallback(workspace, 6))
        labeledTextField("Popis nové kategorie", description, !workspace.isBusy(), onValueChange = PrefillCallback(workspace, 7))
        labeledTextField("Typ jízdenky nové kategorie (číslo)", typeId, !workspace.isBusy(), true, onValueChange = PrefillCallback(workspace, 8))
        val invoker = object : M5.Function2 { override fun invoke(action: Any?, request: Any?): Any? = onCommand(action, request) }
        OutlinedButton(onClick = { W2.ActionLambda(invoker, name, description, typeId, 9).invoke2() }, enabled = !workspace.isBusy() && name.isNotBlank()) { Text("Přidat kategorii") }
    }
}

/** The name of the removed category [id] as its settings stood when it was removed (FareWorkspace.removedCategories), else its id. */
private fun removedName(workspace: FareWorkspace, id: String): String =
    findStringOr(workspace.removedCategories[id] ?: JsonObject(), listOf("rules", "category_settings", id, "name"), "").ifBlank { id }

/**
 * 4 · Add-ons: each service's fields (the ServiceEditorFields); a new add-on's name and uses, kept as the
 * pending service (pendingUi "service", PrefillCallback 9/10), go to [onCommand] (SectionsListLambda) as "create_service" through the
 * CreateServiceAction (kind 1). Guess: the new add-on's labels.
 */
fun ServicesSection(workspace: FareWorkspace, onCommand: (Any?, Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        for (service in objectList(workspace.serviceConfig(), "services")) {
            ServiceEditorFields(service, workspace, stringOf(service, "service_id", ""))
        }
        val pending = objectOf(workspace.pendingUi(), "service")
        val name = stringOf(pending, "name", "")
        val uses = stringOf(pending, "uses", "1")
        labeledTextField("Název nového doplňku", name, !workspace.isBusy(), testTag = "fare-new-service-name", onValueChange = PrefillCallback(workspace, 9))
        labeledTextField("Počet použití nového doplňku", uses, !workspace.isBusy(), true, onValueChange = PrefillCallback(workspace, 10))
        val invoker = object : M5.e { override fun invoke(action: Any?, request: Any?): Any? = onCommand(action, request) }
        OutlinedButton(onClick = { CreateServiceAction(invoker, name, uses, 1).a() }, enabled = !workspace.isBusy() && name.isNotBlank()) { Text("Přidat doplněk") }
    }
}

/**
 * 5 · Final prices and the trial purchase: the review's state, "Zkontrolovat ceny" ([onReview], ReviewFunction),
 * the preview's price table (PriceTable) and the trial purchase (TrialPurchase; [onRun], TrialOccurrenceUpdate, runs it).
 */
fun AddonsSection(workspace: FareWorkspace, onReview: () -> Unit, onRun: (Any?) -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Column {
        Text(if (workspace.reviewState.value != null) "Ceny jsou zkontrolované." else "Ceny zatím nejsou zkontrolované.")
        Button(onClick = onReview, enabled = !workspace.isBusy()) { Text("Zkontrolovat ceny") }
        workspace.previewState.value?.let { PriceTable(workspace, it) }
        TrialPurchase(workspace, onRun)
    }
}

/**
 * The trial purchase of the trial's occurrence on its fare catalogue (the occurrence's `fare`, a PublicFareCatalogDto,
 * as the app's rides carry theirs) in the WorkspaceDetailsContent, over the trial's state (its lines, channel
 * and confirmation, see [storeTrial]), whose lines the FareCatalogSyncCoroutine fits to the catalogue
 * (one line of its first category when none is kept). Nothing without a trial occurrence or a catalogue.
 * Guess: the catalogue's key, the channel's default "presale" (the first the channel picker offers).
 */
@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.layout.ColumnScope.TrialPurchase(workspace: FareWorkspace, onRun: (Any?) -> Unit) {
    val occurrence = workspace.trialOccurrenceId() ?: return
    val catalogJson = JsonHelper.objectsAt(workspace.data(), "occurrences")
        .firstOrNull { it.get("id")?.asLong == occurrence }?.get("fare") as? JsonObject ?: return
    val catalog = androidx.compose.runtime.remember(catalogJson) { com.google.gson.Gson().fromJson(catalogJson, cz.valrator.kontrola.data.PublicFareCatalogDto::class.java) }
    val trial = workspace.trialUiState.value
    val lines: List<NativeFareLine> = (trial.get("lines") as? com.google.gson.JsonArray)?.let {
        com.google.gson.Gson().fromJson(it, object : com.google.gson.reflect.TypeToken<List<NativeFareLine>>() {}.type)
    } ?: emptyList()
    val channel = stringField(trial, "channel", "presale")
    val confirmed = trial.get("confirmed")?.asBoolean == true
    androidx.compose.runtime.LaunchedEffect(catalog, occurrence) {
        @Suppress("UNCHECKED_CAST")
        (FareCatalogSyncCoroutine(catalog, lines, false, channel, confirmed, workspace, occurrence, null) as suspend (CoroutineScope) -> Any?)(this)
    }
    if (lines.isEmpty()) return
    val runner = object : M5.c_2 { override fun invoke(request: Any?): Any? = onRun(request) }
    WorkspaceDetailsContent(lines, workspace, runner, catalog, channel, confirmed, occurrence, false).e(this, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
}

/**
 * The server preview's price table in the FareTableContent: the route, passenger and seat chosen
 * (the first of each at the start), the route's stops, and the preview's offers for that choice.
 */
@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.layout.ColumnScope.PriceTable(workspace: FareWorkspace, preview: JsonObject) {
    val routeState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    val passengerState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    val seatState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    val routes = JsonHelper.objectsAt(preview, "routes")
    val route = routes.firstOrNull { stringField(it, "id", "") == routeState.value } ?: routes.firstOrNull() ?: return
    val passengers = JsonHelper.objectsAt(workspace.data(), "categories").filter { stringField(it, "id", "") in workspace.categoryIds() }
    val routeId = stringField(route, "id", "")
    val passengerId = passengerState.value.ifEmpty { passengers.firstOrNull()?.let { stringField(it, "id", "") }.orEmpty() }
    val offers = JsonHelper.objectsAt(preview, "offers").filter {
        stringField(it, "route_id", "") == routeId && stringField(it, "passenger_id", "") == passengerId && stringField(it, "seat_category_id", "") == seatState.value
    }
    FareTableContent(
        routeId, routes, workspace, { routeState.value = it }, passengerId, passengers, { passengerState.value = it },
        seatState.value, listOf("") + JsonHelper.objectsAt(workspace.data(), "seat_categories").map { stringField(it, "id", "") }, { seatState.value = it },
        workspace.data(), JsonHelper.objectsAt(route, "stops"), JsonObject(), ArrayList(offers), preview, {},
    )(this)
}

/**
 * AddonsSection's trial purchase run: the fare preview request it is given (RequestAction) goes as the trial's
 * selection through PurchaseTrialValidator over the workspace's submit (the same [post], result callback, scope
 * and list as ReviewFunction); the priced answer becomes the workspace's trial result.
 */
@Suppress("UNCHECKED_CAST")
class TrialOccurrenceUpdate(
    private val workspace: FareWorkspace, private val post: Function2<*, *, *>, private val onResult: Function1<*, *>,
    private val scope: CoroutineScope, private val listState: LazyListState,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        AiSettingsScreens.startSubmit(workspace, onResult, scope, listState) {
            workspace.validatePurchaseTrial(value as JsonObject, post as suspend (JsonObject) -> JsonObject)
        }
    }
}
