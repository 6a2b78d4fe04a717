package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetChoiceDto

// The rows of VehicleFormLambda's vehicle form, written from its calls: each field edits the state it
// is handed under its title; the section headings are plain titles (their texts are given nowhere,
// guesses).

@Composable
internal fun VehicleTitleRow(title: String) = Text(title, style = MaterialTheme.typography.titleLarge)

/** A text field of the form: [state]'s value under the [title] string, editable when [isEditable]. */
@Composable
internal fun FleetDetailItem(title: Int, state: MutableState<Any>, isEditable: Boolean) {
    OutlinedTextField(
        value = state.value.toString(), onValueChange = { state.value = it }, enabled = isEditable,
        label = { Text(stringResource(title)) }, modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun FormHeading(text: String) = Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp))

@Composable
internal fun InfoRightCard() = FormHeading("Provoz a vlastnictví")

@Composable
internal fun AdditionalSystemsAdRow() = FormHeading("Napájecí systémy")

@Composable
internal fun TechnicalAdRow() = FormHeading("Technický stav")

@Composable
internal fun ChassisAndBodyAdRow() = FormHeading("Pohon, podvozek a karoserie")

@Composable
internal fun AdditionalInfoAdRow() = FormHeading("Další údaje")

/** An electrification system's check box; the checked systems' values stand in [state] as a set. */
@Composable
internal fun ElectrificationSystemItem(item: FleetChoiceDto, electrificationSystemsState: MutableState<Any>, enabled: Boolean) {
    val chosen = (electrificationSystemsState.value as? Collection<*>)?.toSet() ?: emptySet<Any?>()
    Row(Modifier.fillMaxWidth()) {
        Checkbox(
            checked = item.value in chosen, enabled = enabled,
            onCheckedChange = { checked -> electrificationSystemsState.value = if (checked) chosen + item.value else chosen - item.value },
        )
        Text(item.label, Modifier.padding(top = 12.dp))
    }
}

/** The edit button; off while [state] (the form's busy flag) is true. */
@Composable
internal fun EditVehicleButton(onClick: () -> Unit, state: MutableState<Any>) =
    OutlinedButton(onClick = onClick, enabled = state.value != true) { Text("Upravit") }

@Composable
internal fun SaveVehicleButton(onClick: () -> Unit, state: MutableState<Any>) =
    Button(onClick = onClick, enabled = state.value != true) { Text("Uložit vozidlo") }

/**
 * The form's summary card: the vehicle's name, plate and type as entered, the form's message
 * ([title]) and a back button ([navigator]). The other states are handed in and kept.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun VehicleFormCard(
    parentContent: Any?, navigator: () -> Unit, application: Any?, vehicle: Any?, organization: Any?,
    name: MutableState<Any>, driverPhone: MutableState<Any>, tire: MutableState<Any>, brake: MutableState<Any>, status: MutableState<Any>,
    owner: MutableState<Any>, light: MutableState<Any>, inspection: MutableState<Any>, date: MutableState<Any>, note: MutableState<Any>,
    vehicleType: MutableState<Any>, mileage: MutableState<Any>, fuel: MutableState<Any>, plate: MutableState<Any>, color: MutableState<Any>,
    contract: MutableState<Any>, electrification: MutableState<Any>, electrificationSystems: MutableState<Any>, insurance: MutableState<Any>,
    engine: MutableState<Any>, transmission: MutableState<Any>, axle: MutableState<Any>, chassis: MutableState<Any>, body: MutableState<Any>,
    interior: MutableState<Any>, trailer: MutableState<Any>, fuelType: MutableState<Any>, service: MutableState<Any>, document: MutableState<Any>,
    title: MutableState<String?>,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(name.value.toString(), style = MaterialTheme.typography.titleMedium)
            Text(listOf(plate.value, vehicleType.value).map { it.toString() }.filter { it.isNotBlank() }.joinToString(" · "))
            title.value?.let { Text(it) }
            TextButton(onClick = navigator) { Text("Zpět") }
        }
    }
}
