/*
 * Shows a seat-picking sheet with a title, a selected-seat counter, a zoom slider, a scrollable
 * seat grid per vehicle, and Back and Confirm buttons. The caller owns the selection and zoom
 * state and passes in `assignments`, which stays null until the selection is acceptable. Each
 * vehicle's layout is normalized and handed to `SeatLayoutGrid` with the set of coordinates that
 * cannot be picked. That set comes from asking `assignSeats` whether each candidate seat could
 * still be added. Zoom is applied by giving the grid a scaled `Density`.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.SeatCategoryDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.SeatPresentationDto
import kotlin.math.roundToInt

/**
 * Reads `selectedSeats` and `zoom` directly, so any write to either state recomposes the whole
 * sheet and recomputes every vehicle's disabled cells.
 */
@Composable
private fun SeatPlanSheetContent(title: String, seatCount: Int, assignments: ArrayList<String>?, selectedSeats: MutableState<Set<String>>, zoom: MutableFloatState, dto: PublicRideSeatPlanDto, density: Density, categories: List<SeatCategoryDto>, seatKeys: Set<String>, onBack: () -> Unit, onConfirm: (ArrayList<String>) -> Unit) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        Text(text = "Vybráno ${selectedSeats.value.size} z $seatCount míst", modifier = Modifier.testTag("reservation-seat-count"))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The zoom factor is shown as a rounded percentage, so 1.254 is shown as 125 %.
            Text(text = "Zvětšení ${(zoom.floatValue * 100).roundToInt()} %")
            val onClear = remember(selectedSeats) { { selectedSeats.value = emptySet() } }
            OutlinedButton(onClick = onClear, enabled = selectedSeats.value.isNotEmpty()) { Text(text = "Zrušit výběr") }
        }
        val onZoomChange = remember { { value: Float -> zoom.floatValue = value } }
        // The range 0.75..1.8 limits the seat map to between 75 % and 180 % of its normal size.
        Slider(value = zoom.floatValue, onValueChange = onZoomChange, modifier = Modifier.testTag("reservation-seat-zoom"), valueRange = 0.75f..1.8f)
        // `weight(1f)` gives the scrolling vehicle list only the height left after the header and
        // buttons, so the button row stays on screen.
        Column(modifier = Modifier.weight(1f).testTag("reservation-seat-scroll").verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (vehicle in dto.vehicles) {
                Text(text = "${vehicle.vehiclePosition}. ${vehicle.vehicleLabel}", fontWeight = FontWeight.SemiBold)
                val layout = vehicle.layout
                if (layout != null) {
                    // Only row, column, kind, label and reservable are copied into the model's
                    // cells; availability and seat keys are used separately below.
                    val cells = layout.cells.map { SeatLayoutCellDto(it.row, it.column, it.kind, it.label, it.reservable) }
                    val presentation = layout.presentation
                    // Null lists become empty, and a null or blank material becomes "unspecified".
                    // A null `categoryId` becomes an empty string. With no presentation at all, a
                    // `SeatPresentationDto` built from a single string argument is used.
                    val displayPresentation = presentation?.copy(
                        categories = presentation.categories.orEmpty(),
                        seats = presentation.seats.orEmpty().map { it.copy(material = it.material?.takeIf { value -> value.isNotBlank() } ?: "unspecified", categoryId = it.categoryId.orEmpty()) },
                        benches = presentation.benches.orEmpty().map { it.copy(seats = it.seats.orEmpty(), material = it.material?.takeIf { value -> value.isNotBlank() } ?: "unspecified", categoryId = it.categoryId.orEmpty()) },
                        windows = presentation.windows.orEmpty(),
                        structures = presentation.structures.orEmpty(),
                        partitions = presentation.partitions.orEmpty(),
                        exterior = presentation.exterior.orEmpty()
                    ) ?: SeatPresentationDto("M131SeatPresentationV3")
                    val seatLayout = SeatLayoutModel(layout.rows, layout.columns, cells, displayPresentation)
                    // Cells that cannot be picked: not an available seat, or a seat that is neither selected nor fits the chosen categories when added
                    val disabledCoordinates = layout.cells.filterNot {
                        val seatKey = it.seatKey
                        // A cell stays enabled only if it has a seat key and is available. It must
                        // also be either already selected, so it can be toggled off, or a seat
                        // whose addition still lets `assignSeats` return non-null. For example,
                        // with {A} selected, seat B is checked as {A, B}. Each cell costs one
                        // `assignSeats` call per recomposition.
                        seatKey != null && it.available && (seatKey in selectedSeats.value || assignSeats(dto, selectedSeats.value + seatKey, categories, seatKeys, false) != null)
                    }.map { SeatCoordinateDto(it.row, it.column) }.toSet()
                    // Zooming scales the density of the seat map
                    CompositionLocalProvider(LocalDensity provides Density(zoom.floatValue * density.density, density.fontScale)) {
                        SeatLayoutGrid(seatLayout, layout, disabledCoordinates, selectedSeats, dto, categories, seatKeys)
                    }
                } else {
                    Text(text = "Vozidlo nemá místa určená k rezervaci.")
                }
            }
        }
        // The error appears only once the full count is picked and no assignment exists, so an
        // incomplete selection shows no message.
        if (assignments == null && selectedSeats.value.size == seatCount) Text(text = "Místa musí odpovídat zvoleným kategoriím. Upravte výběr.", color = MaterialTheme.colorScheme.error)
        Row(modifier = Modifier.fillMaxWidth()) {
            OutlinedButton(modifier = Modifier.testTag("reservation-seat-back"), onClick = onBack) { Text(text = "Zpět") }
            // The null check is needed for the smart cast to pass `assignments` to `onConfirm`.
            // The button is already disabled while `assignments` is null.
            val onConfirmClick = remember(onConfirm, assignments) { { if (assignments != null) onConfirm(assignments) } }
            Button(modifier = Modifier.testTag("reservation-seat-confirm"), enabled = assignments != null, onClick = onConfirmClick) { Text(text = "Potvrdit") }
        }
    }
}

/**
 * Wraps the sheet in a `Surface` capped at 94 % of the available height and forwards every
 * argument unchanged.
 */
@Composable
fun SeatPlanContent(title: String, seatCount: Int, assignments: ArrayList<String>?, selectedSeats: MutableState<Set<String>>, zoom: MutableFloatState, dto: PublicRideSeatPlanDto, density: Density, categories: List<SeatCategoryDto>, seatKeys: Set<String>, onBack: () -> Unit, onConfirm: (ArrayList<String>) -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.94f).padding(12.dp), shape = MaterialTheme.shapes.medium) {
        SeatPlanSheetContent(title = title, seatCount = seatCount, assignments = assignments, selectedSeats = selectedSeats, zoom = zoom, dto = dto, density = density, categories = categories, seatKeys = seatKeys, onBack = onBack, onConfirm = onConfirm)
    }
}
