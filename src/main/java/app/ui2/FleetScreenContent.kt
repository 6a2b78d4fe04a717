/*
 * Renders one of several small screen fragments chosen by an integer index, all sharing four
 * untyped MutableState slots whose meaning and runtime type depend on that index. Each branch
 * casts the slots to the types it expects, so the caller must fill them to match the chosen index,
 * or the cast throws during composition. Input widgets write edits straight back into the same
 * slots, so the caller owns all state and reads the results from there. Index values outside 0 to
 * 6 fall through to an elevated surface that recursively renders the seat preview branch.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OplRequestDto
import app.ui2.ScreenStates.isBusy

@Composable
fun FleetScreenContent(
    firstState: MutableState<Any?>,
    secondState: MutableState<Any?>,
    thirdState: MutableState<Any?>,
    fourthState: MutableState<Any?>,
    index: Int,
) {
    // The index picks the layout, and each case below reinterprets the same four slots with its
    // own types.
    when (index) {
        // Form layout: three String slots (name, note, number) and a Boolean active flag in the
        // fourth slot.
        0 -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextField(
                    value = firstState.value as String,
                    onValueChange = { firstState.value = it },
                    label = FleetFormSlots.nameLabel,
                )
                // The note field starts at two lines tall and grows to at most four.
                TextField(
                    value = secondState.value as String,
                    onValueChange = { secondState.value = it },
                    label = FleetFormSlots.noteLabel,
                    placeholder = FleetFormSlots.notePlaceholder,
                    maxLines = 4,
                    minLines = 2,
                )
                // The number keyboard type only hints the on-screen keyboard; the stored value is
                // still free text and is not validated here.
                TextField(
                    value = thirdState.value as String,
                    onValueChange = { thirdState.value = it },
                    label = FleetFormSlots.numberLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Row {
                    Checkbox(checked = fourthState.value as Boolean, onCheckedChange = { fourthState.value = it })
                    Text(" Aktivní")
                }
            }
        }
        // Same shape as case 0, with a code field and two numeric text fields; the fourth slot is
        // again the Boolean active flag.
        1 -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextField(
                    value = firstState.value as String,
                    onValueChange = { firstState.value = it },
                    label = FleetFormSlots.codeLabel,
                )
                TextField(
                    value = secondState.value as String,
                    onValueChange = { secondState.value = it },
                    label = FleetFormSlots.firstNumberLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                TextField(
                    value = thirdState.value as String,
                    onValueChange = { thirdState.value = it },
                    label = FleetFormSlots.secondNumberLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Row {
                    Checkbox(checked = fourthState.value as Boolean, onCheckedChange = { fourthState.value = it })
                    Text(" Aktivní")
                }
            }
        }
        2 -> {
            // The title depends on the StepKind in the first slot. This `when` is used as an
            // expression, so it must cover every StepKind, and a new enum value needs a branch
            // here. For VEHICLE, CONSIST and BRAKE_PROTOCOL, the matching slot holds a nullable
            // DTO, and null falls back to a fixed text; for example, VEHICLE with a null second
            // slot shows "Nové vozidlo".
            val title = when (firstState.value as StepKind) {
                StepKind.DEPOT -> "Depo a brzdění"
                StepKind.VEHICLE -> (secondState.value as FleetVehicleDto?)?.registrationNumber ?: "Nové vozidlo"
                StepKind.SEAT_PLANS -> "Plánky sedadel"
                StepKind.CONSIST -> (thirdState.value as FleetConsistDto?)?.name ?: "Nová souprava"
                StepKind.BRAKE_CALCULATION -> "Výpočet brzdění"
                StepKind.BRAKE_PROTOCOL -> (fourthState.value as BrakeCalculationDto?)?.protocolNumber ?: "Protokol"
            }
            // Long titles are cut to one line with an ellipsis.
            Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        3 -> {
            // The add button appears only when isBusy reports the first slot as not busy and the
            // second slot holds no OplRequestDto. A click clears the third slot and sets the
            // fourth to true, and the next recomposition sees both writes.
            if (!isBusy(firstState) && secondState.value as OplRequestDto? == null) {
                FloatingActionButton(
                    onClick = {
                        thirdState.value = null
                        fourthState.value = true
                    },
                    content = FleetFabSlots.addIcon,
                )
            }
        }
        4 -> {
            Row {
                // The first button copies the first slot's value into the fourth slot. A true
                // Boolean in the third slot disables both buttons together.
                OutlinedButton(
                    onClick = { fourthState.value = firstState.value },
                    enabled = !(thirdState.value as Boolean),
                    content = FleetButtonSlots.primaryLabel,
                )
                // The second button only raises the Boolean in the second slot; the caller decides
                // what happens next.
                OutlinedButton(
                    onClick = { secondState.value = true },
                    enabled = !(thirdState.value as Boolean),
                    content = FleetButtonSlots.secondaryLabel,
                )
            }
        }
        5 -> {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Four String slots: a domain and three dates whose labels ask for year-month-day
                // format. Nothing is parsed here; the text is stored exactly as typed.
                LabeledTextField(label = "Doména", value = firstState.value as String, onValueChange = { firstState.value = it })
                LabeledTextField(label = "Od (RRRR-MM-DD)", value = secondState.value as String, onValueChange = { secondState.value = it })
                LabeledTextField(label = "Do (RRRR-MM-DD)", value = thirdState.value as String, onValueChange = { thirdState.value = it })
                LabeledTextField(label = "Získáno (RRRR-MM-DD)", value = fourthState.value as String, onValueChange = { fourthState.value = it })
            }
        }
        6 -> {
            // The preview scrolls vertically, so a tall seat plan and the close button stay
            // reachable on small screens.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Náhled výběru sedadel", style = MaterialTheme.typography.headlineSmall)
                Text("Kliknutím lze vyzkoušet označení volných míst. Část míst je pro ukázku náhodně obsazená; místa vyřazená z veřejné nabídky rovněž nelze vybrat.")
                Text("Volné · Vybrané ✓ · Obsazené × · Nenabízené ×", fontWeight = FontWeight.Medium)
                // The plan is read-only (editable = false). The selection lives in the second slot
                // and occupied seats in the third, both as Sets of unchecked element type.
                SeatPlan(
                    layout = firstState.value as SeatLayoutEditing,
                    selectedSeats = secondState.value as Set<*>,
                    occupiedSeats = thirdState.value as Set<*>,
                    editable = false,
                    showLegend = true,
                    onSeatClick = { seat ->
                        val selected = secondState.value as Set<*>
                        // Occupied seats cannot be toggled; other seats switch between selected and free
                        if (seat !in thirdState.value as Set<*>) {
                            // A new Set is assigned instead of mutating the old one, so the state
                            // change triggers recomposition. For example, with {A} selected,
                            // clicking A gives {} and clicking B gives {A, B}.
                            secondState.value = if (seat in selected) selected - seat else selected + seat
                        }
                    },
                )
                // The count shown is always the current size of the selection set in the second
                // slot.
                Text("Vybráno míst: ${(secondState.value as Set<*>).size}")
                // The close button only writes false into the fourth slot; hiding the preview is
                // left to whatever reads that slot.
                Button(
                    onClick = { fourthState.value = false },
                    modifier = Modifier.fillMaxWidth(),
                    content = SeatPreviewSlots.closeLabel,
                )
            }
        }
        else -> Surface(shape = MaterialTheme.shapes.large, tonalElevation = 8.dp) {
            // Any other index, negative or above 6, wraps the seat preview in a large-shaped
            // elevated surface by recursing with index 6. The four slots must therefore hold the
            // seat preview types.
            FleetScreenContent(firstState, secondState, thirdState, fourthState, 6)
        }
    }
}
