package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application

// The regular line's price list (its fares), as the scaffold FormFieldContentLambda
// lays it out: the pieces it names and that exist nowhere, written from its calls, and the entry
// that opens it from the open line ("Ceník", the label TertiaryTokens.displaySmall).

/** The fare screen's state as the scaffold's pieces read it: the store's state flow held in a state. */
@Suppress("UNCHECKED_CAST")
private fun fareStateOf(state: MutableState<*>) = state as MutableState<RegularFareState>

/**
 * The price list of the line [lineId] of [organizationId]: its view model made by ActionHandler2 kind 9,
 * the first load (RoutePreloadAction 1: ActivateCoroutine, the store's guarded LoadRegularFaresCoroutine) and the scaffold FormFieldContentLambda (kind 1)
 * with the store's state, [onClose] as its back action and the question state of its dialog.
 */
@Composable
internal fun RegularLineFares(application: M131Application, organizationId: String, lineId: String, onClose: () -> Unit) {
    val viewModel = remember(organizationId, lineId) { ActionHandler2(application, organizationId, lineId, 9).invoke(null) as RegularFareViewModel }
    val fareState = remember(viewModel) { mutableStateOf(viewModel.remoteSource.state.value) }
    val question = remember(viewModel) { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) { viewModel.remoteSource.state.collect { fareState.value = it } }
    LaunchedEffect(viewModel) { RoutePreloadAction(viewModel, 1).a() }
    val back = remember(onClose) { object : M5.a_2 { override fun a(): Any = onClose() } }
    // The scaffold reads the composer under its minified name.
    FormFieldContentLambda(v0.V_2.of<Any?>(fareState), viewModel.remoteSource, back, v0.V_2.of<Any?>(question), viewModel, 1).invoke(v0.n_2.of(currentComposer), 0)
}

/** The price list's back button (the icon DialogContentLambda CANCEL_ACTION); closes through [onCancel] unless a request runs. */
internal class ComposeSlot2 private constructor(private val body: @Composable () -> Unit) : (Composer, Int) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(onCancel: M5.a_2, store: RegularFareStore, fareState: MutableState<*>, message: MutableState<*>) : this({
        IconButton(onClick = { onCancel.a() }, enabled = !fareStateOf(fareState).value.busy) { TertiaryTokens.headlineMedium.invoke(currentComposer, 0) }
    })

    /** Kind 21, the ticket layout editor's error dialog button: the error [errorState] holds is cleared and the editor left through [onBack]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(error: String, onBack: M5.a_2, viewModel: TicketLayoutViewModel, errorState: MutableState<*>, kind: Int) : this({
        TextButton(onClick = { (errorState as MutableState<Any?>).value = null; onBack.a() }) { Text("Zpět") }
    })

    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, body)
}

/**
 * The price list's top-bar action (kind 18): 'Obnovit ceník' (the icon
 * RESTORE_PRICE_LIST_ACTION) drops the edited form through ViewActionDispatcher 15, which asks
 * first ([message] "reload") while the form holds unsaved changes.
 */
internal class AdminScreenContent(
    private val fareState: MutableState<*>,
    private val viewModel: RegularFareViewModel,
    private val message: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) {
        IconButton(onClick = ViewActionDispatcher(15, viewModel, message, fareState), enabled = !fareStateOf(fareState).value.busy) {
            TertiaryTokens.headlineSmall.invoke(currentComposer, 0)
        }
    }
}

/** Clears [state] (kind 7: the dialog's question, which closes it). */
internal class StateCallbackLambda(@Suppress("unused") private val kind: Int, private val state: MutableState<*>) : M5.a_2 {
    override fun a(): Any {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = null
        return Unit
    }
}

/**
 * The price list's body (the scaffold's content): the notices and errors, the denial or 'Zrušit'
 * (ServerDeniedSection), the line's prices (a click opens one in the form; with unsaved changes the
 * store keeps the form and [message] asks "select"), 'Přidat cenu', 'Načíst ceník' (RoutePreloadAction
 * 0: the catalog again, the form kept) and, for an opened price, its form: name, price, train,
 * ticket template, active; 'Uložit cenu' runs the saveRegularFare and 'Vyřadit cenu'
 * RemoveRegularFareJob, both through the store's execute (busy, errors, field errors).
 */
internal class ContentSlotLambda(
    private val fareState: MutableState<*>,
    private val viewModel: RegularFareViewModel,
    private val store: RegularFareStore,
    @Suppress("unused") private val onCancel: M5.a_2,
    private val message: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composeIn(composer) {
        val state = fareStateOf(fareState).value
        val catalog = state.catalog
        val form = state.form
        fun open(fareId: String?) {
            if (state.isDirty) (message as MutableState<Any?>).value = "select" else store.selectFare(fareId)
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                // The line's title, its saved revision and why it is read-only: the FareListContent (kind 0).
                catalog?.let { FareListContent(it, 0)(this, v0.n_2.of(currentComposer), 0) }
                state.notice?.let { Text(it, color = SuccessColor) }
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { RoutePreloadAction(viewModel, 0).a() }, enabled = !state.busy) { TertiaryTokens.titleSmall.invoke(this, currentComposer, 0) }
                    if (state.canEditCatalog) OutlinedButton(onClick = { open(null) }) { TertiaryTokens.bodyLarge.invoke(this, currentComposer, 0) }
                }
            }
            if (catalog != null && catalog.results.isEmpty()) item { TertiaryTokens.bodyMedium.invoke(this, currentComposer, 0) }
            items(catalog?.results.orEmpty(), key = { it.id }) { fare ->
                Column(Modifier.fillMaxWidth().clickable(enabled = !state.busy) { open(fare.id) }.padding(vertical = 4.dp)) {
                    Text("${fare.name} · ${fare.price} Kč")
                    Text("${fare.trainLabel} · ${fare.templateName}" + if (fare.isActive) "" else " · vyřazená", style = MaterialTheme.typography.bodySmall)
                }
            }
            if (form != null && catalog != null) item {
                TertiaryTokens.titleLarge.invoke(this, currentComposer, 0)
                FareForm(form, catalog, state, store)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { viewModel.launchAction { execute { saveRegularFare() } } }, enabled = state.canEditCatalog) { TertiaryTokens.labelMedium.invoke(this, currentComposer, 0) }
                    if (form.original?.isActive == true) {
                        OutlinedButton(onClick = { viewModel.launchAction { execute { RemoveRegularFareJob(this).run() } } }, enabled = state.canEditCatalog) { Text("Vyřadit cenu") }
                    }
                }
            }
            ServerDeniedSection(viewModel, fareStateOf(fareState))?.invoke(this)
        }
    }
}

/** The opened price's fields; each edit goes into the store's form (RegularFareStore.updateSelected). */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun FareForm(form: RegularFareDraft, catalog: cz.valrator.kontrola.data.RegularFareListDto, state: RegularFareState, store: RegularFareStore) {
    val enabled = state.canEditCatalog
    fun label(field: String, fallback: String) = catalog.fields?.get(field)?.label ?: fallback
    @Composable
    fun fieldError(field: String) = state.fieldErrors[field]?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    OutlinedTextField(form.name, { text -> store.updateSelected { it.copy(name = text) } }, Modifier.fillMaxWidth(), enabled, label = { FareLabelContent(catalog, 0).invoke(v0.n_2.of(currentComposer), 0) }, singleLine = true)
    fieldError("name")
    OutlinedTextField(form.price, { text -> store.updateSelected { it.copy(price = text) } }, Modifier.fillMaxWidth(), enabled, label = { FareLabelContent(catalog, 1).invoke(v0.n_2.of(currentComposer), 0) }, singleLine = true)
    fieldError("price")
    Text(label("train", "Spoj"))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(form.trainId == null, { store.updateSelected { it.copy(trainId = null) } }, { Text("Všechny spoje") }, enabled = enabled)
        catalog.trains.forEach { train -> FilterChip(form.trainId == train.id, { store.updateSelected { it.copy(trainId = train.id) } }, { Text(train.label) }, enabled = enabled) }
    }
    Text(label("template", "Šablona jízdenky"))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        catalog.templates.forEach { template -> FilterChip(form.templateId == template.id, { store.updateSelected { it.copy(templateId = template.id) } }, { Text(template.name) }, enabled = enabled) }
    }
    fieldError("template")
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(form.active, { checked -> store.updateSelected { it.copy(active = checked) } }, enabled = enabled)
        Text(label("is_active", "Nabízet"))
    }
}
