package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.SeatLayoutRevisionDto
import cz.valrator.kontrola.data.SeatPresentationDto
import cz.valrator.kontrola.data.VehicleSeatLayoutDto
import cz.valrator.kontrola.data.VehicleSeatLayoutListDto
import kotlinx.coroutines.CoroutineScope

/** A place of the seat map (the loaded revision's cell, keyed "row:column"). */
typealias SeatMapCell = SeatLayoutCellDto

/** The grid a published seat layout revision lays out. */
typealias SeatGridBlueprintDto = SeatLayoutRevisionDto

/** A selected place of a vehicle's seat layout. */
typealias VehicleSeatSelectionDto = SeatLayoutCellDto

/**
 * Fills the editor's states from [layout] (its draft, else its published revision): the size, the
 * seat map, the places that cannot be booked; the editor books nothing, so reservations, price and
 * dependent places stay empty.
 */
internal fun loadLayoutState(
    layoutState: MutableState<VehicleSeatLayoutDto?>,
    rowCountState: MutableState<Int>,
    columnCountState: MutableState<Int>,
    seatMapState: MutableState<Map<String, SeatMapCell>>,
    reservedSeatsState: MutableState<Map<String, String>>,
    blockedSeatsState: MutableState<Set<String>>,
    priceState: MutableState<String>,
    notesState: MutableState<String>,
    selectedLayoutState: MutableState<String?>,
    dependentState: MutableState<Set<String>>,
    layout: VehicleSeatLayoutDto?,
) {
    val revision = layout?.draft ?: layout?.published
    layoutState.value = layout
    rowCountState.value = revision?.rows ?: 0
    columnCountState.value = revision?.columns ?: 0
    seatMapState.value = revision?.cells.orEmpty().associateBy { "${it.row}:${it.column}" }
    reservedSeatsState.value = emptyMap()
    blockedSeatsState.value = revision?.cells.orEmpty().filterNot { it.reservable }.map { "${it.row}:${it.column}" }.toSet()
    priceState.value = ""
    notesState.value = ""
    selectedLayoutState.value = layout?.id
    dependentState.value = emptySet()
}

/** VehicleSeatLayoutAction's save: saveSeatLayout over its states, in their order. */
@Suppress("UNCHECKED_CAST")
internal class SeatLayoutSaver(
    private val layout: SeatLayoutEditing,
    private val nameState: MutableState<Any?>,
    private val notesState: MutableState<Any?>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val vehicle: FleetVehicleDto,
    private val layoutIdState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val savingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private vararg val after: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ignored: CoroutineScope) = scope.saveSeatLayout(
        layout, nameState.typed(), notesState.typed(), application, organization, vehicle, layoutIdState.typed(), messageState.typed(), scope,
        savingState.typed(), errorState.typed(), after[0], after[1], after[2], after[3], after[4], after[5], after[6], after[7],
    )
}

/**
 * VehicleSeatLayoutAction's publish: publishSeatLayout with the action's states in the roles it
 * gives them (heightState the busy flag, dialogState the error, versionState the change note).
 */
internal class SeatLayoutPublishCoroutine(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val vehicle: FleetVehicleDto,
    private val organization: OrganizationEntity,
    private val layoutId: String,
    private val errorState: MutableState<Any?>,
    private val apiState: MutableState<Any?>,
    private val widthState: MutableState<Any?>,
    private val heightState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    private val layoutState: MutableState<Any?>,
    private val seatsState: MutableState<Any?>,
    private val tabState: MutableState<Any?>,
    private val dirtyState: MutableState<Any?>,
    private val triggerSaveState: MutableState<Any?>,
    private val layoutIdState: MutableState<Any?>,
    private val versionState: MutableState<Any?>,
    private val dialogState2: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ignored: CoroutineScope) = publishSeatLayout(
        application, organization, vehicle, layoutId, versionState.typed(), tabState.typed(), scope, busyState.typed(), heightState.typed(),
        dialogState.typed(), dirtyState.typed(), seatsState.typed(), apiState.typed(), layoutState.typed(), dialogState2.typed(),
        triggerSaveState.typed(), widthState.typed(), errorState.typed(), layoutIdState.typed(),
    )
}

/** publishSeatLayout's follow-up: the layout reloaded with [selectedLayoutId] selected (SeatLayoutScreens.launchSaveLayout). */
internal fun launchSaveLayout(
    coroutineScope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    application: M131Application,
    organization: OrganizationEntity,
    vehicle: FleetVehicleDto,
    statusState: MutableState<*>,
    seatState: MutableState<*>,
    rowState: MutableState<*>,
    layoutState: MutableState<*>,
    dialogState: MutableState<*>,
    layoutDraft: MutableState<String?>,
    sectionState: MutableState<*>,
    seatCountState: MutableState<*>,
    doorState: MutableState<*>,
    captionState: MutableState<*>,
    selectedLayoutId: String,
) = SeatLayoutScreens.launchSaveLayout(
    coroutineScope, seatState, busyState, errorState, application, organization, vehicle, statusState, layoutDraft, rowState,
    seatCountState, doorState, layoutState, sectionState, captionState, loadingState, dialogState, selectedLayoutId,
)

/**
 * The vehicle's seat layouts, below its editor in the fleet: the layouts (SeatLayoutLoader), and the
 * chosen or a new one edited on its grid (a pick goes to SeatPlanPickHandler with the seat tool: it puts a seat on an empty place, a repeated pick turns it;
 * the picked place then takes SeatSwitchAction's row, column and bench edits, undone one by one),
 * saved as a draft and published through VehicleSeatLayoutAction, or deleted (SeatLayoutDeleter). Managers edit; the others see the
 * layouts only.
 */
@Composable
internal fun VehicleSeatLayouts(application: M131Application, organization: OrganizationEntity, vehicle: FleetVehicleDto) {
    val scope = rememberCoroutineScope()
    fun state(value: Any?) = mutableStateOf(value)
    val s = remember(vehicle.id) {
        object {
            val list = state(null); val layout = state(null); val rowCount = state(0); val columnCount = state(0); val seatMap = state(emptyMap<String, SeatMapCell>())
            val reserved = state(emptyMap<String, String>()); val blocked = state(emptySet<String>()); val price = state(""); val notes = state(""); val layoutId = state(null)
            val dependent = state(emptySet<String>()); val error = state(null); val loading = state(true); val refresh = state(0); val editing = state(null)
            val name = state(""); val rowsText = state(""); val columnsText = state(""); val dirty = state(false); val saving = state(false); val message = state(null)
            val history = state(emptyList<Any?>()); val first = state(null); val publishing = state(false); val changeNote = state(null)
            val unused = state(null)
            // The pick panel's states (SeatPlanPickHandler): the tool, the last pick, the seat's look, a structure's label, door kind and swings, window kind.
            val tool = state("seat"); val lastPick = state(null); val seat = state(SeatAppearanceDto(0, 0)); val structureLabel = state(""); val swing = state("")
            val door = state(""); val doorSwing = state(""); val windowKind = state("")
        }
    }
    LaunchedEffect(vehicle.id, s.refresh.value) {
        s.loading.value = true
        SeatLayoutLoader(application, organization, vehicle, s.list.typed(), s.layoutId.value as String?, s.layout.typed(), s.rowCount.typed(), s.columnCount.typed(),
            s.seatMap.typed(), s.reserved.typed(), s.blocked.typed(), s.price.typed(), s.notes.typed(), s.layoutId.typed(), s.dependent.typed(), s.error.typed(), s.loading.typed()).load()
    }
    val list = s.list.value as VehicleSeatLayoutListDto?
    Text("Plánky sedadel", fontWeight = FontWeight.SemiBold)
    (s.message.value as String?)?.let { Text(it) }
    (s.error.value as String?)?.let { Text(it, color = Color(0xFFB3261E)) }
    if (list == null) return
    list.layouts.forEach { layout ->
        val status = listOfNotNull(layout.published?.let { "publikováno r. ${it.revision}" }, layout.draft?.let { "koncept r. ${it.revision}" }).joinToString(", ")
        TicketScreens.weightedRowWithAction("${layout.name} · $status", "Vybrat", { s.layoutId.value = layout.id; s.refresh.value = s.refresh.value as Int + 1 })
    }
    if (!list.canEdit) return
    OutlinedButton(onClick = {
        s.layout.value = null; s.layoutId.value = null; s.message.value = null
        s.editing.value = SeatLayoutEditing(6, 4, emptyList(), SeatPresentationDto())
        s.name.value = ""; s.rowsText.value = "6"; s.columnsText.value = "4"; s.dirty.value = false
    }) { Text("Nový plánek") }
    val loaded = s.layout.value as VehicleSeatLayoutDto?
    LaunchedEffect(loaded, s.loading.value, s.refresh.value) {
        // The chosen layout, once loaded, goes into the editor.
        if (loaded != null && s.loading.value == false) {
            val revision = loaded.draft ?: loaded.published
            s.editing.value = SeatLayoutEditing(s.rowCount.value as Int, s.columnCount.value as Int, (s.seatMap.value as Map<*, *>).values.map { it as SeatMapCell },
                revision?.presentation ?: SeatPresentationDto())
            s.name.value = loaded.name; s.rowsText.value = s.rowCount.value.toString(); s.columnsText.value = s.columnCount.value.toString(); s.dirty.value = false
        }
    }
    val editing = s.editing.value as SeatLayoutEditing? ?: return
    OutlinedTextField(s.name.value as String, { s.name.value = it }, label = { Text("Název plánku") })
    Row {
        OutlinedTextField(s.rowsText.value as String, { s.rowsText.value = it }, Modifier.weight(1f), label = { Text("Řady") })
        OutlinedTextField(s.columnsText.value as String, { s.columnsText.value = it }, Modifier.weight(1f), label = { Text("Sloupce") })
    }
    // A pick on a place goes to SeatPlanPickHandler in its slots' order (see its applyLayoutChange).
    val pick = remember(vehicle.id) {
        SeatPlanPickHandler(s.editing.typed(), s.tool.typed(), s.history.typed(), s.rowsText.typed(), s.first.typed(), s.error.typed(), s.columnsText.typed(), s.dirty.typed(),
            s.lastPick.typed(), s.seat.typed(), s.message.typed(), s.structureLabel.typed(), s.swing.typed(), s.door.typed(), s.doorSwing.typed(), s.windowKind.typed())
    }
    for (row in 0 until editing.rows) Row {
        for (column in 0 until editing.columns) {
            val cell = editing.cellAt(SeatCoordinateDto(row, column))
            Box(Modifier.size(36.dp).border(1.dp, Color(0xFF9CA3AF)).clickable(enabled = s.saving.value != true) {
                // The SeatSelectAction: in the editor a place hands its target to the pick.
                runCatching { SeatSelectAction(true, pick, SeatPlanTarget("cell", row, column), null, SeatCoordinateDto(row, column)).invoke() }
                    .onFailure { s.error.value = it.message }
            }, contentAlignment = Alignment.Center) { Text(cell?.label?.ifBlank { null } ?: "·") }
        }
    }
    // The picked place's edits: the SeatSwitchAction, kinds 0 to 6 in SettingItemTable's label order (split the bench,
    // a row above or below, a column left or right, delete the row or the column), over applyLayoutChange's seven states as the
    // pick hands them on; and the undo of the last edit, the RecurringServiceFormAction (mode 3) over the same states.
    val picked = (s.lastPick.value as SeatPlanTarget?)?.takeIf { it.region == "cell" }
    if (picked != null) listOf(SettingItemTable.setting13, SettingItemTable.setting16, SettingItemTable.setting17, SettingItemTable.setting18,
        SettingItemTable.setting19, SettingItemTable.setting20, SettingItemTable.setting21).forEachIndexed { kind, label ->
        ActionButton(onClick = {
            runCatching { SeatSwitchAction(picked.toCoordinate(), s.history, s.editing, s.rowsText, s.columnsText, s.first, s.error, s.dirty, kind).invoke() }
                .onFailure { s.error.value = it.message }
        }, enabled = s.saving.value != true, content = label)
    }
    if ((s.history.value as List<*>).isNotEmpty()) ActionButton(onClick = RecurringServiceFormAction(s.history, s.editing, s.rowsText, s.columnsText,
        s.first, s.error, s.dirty, 3), enabled = s.saving.value != true, content = SettingItemTable.setting22)
    val save = remember(vehicle.id) {
        VehicleSeatLayoutAction(scope, s.rowsText, s.columnsText, s.name, s.error, s.editing, s.saving, s.unused, application, organization, vehicle,
            s.layoutId, s.message, s.dirty, s.unused, s.unused, s.unused, s.refresh)
    }
    val publish = remember(vehicle.id) {
        VehicleSeatLayoutAction(scope, s.layoutId, s.publishing, s.error, application, organization, vehicle, s.unused, s.editing, s.saving, s.unused,
            s.layoutId, s.message, s.dirty, s.unused, s.unused, s.changeNote, s.refresh)
    }
    // The publish button's label is the RevisionButtonContent's (the draft's revision).
    Row {
        Button(enabled = s.saving.value != true, onClick = save) { Text("Uložit koncept") }
        if (loaded?.draft != null && s.dirty.value != true) TextButton(enabled = s.publishing.value != true, onClick = publish) { RevisionButtonContent(loaded, 1)(this) }
        // The FleetScreenAction (kind 1): the selected layout deleted by SeatLayoutDeleter.
        if (loaded != null) TextButton(enabled = s.saving.value != true, onClick = FleetScreenAction.forDelete(scope, application, organization, vehicle, listOf(
            s.layoutId, s.saving, s.error, s.unused, s.message, s.editing, s.rowsText, s.columnsText, s.dirty, s.unused, s.unused, s.unused, s.unused, s.unused, s.refresh,
        ))) { Text("Smazat plánek") }
    }
}
