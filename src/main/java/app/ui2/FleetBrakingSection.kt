package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import cz.valrator.kontrola.data.BrakeCalculationRequest
import cz.valrator.kontrola.data.BrakeVehicleInputRequest
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.VehicleWriteRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Route "fleet-braking" (FleetBrakingScreen): the fleet overview's vehicles (a click opens one to
 * edit, for those who may manage the fleet), consists (a click opens the brake calculation) and
 * the stored calculations. The editor and the calculation run the first-commit actions
 * (saveFleetVehicle, DeactivateFleetVehicleAction, loadBrakeDefaults, BrakeCalculationJob,
 * BrakeCalculationLoader).
 */
@Composable
internal fun FleetBrakingSection(application: M131Application, organizationId: String?) {
    var reload by remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf<String?>(null) }
    val vehicle = remember { mutableStateOf<FleetVehicleDto?>(null) }
    val consist = remember { mutableStateOf<FleetConsistDto?>(null) }
    // The consist in the editor: an existing one, or a new one (NEW_CONSIST).
    val editedConsist = remember { mutableStateOf<FleetConsistDto?>(null) }
    val loaded = rememberLoaded(organizationId to reload) {
        val id = organizationOrFirst(application, organizationId)
        val organization = application.repository.localOrganizations().first().firstOrNull { it.id == id }
        organization?.let { it to application.repository.fleetOverview(it.id) }
    }
    val done = (loaded as? Loaded.Done)?.data as? Pair<*, *>
    if (done == null) {
        LoadedList(loaded, "Žádná vozidla.")
        return
    }
    val organization = done.first as OrganizationEntity
    val overview = done.second as FleetOverviewDto
    val backToOverview: (String?) -> Unit = { text ->
        message.value = text
        vehicle.value = null
        consist.value = null
        editedConsist.value = null
        reload++
    }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        message.value?.let { Text(it) }
        val openVehicle = vehicle.value
        val openConsist = consist.value
        val editing = editedConsist.value
        when {
            openVehicle != null -> VehicleEditor(application, organization, openVehicle, backToOverview)
            editing != null -> ConsistEditor(application, organization, overview, editing.takeIf { it !== NEW_CONSIST }, backToOverview)
            openConsist != null -> {
                if (overview.canManageFleet) OutlinedButton(onClick = { editedConsist.value = openConsist }) { Text("Upravit soupravu") }
                BrakeCalculationPanel(application, organization, overview, openConsist) { backToOverview(null) }
            }
            else -> {
                if (overview.vehicles.isEmpty()) Text("Žádná vozidla.")
                overview.vehicles.forEach { item ->
                    FleetScreens.fleetVehicleCard(item, overview.canManageFleet) { vehicle.value = item; message.value = null }
                }
                if (overview.consists.isNotEmpty()) FleetScreens.sectionTitle("Soupravy")
                if (overview.canManageFleet) OutlinedButton(onClick = { editedConsist.value = NEW_CONSIST; message.value = null }) { Text("Nová souprava") }
                overview.consists.forEach { item ->
                    Text(
                        "${item.name} · vozidel: ${item.vehicleCount}",
                        Modifier.fillMaxWidth().clickable { consist.value = item; message.value = null },
                    )
                }
                if (overview.calculations.isNotEmpty()) FleetScreens.sectionTitle("Protokoly brzdění")
                overview.calculations.forEach { item ->
                    Text("${item.protocolNumber} · ${item.consistName} · ${item.resultStatusLabel} (${item.actualBrakePercentage} %)")
                }
            }
        }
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
    // The first-commit form row that offers the vehicle for loan.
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
 * A consist's name, description (the first-commit rows FleetDetailItems, with the offer for loan) and vehicles (in the order they are ticked), saved with
 * fleetConsistSaver (created when [consist] is null); an existing one moved to the bin with
 * moveFleetToTrashTask.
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
    FleetScreens.sectionTitle(consist?.name ?: "Nová souprava")
    // The first-commit form rows: the name, the note (the consist's description) and the offer of the whole consist for loan.
    listOf(name, description, forLoan).forEachIndexed { kind, state -> FleetDetailItems(state, !busy.value, kind)(Unit, currentComposer, 0) }
    overview.vehicles.forEach { item ->
        val position = members.value.indexOf(item.id)
        FareWidgets.CheckboxRow(if (position >= 0) "${position + 1}. ${item.name}" else item.name, position >= 0, !busy.value, "consist-vehicle-${item.id}") { checked ->
            members.value = if (checked) members.value + item.id else members.value - item.id
        }
    }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Button(enabled = !busy.value, onClick = {
        busy.value = true
        error.value = null
        scope.launch {
            fleetConsistSaver(name, description, forLoan, members, mutableStateOf(emptyMap()), consist, application, organization, { onDone(it) }, error, busy)
        }
    }) { Text("Uložit soupravu") }
    if (consist != null) OutlinedButton(enabled = !busy.value, onClick = {
        busy.value = true
        // As for a vehicle (DeactivateFleetVehicleAction): the states are passed by their run-time slot.
        val sent = mutableStateOf<Any?>(null)
        scope.launch {
            moveFleetToTrashTask(
                application, organization, consist, mutableStateOf(null), erased(), erased(), erased(), erased(), erased(), organization, scope,
                erased(), error, FleetEditorTargetDto("consist", consist.id), erased(mutableStateOf<Any?>(true)), erased(), erased(sent), busy,
            )
            if (error.value == null) onDone(sent.value as? String)
        }
    }) { Text("Přesunout soupravu do koše") }
    OutlinedButton(onClick = { onDone(null) }) { Text("Zpět na přehled") }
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
 * The brake calculation of a consist for a passenger train in regime P on the organisation's
 * first route: loadBrakeDefaults fills the values, BrakeCalculationJob stores the calculation and
 * BrakeCalculationLoader loads the stored protocol, shown with BrakeResultContent.
 */
@Composable
internal fun BrakeCalculationPanel(application: M131Application, organization: OrganizationEntity, overview: FleetOverviewDto, consist: FleetConsistDto, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val route = overview.routes.firstOrNull()
    // loadBrakeDefaults passes its first three inputs on as train category, brake regime and route.
    val trainKind = remember { mutableStateOf("osobni") }
    val regime = remember { mutableStateOf("P") }
    val routeId = remember { mutableStateOf(route?.id.orEmpty()) }
    val distance = remember { mutableStateOf<String?>(null) }
    val gradientKind = remember { mutableStateOf<String?>(null) }
    val gradient = remember { mutableStateOf<String?>(null) }
    val speed = remember { mutableStateOf<String?>(null) }
    val required = remember { mutableStateOf<String?>(null) }
    val source = remember { mutableStateOf<String?>(null) }
    val notice = remember { mutableStateOf<String?>(null) }
    val warnings = remember { mutableStateOf<List<String>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val busy = remember { mutableStateOf(false) }
    val stored = remember { mutableStateOf<BrakeCalculationDto?>(null) }
    val protocol = remember { mutableStateOf<BrakeCalculationDto?>(null) }
    val sharing = remember { mutableStateOf(false) }
    val shared = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    LaunchedEffect(consist.id) {
        loadBrakeDefaults(
            application, organization, consist, trainKind, regime, routeId, distance, gradientKind, gradient, speed,
            required, source, notice, warnings, mutableStateOf(false), mutableStateOf(false), error, loading,
        )
    }
    LaunchedEffect(stored.value?.id) {
        stored.value?.let { BrakeCalculationLoader(application, organization, it, protocol, error, mutableStateOf(true))() }
    }
    FleetScreens.sectionTitle("Brzdění: ${consist.name}")
    Text("Trasa: ${route?.name ?: "žádná"}")
    if (loading.value) CircularProgressIndicator()
    required.value?.let { Text("Požadovaná brzdící procenta: $it %") }
    speed.value?.let { Text("Plánovaná rychlost: $it km/h") }
    gradient.value?.let { Text("Rozhodný spád: $it ‰") }
    warnings.value.orEmpty().forEach { Text(it, color = MaterialTheme.colorScheme.error) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Button(enabled = !loading.value && !busy.value && required.value.orEmpty().isNotEmpty(), onClick = {
        busy.value = true
        error.value = null
        val request = BrakeCalculationRequest(
            routeId.value, trainKind.value, regime.value, distance.value.orEmpty().toIntOrNull() ?: 0, gradientKind.value.orEmpty(),
            gradient.value.orEmpty(), speed.value.orEmpty().toIntOrNull() ?: 0, required.value.orEmpty().toIntOrNull() ?: 0,
            source.value.orEmpty(), true, true, true, true,
            consist.vehicles.map { BrakeVehicleInputRequest(it.id, "on", regime.value, "empty", 0, "0") },
        )
        scope.launch {
            BrakeCalculationJob({ stored.value = it as BrakeCalculationDto }, application, organization, consist, request, error, busy, null)
                .invoke(this)
        }
    }) { Text("Vypočítat brzdění") }
    protocol.value?.let { calculation ->
        val result = calculation.result
        if (result != null) {
            val color = if (result.status == "sufficient") FleetScreens.highlightColor else MaterialTheme.colorScheme.error
            BrakeResultContent(result, color, calculation)
            BrakeCalculationScreen.messageCard("Protokol", calculation.protocolNumber)
            BrakeCalculationScreen.messageCard("Skutečná brzdící procenta", "${result.actualBrakePercentage} %")
            BrakeCalculationScreen.messageCard("Nejvyšší rychlost podle brzdění", "${result.combinedPlanningSpeedLimitKmh} km/h")
        }
        // The protocol's PDF, offered to save or share (RouteShareAction's brake protocol, BrakeProtocolShare).
        OutlinedButton(enabled = !sharing.value, onClick = RouteShareAction(organization, scope, protocol, sharing, error, application, context, shared, 0)) {
            Text("PDF protokol")
        }
        shared.value?.let { Text(it) }
    }
    OutlinedButton(onClick = onBack) { Text("Zpět na přehled") }
}
