package app.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.gson.Gson
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Names that SeatPlanEventHandler and ExportStatementTask use, written from their calls.

/** Writes [value] into a flag state held as any type. */
internal fun setExpanded(state: MutableState<*>, value: Boolean) {
    @Suppress("UNCHECKED_CAST")
    (state as MutableState<Any?>).value = value
}

/** An export snapshot read from a picked file: its JSON object. */
class FileRecord(val content: JsonObject)

/** The JSON reader that export snapshots are parsed with. */
internal val Json = Gson()

internal object ServerImport {
    /** Parses an export snapshot's text; text that is no JSON object fails. */
    fun parseExportSnapshot(text: String, json: Gson): FileRecord =
        FileRecord(json.fromJson(text, JsonObject::class.java) ?: error("Soubor neobsahuje výpis."))
}

/** The export of a picked file as a coroutine body (SeatPlanEventHandler variant 0). */
@Suppress("UNCHECKED_CAST")
internal class ExportStatementTask(
    private val context: Context, private val uri: android.net.Uri, private val loaded: MutableState<*>,
    private val failure: MutableState<*>, private val status: MutableState<*>, private val error: MutableState<*>,
    private val busy: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = exportStatementTask(
        context, uri, loaded as MutableState<FileRecord?>, failure as MutableState<Throwable?>,
        status as MutableState<String?>, error as MutableState<String?>, busy as MutableState<Boolean>,
    )
}

enum class DestinationKind { FUNDRAISING }

/** Where a navigation goes: the section to return to, the organisation and the section that opens. */
class RouteDestination(val returnSection: String?, val organizationId: String, val section: String)

/**
 * The destination of [kind] for [organizationId]: a signed-in public customer opens it on the public
 * side, anyone else signs in first and returns to it. Guess: the section names.
 */
internal fun createDestination(kind: DestinationKind, organizationId: String, signedIn: Boolean?, publicCustomer: Boolean, detail: String?): RouteDestination {
    val section = kind.name.lowercase()
    return if (signedIn == true && publicCustomer) RouteDestination(null, organizationId, section)
    else RouteDestination(section, organizationId, "login")
}

/** The request in flight that a new pick cancels. */
class RequestGuard(var job: Job? = null) {
    fun cancel() {
        job?.cancel()
        job = null
    }
}

/** Runs [block] on [scope] with [busy] set; a failure's text goes to [error], else [notice] to [message]. */
internal fun runTask(
    scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, message: MutableState<*>, notice: String,
    block: suspend () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    scope.launch {
        setExpanded(busy, true)
        (error as MutableState<Any?>).value = null
        try {
            block()
            (message as MutableState<Any?>).value = notice.ifEmpty { null }
        } catch (failure: kotlinx.coroutines.CancellationException) {
            throw failure
        } catch (failure: Exception) {
            error.value = extractErrorMessage("Operaci se nepodařilo dokončit.", failure)
        } finally {
            setExpanded(busy, false)
        }
    }
}

/** Assigns an unmatched mailbox message to [target] (as SystemMailboxAssigner does, with no note). */
internal suspend fun moderateSystemMailboxMessage(application: M131Application, messageId: String, target: String) {
    application.repository.assignSystemMailboxUnmatchedMessage(messageId, target, "")
}

/** Sets a mailbox conversation's state ("closed" or open). */
internal suspend fun updateSystemMailboxConversationState(application: M131Application, conversationId: String, state: String) {
    application.repository.setSystemMailboxConversationState(conversationId, state)
}

/** The seat standing at [point], if any. */
internal fun SeatLayoutEditing.seatAt(point: SeatCoordinateDto) = cellAt(point)?.takeIf { it.kind == "seat" }

/** A switch for a settings flag. */
@Composable
internal fun SettingsPreferenceFields(state: MutableState<Any?>) {
    Switch(checked = state.value == true, onCheckedChange = { state.value = it })
}

/** A text field bound to [state]. */
@Composable
internal fun PlatformFormField(state: MutableState<in String>) {
    OutlinedTextField(value = state.value?.toString().orEmpty(), onValueChange = { state.value = it })
}

@Composable
internal fun PlatformFormSection(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium)
}

/** Row [index] of [items]; a tap makes it the [selected] one. */
@Composable
internal fun VolunteerProfileForm(items: List<*>, index: Int, selected: MutableState<Any?>) {
    val item = items[index]
    Row(Modifier.clickable { selected.value = item }) { Text(item.toString()) }
}

/** The registration button: hands the screen's context on through [state]. */
@Composable
internal fun ParticipantRegistrationSheet(state: MutableState<in Context?>) {
    val context = LocalContext.current
    Button(onClick = { state.value = context }) { Text("Registrace") }
}

@Composable
internal fun SafetyInfoCard(state: MutableState<in String>) {
    Card {
        Column {
            Text("Bezpečnostní informace")
            PlatformFormField(state)
        }
    }
}

/** A one-pick edit of the seat plan at [pick]: kind 0 erases what stands there, kind 1 turns the seat (a bench turns its back). */
internal class SeatPlanEditor(private val pick: SeatPlanTarget, private val kind: Int) : (SeatLayoutEditing) -> SeatLayoutEditing {
    override fun invoke(layout: SeatLayoutEditing): SeatLayoutEditing {
        val point = pick.toCoordinate()
        val presentation = layout.presentation
        if (kind == 1) {
            val bench = layout.benchAt(point)
            if (bench != null) return layout.copy(presentation = presentation.copy(benches = presentation.benches.map {
                if (it.id == bench.id) it.copy(orientation = (it.orientation + 180) % 360) else it
            }))
            val turned = layout.appearanceAt(point).let { it.copy(orientation = (it.orientation + 90) % 360) }
            return layout.copy(presentation = presentation.copy(seats = presentation.seats.filterNot { it.row == point.row && it.column == point.column } + turned))
        }
        return when (pick.region) {
            "cell" -> {
                val bench = layout.benchAt(point)
                val freed = bench?.seats ?: listOf(point)
                val structure = layout.structureAt(point)
                layout.copy(
                    cells = layout.cells.filterNot { SeatCoordinateDto(it.row, it.column) in freed },
                    presentation = presentation.copy(
                        seats = presentation.seats.filterNot { SeatCoordinateDto(it.row, it.column) in freed },
                        benches = presentation.benches.filterNot { it.id == bench?.id },
                        structures = presentation.structures.filterNot { it.id == structure?.id },
                    ),
                )
            }
            "partition" -> layout.partitionAt(pick).let { found -> layout.copy(presentation = presentation.copy(partitions = presentation.partitions.filterNot { it.id == found?.id })) }
            "boundary" -> layout.windowAt(pick).let { found -> layout.copy(presentation = presentation.copy(windows = presentation.windows.filterNot { it.id == found?.id })) }
            "exterior" -> layout.exteriorAt(pick).let { found -> layout.copy(presentation = presentation.copy(exterior = presentation.exterior.filterNot { it.id == found?.id })) }
            else -> layout
        }
    }
}

internal object SeatLayoutUpdater {
    /** Tools drawn between two picks (SeatPlanEventHandler variant 7); the others are placed by one pick. */
    fun isEditableTool(tool: String): Boolean = tool in listOf("window", "exterior_door", "bench") ||
        SeatPresentationMapper.compartmentLabels.containsKey(tool) || SeatPresentationMapper.partitionLabels.containsKey(tool) ||
        SeatPresentationMapper.exteriorLabels.containsKey(tool)

    /**
     * Selects [pick]: it becomes the last pick and the panel shows what stands there (the seat's look,
     * the compartment's label, a door's kind and swing). Guess: which panel field each state is.
     */
    fun onSeatLayoutSelection(
        lastPick: MutableState<SeatPlanTarget?>, editor: MutableState<SeatLayoutEditing>, seat: MutableState<SeatAppearanceDto>,
        structureLabel: MutableState<String>, swing: MutableState<String>, door: MutableState<String>, doorSwing: MutableState<String>,
        pick: SeatPlanTarget,
    ) {
        lastPick.value = pick
        val layout = editor.value
        when (pick.region) {
            "cell" -> {
                seat.value = layout.appearanceAt(pick.toCoordinate())
                layout.structureAt(pick.toCoordinate())?.let { structureLabel.value = it.label }
            }
            "partition" -> layout.partitionAt(pick)?.let { door.value = it.kind; swing.value = it.swing; doorSwing.value = it.swing }
            "boundary" -> layout.windowAt(pick)?.let { door.value = it.kind; doorSwing.value = it.swing }
        }
    }
}
