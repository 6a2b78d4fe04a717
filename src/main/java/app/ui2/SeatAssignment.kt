package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.PublicSeatPlanLayoutDto
import cz.valrator.kontrola.data.SeatCategoryDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.SeatPresentationDto

/** A vehicle's seat layout as the seat plan sheet draws it: its grid size, cells and presentation. */
data class SeatLayoutModel(val rows: Int, val columns: Int, val cells: List<SeatLayoutCellDto>, val presentation: SeatPresentationDto)

/**
 * The seats [seats] (seat keys of [plan]) given to the passengers' [categories], one seat each, in
 * the categories' order; null when they cannot be. A seat must be an available seat of the plan, or
 * one of [seatKeys] (held already); it fits a category when its presentation names no category or
 * that one. [complete]: every category gets a seat; otherwise fewer seats may be chosen so far.
 */
fun assignSeats(plan: PublicRideSeatPlanDto, seats: Set<String>, categories: List<*>, seatKeys: Set<String>, complete: Boolean): ArrayList<String>? {
    val seatCategory = HashMap<String, String>()
    for (vehicle in plan.vehicles) {
        val layout = vehicle.layout ?: continue
        val categoryAt = layout.presentation?.seats.orEmpty().associate { SeatCoordinateDto(it.row, it.column) to it.categoryId.orEmpty() }
        layout.cells.forEach { cell ->
            val key = cell.seatKey
            if (key != null && (cell.available || key in seatKeys)) seatCategory[key] = categoryAt[SeatCoordinateDto(cell.row, cell.column)].orEmpty()
        }
    }
    if (seats.any { it !in seatCategory } || seats.size > categories.size || (complete && seats.size != categories.size)) return null
    val wanted = categories.map { (it as? SeatCategoryDto)?.id.orEmpty() }
    val chosen = arrayOfNulls<String>(wanted.size)
    // Each seat in turn takes a category it fits, trying the others when a later seat is left without one.
    fun place(remaining: List<String>): Boolean {
        val seat = remaining.firstOrNull() ?: return true
        val category = seatCategory.getValue(seat)
        return wanted.indices.any { i ->
            chosen[i] == null && (category.isEmpty() || wanted[i].isEmpty() || wanted[i] == category) &&
                run { chosen[i] = seat; place(remaining.drop(1)) || run { chosen[i] = null; false } }
        }
    }
    return if (place(seats.sorted())) ArrayList(chosen.filterNotNull()) else null
}

/**
 * The seat grid of one vehicle ([model], the cells of [layout]): a seat shows its label, a tap adds
 * it to [selectedSeats] or takes it out; a seat at one of [disabled] cannot be picked, the other
 * cells (aisle, doors) stay empty. Selected seats are green, free ones light, others grey.
 */
@Composable
fun SeatLayoutGrid(
    model: SeatLayoutModel,
    layout: PublicSeatPlanLayoutDto,
    disabled: Set<SeatCoordinateDto>,
    selectedSeats: MutableState<Set<String>>,
    plan: PublicRideSeatPlanDto,
    categories: List<SeatCategoryDto>,
    seatKeys: Set<String>,
) {
    val keys = layout.cells.associate { SeatCoordinateDto(it.row, it.column) to it.seatKey }
    Column {
        for (row in 0 until model.rows) Row {
            for (column in 0 until model.columns) {
                val at = SeatCoordinateDto(row, column)
                val cell = model.cells.firstOrNull { it.row == row && it.column == column }
                val key = keys[at]
                if (cell == null || cell.kind != "seat" || key == null) Box(Modifier.size(36.dp))
                else {
                    val selected = key in selectedSeats.value
                    val free = at !in disabled
                    Box(
                        Modifier.size(36.dp).border(1.dp, Color(0xFF5F6B7A))
                            .background(if (selected) Color(0xFF2E7D32) else if (free) Color(0xFFE8F0FE) else Color(0xFFBDBDBD))
                            .clickable(enabled = free) { selectedSeats.value = if (selected) selectedSeats.value - key else selectedSeats.value + key },
                        contentAlignment = Alignment.Center,
                    ) { Text(cell.label, color = if (selected) Color.White else Color(0xFF1B1B1B)) }
                }
            }
        }
    }
}
