package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.FleetVehicleDto

/** Accent of the fleet screens' headings. */
internal val fleetAccentColor: Color = Color(0xFFDCA842)

/** Highlight of the fleet screens' summary lines. */
internal val fleetHighlightColor: Color = Color(0xFF8FE0B0)

/** Shared pieces of the fleet screens. */
object FleetScreens {
    /** DetailScreenLambda kind 0: an organisation's consist (name, description, vehicle count); each passed item hands itself to [onPick], 'Zpět' runs [onBack]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FleetConsistSection(application: M131Application, organization: cz.valrator.kontrola.data.OrganizationEntity, consist: cz.valrator.kontrola.data.FleetConsistDto, items: List<*>, enabled: Boolean, onPick: (Any?) -> Any?, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            PassedPanel("${organization.name}: ${consist.name}", listOf(consist.description, "Vozidel: ${consist.vehicleCount}"), *(items.map { it.toString() to { onPick(it) } } + ("Zpět" to onBack)).toTypedArray())
        }

    /** ComposableInvoker variant 1: the fleet editor of a [target] (its kind and id; [title] names it); done or back runs [onBack]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun fleetEditorScreen(application: M131Application, onBack: () -> Any?, title: String?, target: cz.valrator.kontrola.data.FleetEditorTargetDto, composer: androidx.compose.runtime.Composer, changed: Int, flags: Int) =
        composeIn(composer) { FleetTargetEditor(application, target) { onBack() } }

    // Changed flags the callers pass on unchanged.
    @JvmField
    val defaultFlags: Int = 0

    /** ActionDispatchLambda kinds 0 and 1 (see [sectionScreen]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FleetOverviewScreen(changed: Int, onBack: () -> Any?, application: cz.valrator.kontrola.M131Application, argument: String?, composer: androidx.compose.runtime.Composer) =
        sectionScreen("Přehled vozového parku", onBack, argument, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FleetListScreen(changed: Int, onBack: () -> Any?, application: cz.valrator.kontrola.M131Application, argument: String?, composer: androidx.compose.runtime.Composer) =
        sectionScreen("Seznam vozidel", onBack, argument, composer)

    /** A stability marker the fleet editor's actions read and do not use (FormStateAction). */
    @JvmField
    val flags: Int = 0

    /** A flag state's value (FormStateAction: the fleet editor's busy flag). */
    @JvmStatic
    fun getFlag(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmField
    val screenFlags: Int = 0

    @JvmField
    val classInit: Int = 0

    val highlightColor: Color = fleetHighlightColor

    @Composable
    fun sectionTitle(text: String) {
        Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }

    /** A choice among [options] (FleetChoiceDto: value and label) under [label]; [selected] is a value, a pick hands the value to [onSelected]. */
    @Composable
    fun choiceDropdown(label: String, options: List<cz.valrator.kontrola.data.FleetChoiceDto>, selected: String, onSelected: (Any?) -> Unit, enabled: Boolean) =
        OptionChoice(label, selected, options, enabled, onSelected)

    /** [choiceDropdown] with the composer passed in (EventDispatcher kind 1); the modifier is not applied. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun choiceDropdown(label: String, options: List<*>, selected: String, onSelected: (Any?) -> Any?, modifier: androidx.compose.ui.Modifier, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composeIn(composer) { choiceDropdown(label, options as List<cz.valrator.kontrola.data.FleetChoiceDto>, selected, { onSelected(it) }, enabled) }

    /** A vehicle as a card; it opens on click only when it can be managed. */
    @JvmStatic
    @Composable
    fun fleetVehicleCard(vehicle: FleetVehicleDto, canManage: Boolean, onSelect: (Any) -> Unit) {
        val modifier = if (canManage) Modifier.fillMaxWidth().clickable { onSelect(vehicle) } else Modifier.fillMaxWidth()
        Card(modifier) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Text(vehicle.name, fontWeight = FontWeight.Bold)
                Text("${vehicle.registrationNumber} · ${vehicle.vehicleTypeLabel}")
                if (vehicle.description.isNotBlank()) {
                    Text(vehicle.description)
                }
                if (vehicle.isBorrowed) {
                    Text("Vypůjčené vozidlo", color = secondaryTextColor)
                }
            }
        }
    }

    /** A consist as a card with its vehicles; it opens on click only when it can be managed. */
    @JvmStatic
    @Composable
    fun consistSummaryCard(consist: FleetConsistDto, canManage: Boolean, onSelect: (Any) -> Unit) {
        val modifier = if (canManage) Modifier.fillMaxWidth().clickable { onSelect(consist) } else Modifier.fillMaxWidth()
        Card(modifier) {
            FleetConsistCard(consist, 1)(Unit)
        }
    }

    /**
     * Starts loading the fleet overview of [organization] in [scope] (FleetOverviewLoader); the
     * loading flag is raised and the old error cleared first. The states come in the order
     * OrganizationOverviewLoader passes them: loading, error, selected vehicle, editor-target flag,
     * overview, consist, selection type, tab.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startFleetLoad(
        scope: CoroutineScope,
        application: M131Application,
        target: FleetEditorTargetDto?,
        organization: OrganizationEntity,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        vehicleState: MutableState<*>,
        editorAppliedState: MutableState<*>,
        overviewState: MutableState<*>,
        consistState: MutableState<*>,
        selectionTypeState: MutableState<*>,
        tabState: MutableState<*>,
    ) {
        (loadingState as MutableState<Boolean>).value = true
        (errorState as MutableState<String?>).value = null
        scope.launch {
            FleetOverviewLoader(
                application, organization, target,
                overviewState as MutableState<FleetOverviewDto?>,
                editorAppliedState as MutableState<Boolean>,
                vehicleState as MutableState<FleetVehicleDto?>,
                consistState as MutableState<FleetConsistDto?>,
                selectionTypeState as MutableState<SelectionType?>,
                tabState as MutableState<ManagedEventTab?>,
                errorState,
                loadingState,
            ).load()
        }
    }


    /** [sectionTitle] for callers that hand in the composer. */
    @JvmStatic
    fun sectionTitle(changed: Int, text: String, composer: androidx.compose.runtime.Composer) = composeIn(composer) { sectionTitle(text) }
}
