package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetRouteDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.PublicReservationDto
import kotlinx.coroutines.CoroutineScope

// The names FleetListBuilder's two lists call, written from its calls. Branch 0 is a consist's brake
// calculation form (its states are loadBrakeDefaults' and the calculation request's), branch 1 a
// public account's tabs (reservations, requests, profile).

/** A vehicle row of the brake calculation (FleetListItemContent kind 0), keyed by its vehicle. */
typealias OccupancyRowDto = BrakeVehicleDraft

val BrakeVehicleDraft.id: String get() = vehicle.id

/** A reservation of the account (ItemContentLambda2 mode 3's rows). */
typealias EntryDataViewModel = PublicReservationDto

/** The calculation's route: one button a route; a tap picks its id into [selection] (not while [busy]). */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RouteListContent(routes: ArrayList<*>, selection: MutableState<*>, busy: MutableState<*>, entries: MutableState<*>) {
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (route in routes as List<FleetRouteDto>) {
            OutlinedButton(enabled = busy.value != true, onClick = { (selection as MutableState<Any?>).value = route.id }) {
                Text(if (selection.value == route.id) "✓ ${route.name}" else route.name)
            }
        }
    }
}

/** The train's kind and brake regime, chosen among the overview's choices. */
@Composable
@Suppress("UNCHECKED_CAST")
fun ComposeContentLambda3(overview: FleetOverviewDto, trainKind: MutableState<*>, regime: MutableState<*>, busy: MutableState<*>) {
    FleetScreens.choiceDropdown("Druh vlaku", overview.choices.trainKinds, trainKind.value as String, { (trainKind as MutableState<Any?>).value = it }, busy.value != true)
    FleetScreens.choiceDropdown("Brzdicí režim vlaku", overview.choices.brakeRegimes, regime.value as String, { (regime as MutableState<Any?>).value = it }, busy.value != true)
}

/** The brake calculation's defaults reloaded on a tap (not while the form is [busy] or [loading]): [loadBrakeFormDefaults]. */
@Composable
@Suppress("UNCHECKED_CAST")
fun FleetContentLambda(
    route: MutableState<*>, scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, consist: FleetConsistDto,
    trainKind: MutableState<*>, regime: MutableState<*>, distance: MutableState<*>, gradientKind: MutableState<*>, gradient: MutableState<*>,
    speed: MutableState<*>, required: MutableState<*>, source: MutableState<*>, ttpChecked: MutableState<*>, tjrChecked: MutableState<*>,
    loading: MutableState<*>, busy: MutableState<*>, error: MutableState<*>, notice: MutableState<*>, warnings: MutableState<*>,
) {
    OutlinedButton(enabled = busy.value != true && loading.value != true, onClick = {
        loadBrakeFormDefaults(
            scope, application, organization, consist, route, trainKind, regime, distance, gradientKind, gradient, speed, required, source,
            ttpChecked, tjrChecked, loading, error, notice, warnings,
        )
    }) { Text("Načíst výchozí hodnoty") }
}

/**
 * loadBrakeDefaults for the chosen route, train kind and regime into the brake form's states, run
 * in [scope] by the FleetScreenAction (kind 0): they fill the calculation's values,
 * its notice and warnings, and a fresh load clears the TTP and TJŘ confirmations (the values they
 * confirm changed); a failure's text goes to [error]. [loading] is set while it runs.
 */
@Suppress("UNCHECKED_CAST")
fun loadBrakeFormDefaults(
    scope: CoroutineScope, application: M131Application, organization: OrganizationEntity, consist: FleetConsistDto, route: MutableState<*>,
    trainKind: MutableState<*>, regime: MutableState<*>, distance: MutableState<*>, gradientKind: MutableState<*>, gradient: MutableState<*>,
    speed: MutableState<*>, required: MutableState<*>, source: MutableState<*>, ttpChecked: MutableState<*>, tjrChecked: MutableState<*>,
    loading: MutableState<*>, error: MutableState<*>, notice: MutableState<*>, warnings: MutableState<*>,
) {
    (loading as MutableState<Boolean>).value = true
    (error as MutableState<String?>).value = null
    FleetScreenAction.forLoadDefaults(scope, application, organization, consist, listOf(
        trainKind, regime, route, distance, gradientKind, gradient, speed, required, source, notice, warnings, ttpChecked, tjrChecked, error, loading,
    ) as List<MutableState<Any?>>)()
}

/** The defaults' notice. */
@Composable
fun NoteLabelContent(note: String) = Text(note, color = secondaryTextColor)

/** One warning of the defaults. */
@Composable
fun ListIndexAction(warning: Any?) = Text(warning.toString(), color = MaterialTheme.colorScheme.error)

/** A state's value as a row (the requests tab's state). */
@Composable
fun MainScreenContent(state: MutableState<*>) {
    state.value?.let { Text(it.toString()) }
}
