package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleWriteRequest
import kotlinx.coroutines.launch

/**
 * Route "fleet-braking" (FleetBrakingScreen): the fleet overview list (LazyListContent2,
 * kind 0) with its tabs: the vehicles (a click opens one to edit, for those who may manage the fleet;
 * "Přidat vozidlo" the new vehicle's form), the consists (a click opens the consist's editor) and the
 * braking (a consist's brake calculation; a stored calculation opens with its protocol). The editors and
 * the calculation run the actions (saveFleetVehicle, VehicleSaveJob, DeactivateFleetVehicleAction,
 * loadBrakeDefaults, BrakeCalculationJob, BrakeCalculationLoader).
 */
@Composable
internal fun FleetBrakingSection(application: M131Application, organizationId: String?) {
    var reload by remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf<String?>(null) }
    val vehicle = remember { mutableStateOf<FleetVehicleDto?>(null) }
    val consist = remember { mutableStateOf<FleetConsistDto?>(null) }
    // The consist in the editor: an existing one, or a new one (NEW_CONSIST).
    val editedConsist = remember { mutableStateOf<FleetConsistDto?>(null) }
    val calculation = remember { mutableStateOf<BrakeCalculationDto?>(null) }
    val adding = remember { mutableStateOf(false) }
    val tab = remember { mutableStateOf(SelectionType.VEHICLES) }
    val (organization, overview) = rememberFleetOverview(application, organizationId, organizationId to reload) ?: return
    val backToOverview: (String?) -> Unit = { text ->
        message.value = text
        vehicle.value = null
        consist.value = null
        editedConsist.value = null
        calculation.value = null
        adding.value = false
        reload++
    }
    val openVehicle = vehicle.value
    val openConsist = consist.value
    val editing = editedConsist.value
    // The brake calculation is a lazy list of its own, so it stands outside the scrolled column.
    if (openConsist != null && openVehicle == null && editing == null) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (overview.canManageFleet) OutlinedButton(onClick = { editedConsist.value = openConsist }) { Text("Upravit soupravu") }
            BrakeCalculationForm(application, organization, overview, openConsist, calculation.value) { backToOverview(null) }
        }
        return
    }
    // The consist editor is a lazy list of its own too.
    if (editing != null && openVehicle == null) {
        ConsistEditor(application, organization, overview, editing.takeIf { it !== NEW_CONSIST }, backToOverview)
        return
    }
    if (openVehicle != null || adding.value) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (openVehicle != null) VehicleEditor(application, organization, openVehicle, backToOverview)
            else NewVehicleForm(application, organization, overview, backToOverview)
        }
        return
    }
    val organizationState = remember(organization) { mutableStateOf(organization) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        message.value?.let { Text(it) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), content = LazyListContent2(
            false, overview, tab.value, arrayListOf(organization), organizationState, organization, { _: Any? -> },
            { selected: SelectionType -> tab.value = selected },
            { adding.value = true; message.value = null },
            { item: FleetVehicleDto -> vehicle.value = item; message.value = null },
            { editedConsist.value = NEW_CONSIST; message.value = null },
            { item: FleetConsistDto -> editedConsist.value = item; message.value = null },
            { item: FleetConsistDto -> consist.value = item; message.value = null },
            { item: BrakeCalculationDto ->
                overview.consists.firstOrNull { it.id == item.consistId }?.let { consist.value = it; calculation.value = item; message.value = null }
            },
        ))
    }
}

/**
 * A new vehicle's name, registration number, type, seats and description, saved by the
 * VehicleSaveJob (VehicleEditor.saveVehicle, saveFleetVehicle's create branch: POST O/fleet/vehicles/);
 * the server's message goes back to the overview.
 */
@Composable
private fun NewVehicleForm(application: M131Application, organization: OrganizationEntity, overview: FleetOverviewDto, onDone: (String?) -> Unit) {
    val scope = rememberCoroutineScope()
    val (name, plate, capacity, note) = remember { List(4) { mutableStateOf<Any?>("") } }
    val type = remember { mutableStateOf<Any?>(overview.choices.vehicleTypes.firstOrNull()?.value.orEmpty()) }
    // The form's states the write request has no field for (brand, model, colour, active).
    val unsent = remember { mutableStateOf<Any?>(null) }
    val saving = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val sent = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(sent.value) { (sent.value as? String)?.let(onDone) }
    // The technical profile's header of a vehicle not yet created ("Nové vozidlo").
    VehicleDetailContent(null, overview.canManageFleet, 1)()
    listOf(name to "Název vozidla", plate to "Registrační číslo").forEach { (state, label) ->
        OutlinedTextField(state.value as String, { state.value = it }, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
    }
    FleetScreens.choiceDropdown("Typ vozidla", overview.choices.vehicleTypes, type.value as String, { type.value = it }, saving.value != true)
    OutlinedTextField(capacity.value as String, { capacity.value = it }, label = { Text("Počet míst") }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(note.value as String, { note.value = it }, label = { Text("Popis") }, modifier = Modifier.fillMaxWidth())
    (error.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Button(enabled = saving.value != true, onClick = {
        val job = VehicleSaveJob(scope, mutableStateOf<String?>(null), name, plate, application, organization, null, type, capacity,
            unsent, unsent, unsent, note, unsent, saving, error, sent, null)
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = job as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }) { Text("Uložit vozidlo") }
    OutlinedButton(onClick = { onDone(null) }) { Text("Zpět na přehled") }
}

/**
 * The fleet editor of [target] (ComposableInvoker variant 1: a creation draft's applied fleet node): its
 * consist or vehicle in the editor the fleet screen opens them in, in a box of bounded height (the
 * builder's page scrolls); done or back runs [onDone]. Guess: the organisation is the first one, as the
 * fleet screen takes it when none was chosen (the call hands on none).
 */
@Composable
internal fun FleetTargetEditor(application: M131Application, target: FleetEditorTargetDto, onDone: () -> Unit) {
    val (organization, overview) = rememberFleetOverview(application, null, target) ?: return
    Box(Modifier.heightIn(max = 600.dp)) {
        if (target.kind == "consist") overview.consists.firstOrNull { it.id == target.id }?.let { ConsistEditor(application, organization, overview, it) { onDone() } }
        else overview.vehicles.firstOrNull { it.id == target.id }?.let { Column { VehicleEditor(application, organization, it) { onDone() } } }
    }
}

/** A vehicle's description and braked weight in regime P, saved with saveFleetVehicle; or the vehicle moved to the bin. */
@Composable
internal fun VehicleEditor(application: M131Application, organization: OrganizationEntity, vehicle: FleetVehicleDto, onDone: (String?) -> Unit) {
    val scope = rememberCoroutineScope()
    var description by remember(vehicle.id) { mutableStateOf(vehicle.description) }
    var brakedWeightP by remember(vehicle.id) { mutableStateOf(vehicle.brakedWeightPT.orEmpty()) }
    val forLoan = remember(vehicle.id) { mutableStateOf(vehicle.isAvailableForLoan) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    FleetScreens.sectionTitle(vehicle.name)
    Text("${vehicle.registrationNumber} · ${vehicle.vehicleTypeLabel}")
    OutlinedTextField(description, { description = it }, label = { Text("Popis") }, modifier = Modifier.fillMaxWidth())
    OutlinedTextField(brakedWeightP, { brakedWeightP = it }, label = { Text("Brzdící váha P (t)") }, modifier = Modifier.fillMaxWidth())
    // The form row that offers the vehicle for loan.
    FleetDetailItems(forLoan, !busy.value, 3)(Unit, currentComposer, 0)
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Button(enabled = !busy.value, onClick = {
        busy.value = true
        error.value = null
        scope.launch {
            saveFleetVehicle(vehicle, application, organization, vehicle.writeRequest(description, brakedWeightP.trim(), forLoan.value), onDone, error, busy)
        }
    }) { Text("Uložit vozidlo") }
    OutlinedButton(enabled = !busy.value, onClick = {
        busy.value = true
        // DeactivateFleetVehicleAction hands its states on through returnToOverview and
        // OrganizationOverviewLoader to FleetScreens.startFleetLoad, which reloads the overview; at run
        // time its "refreshState" receives the server's message, its "loadingState" the reloaded
        // overview, its "messageState" the loading flag, its "errorMessageState" the load's error,
        // and its "targetState" whether the editor target was applied (true: nothing to apply).
        val sent = mutableStateOf<Any?>(null)
        val applied = mutableStateOf<Any?>(true)
        scope.launch {
            DeactivateFleetVehicleAction(
                application, organization, vehicle, error, erased(), erased(), erased(), erased(), erased(), organization, scope,
                erased(), error, FleetEditorTargetDto("vehicle", vehicle.id), erased(applied), erased(), erased(sent), busy,
            ).deactivate()
            if (error.value == null) onDone(sent.value as? String)
        }
    }) { Text("Přesunout do koše") }
    OutlinedButton(onClick = { onDone(null) }) { Text("Zpět na přehled") }
    VehicleSeatLayouts(application, organization, vehicle)
}

/** The editor's marker for a consist not yet created. */
private val NEW_CONSIST = FleetConsistDto("", "", "", containsM131 = false, vehicleCount = 0, updatedAt = "")

/**
 * A consist's editor: the list CampaignListContent (option 0) with the consist's
 * header, the server's message, its name, note and offer for loan, its vehicles (each taken out
 * with its button), the vehicles that can be added (each ticked in at the end, so the order is the
 * order they are ticked) and its admin buttons (AdminContentLambda: saved with fleetConsistSaver,
 * created when [consist] is null; moved to the bin with moveFleetToTrashTask).
 */
@Composable
private fun ConsistEditor(application: M131Application, organization: OrganizationEntity, overview: FleetOverviewDto, consist: FleetConsistDto?, onDone: (String?) -> Unit) {
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf(consist?.name.orEmpty()) }
    val description = remember { mutableStateOf(consist?.description.orEmpty()) }
    val forLoan = remember { mutableStateOf(consist?.isAvailableForLoan ?: false) }
    val members = remember { mutableStateOf(consist?.vehicles?.map { it.id }.orEmpty()) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val byId = overview.vehicles.associateBy { it.id }
    val vehicles = members.value.mapNotNullTo(ArrayList()) { byId[it] }
    val others = overview.vehicles.filterTo(ArrayList()) { it.id !in members.value }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LazyColumn(Modifier.weight(1f, fill = false), verticalArrangement = Arrangement.spacedBy(8.dp), content = CampaignListContent(
            vehicles, overview.canManageFleet, others, consist, null, error, name, description, forLoan, members, busy,
            mutableStateOf(null), scope, application, organization, { message: String? -> onDone(message) }, mutableStateOf(false),
        ))
        OutlinedButton(onClick = { onDone(null) }) { Text("Zpět na přehled") }
    }
}

/** The consist moved to the bin (moveFleetToTrashTask, its states passed by their run-time slot as for a vehicle); the server's message, or null with [error] set. */
internal suspend fun moveConsistToBin(application: M131Application, organization: OrganizationEntity, consist: FleetConsistDto, error: MutableState<String?>, busy: MutableState<Boolean>): String? {
    val sent = mutableStateOf<Any?>(null)
    kotlinx.coroutines.coroutineScope {
        moveFleetToTrashTask(
            application, organization, consist, mutableStateOf(null), erased(), erased(), erased(), erased(), erased(), organization, this,
            erased(), error, FleetEditorTargetDto("consist", consist.id), erased(mutableStateOf<Any?>(true)), erased(), erased(sent), busy,
        )
    }
    return sent.value as? String
}

/** A state passed where the decompiled action declares another type parameter (erased at run time). */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(state: MutableState<Any?> = mutableStateOf(null)): MutableState<T> = state as MutableState<T>

/** VehicleWriteRequest of [this] vehicle with a new description, braked weight in regime P (blank: none) and loan offer. */
private fun FleetVehicleDto.writeRequest(description: String, brakedWeightP: String, forLoan: Boolean) = VehicleWriteRequest(
    name, registrationNumber, vehicleType, description, isPublicInOrganizationFleet, externalOwnerName, externalOwnerUrl,
    forLoan, isM131, maxSpeedKmh, gaugeMm, minCurveRadiusM, tractionType, supportedElectrificationSystems, lengthM,
    massT, fullMassT, passengerCapacity, brakeType, brakedWeightGT, brakedWeightP.ifEmpty { null }, brakedWeightRT,
    brakedWeightRmgT, handBrakeWeightT, etcsEquipped, trainRadio, technicalDataSource, technicalDataVerifiedAt,
)

/**
 * A consist's brake calculation: the form FleetListBuilder (branch 0) over its states,
 * typed as its readers read them; the defaults loaded for the chosen route, train kind and regime
 * (loadBrakeFormDefaults); the form's "Spočítat a uložit protokol" (ScreenSlotLambda, ActionContinuation 0) opens
 * [BrakeCalculationConfirmDialog], whose confirm (FleetEditorContent, BrakeCalculationAction2) runs
 * BrakeCalculationJob; BrakeCalculationLoader loads the stored protocol, shown with BrakeCalculationContent
 * below the form with its PDF (RouteShareAction).
 */
@Composable
internal fun BrakeCalculationForm(application: M131Application, organization: OrganizationEntity, overview: FleetOverviewDto, consist: FleetConsistDto, calculation: BrakeCalculationDto?, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val routeId = remember { mutableStateOf(overview.routes.firstOrNull()?.id.orEmpty()) }
    val busy = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val trainKind = remember { mutableStateOf("osobni") }
    val regime = remember { mutableStateOf("P") }
    val distance = remember { mutableStateOf<String?>(null) }
    val gradientKind = remember { mutableStateOf<String?>(null) }
    val gradient = remember { mutableStateOf<String?>("") }
    val speed = remember { mutableStateOf<String?>("") }
    val required = remember { mutableStateOf<String?>("") }
    val source = remember { mutableStateOf<String?>("") }
    val (ttp, tjr, markings, brakeTest) = remember { List(4) { mutableStateOf(false) } }
    val notice = remember { mutableStateOf<String?>(null) }
    val warnings = remember { mutableStateOf<List<String>?>(emptyList()) }
    val vehicles = remember { mutableStateOf(consist.vehicles.map { BrakeVehicleDraft(it, "on", "P", "empty", "0", "0") }) }
    val dialog = remember { mutableStateOf(false) }
    val stored = remember { mutableStateOf(calculation) }
    val protocol = remember { mutableStateOf<BrakeCalculationDto?>(null) }
    val sharing = remember { mutableStateOf(false) }
    val shared = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    LaunchedEffect(routeId.value, trainKind.value, regime.value) {
        loadBrakeFormDefaults(
            this, application, organization, consist, routeId, trainKind, regime, distance, gradientKind, gradient, speed, required, source,
            ttp, tjr, loading, error, notice, warnings,
        )
    }
    LaunchedEffect(stored.value?.id) {
        stored.value?.let { BrakeCalculationLoader(application, organization, it, protocol, error, mutableStateOf(true))() }
    }
    val form = FleetListBuilder(
        consist, error, ArrayList(overview.routes), routeId, busy, loading, overview, trainKind, regime, scope, application, organization,
        distance, gradientKind, gradient, speed, required, source, ttp, tjr, notice, warnings,
        overview.choices.brakingDistancesM.mapTo(ArrayList()) { FleetChoiceDto("$it", "$it m") }, vehicles, markings, brakeTest, dialog,
    )
    val errorColor = MaterialTheme.colorScheme.error
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        form(this)
        protocol.value?.let { calculation ->
            // The stored protocol (the BrakeCalculationContent): its heading, result,
            // input, warnings and vehicles; its "Přepočítat" opens the calculation's confirmation again.
            val result = calculation.result
            val input = calculation.input
            if (result != null && input != null) {
                val color = if (result.status == "sufficient") FleetScreens.highlightColor else errorColor
                BrakeCalculationContent(result, input, calculation, color.value.toLong(), busy.value) { dialog.value = true }(this)
            }
            // The protocol's PDF, offered to save or share (RouteShareAction's brake protocol, BrakeProtocolShare).
            item {
                OutlinedButton(enabled = !sharing.value, onClick = RouteShareAction(organization, scope, protocol, sharing, error, application, context, shared, 0)) {
                    Text("PDF protokol")
                }
            }
            shared.value?.let { item { Text(it) } }
        }
        item { OutlinedButton(onClick = onBack) { Text("Zpět na přehled") } }
    }
    if (dialog.value) {
        val states = listOf(routeId, distance, gradientKind, gradient, speed, required, trainKind, regime, vehicles, source, ttp, tjr, markings, brakeTest)
            .map { v0.V_2.of<Any?>(it) }
        BrakeCalculationConfirmDialog(
            FleetEditorContent(
                { stored.value = it as BrakeCalculationDto }, scope, application, consist, overview, organization,
                states[0], states[1], states[2], states[3], states[4], states[5], states[6], states[7], states[8], states[9], states[10],
                states[11], states[12], states[13], v0.V_2.of<Any?>(dialog), v0.V_2.of<Any?>(error), v0.V_2.of<Any?>(busy),
            ),
            dialog,
            listOf(
                "Souprava: ${consist.name}",
                "Trať: ${overview.routes.firstOrNull { it.id == routeId.value }?.name.orEmpty()}",
                "Požadovaná brzdící procenta: ${required.value.orEmpty()} %",
                "Plánovaná rychlost: ${speed.value.orEmpty()} km/h",
                "Rozhodný spád: ${gradient.value.orEmpty()} ‰",
            ),
        )
    }
}

/**
 * The brake calculation's confirmation, opened by the form's calculate button: the [lines] it is
 * passed, [confirm] (FleetEditorContent: closes it and runs the calculation) and "Zrušit", which closes it.
 */
@Composable
private fun BrakeCalculationConfirmDialog(confirm: FleetEditorContent, dialog: MutableState<Boolean>, lines: List<String>) {
    AlertDialog(
        onDismissRequest = { dialog.value = false },
        confirmButton = { confirm.invoke(v0.n_2.of(currentComposer), 0) },
        dismissButton = { TextButton(onClick = { dialog.value = false }) { LiveLiteralKeys.literalKey7.invoke(this, currentComposer, 0) } },
        title = { Text("Spočítat a uložit protokol?") },
        text = { Column { lines.forEach { Text(it) } } },
    )
}

/**
 * The stored organisation (or the first one) with its fleet overview, loaded again when [key] changes; null while it
 * loads or when it failed, and then the list's loading or error state is shown.
 */
@Composable
private fun rememberFleetOverview(application: M131Application, organizationId: String?, key: Any?): Pair<OrganizationEntity, FleetOverviewDto>? {
    val loaded = rememberLoaded(key) {
        localOrganizationOrFirst(application, organizationId)?.let { it to application.repository.fleetOverview(it.id) }
    }
    val done = (loaded as? Loaded.Done)?.data as? Pair<*, *>
    if (done == null) LoadedList(loaded, "Žádná vozidla.")
    return done?.let { it.first as OrganizationEntity to it.second as FleetOverviewDto }
}
