/*
 * Turns a seat coordinate and an operation code into one layout edit. Kinds 0 and 5 remove the
 * selected row or column, kinds 2–4 and the default insert one, and kind 1 dissolves a bench.
 */
package app.ui2

import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatCoordinateDto

internal class SeatEditAction(val coordinate: SeatCoordinateDto, val kind: Int) : (SeatLayoutEditing) -> SeatLayoutEditing? {
    override fun invoke(layout: SeatLayoutEditing): SeatLayoutEditing? = when (kind) {
        0 -> layout.removeLine(coordinate.row, "row")
        // Kinds 2 and 3 pass the selected index, while kind 4 and the default pass index + 1. For
        // example, row 3 gives 4.
        2 -> layout.insertLine(coordinate.column, "column")
        3 -> layout.insertLine(coordinate.row, "row")
        4 -> layout.insertLine(coordinate.row + 1, "row")
        5 -> layout.removeLine(coordinate.column, "column")
        1 -> {
            val bench = layout.benchAt(coordinate) ?: throw IllegalArgumentException("Vyberte místo na lavici.")
            // Drops the bench and turns each of its seats into a standalone seat that keeps the
            // bench's orientation, material and category.
            layout.copy(presentation = layout.presentation.copy(benches = layout.presentation.benches.filterNot { b -> b.id == bench.id }, seats = layout.presentation.seats + bench.seats.map { SeatAppearanceDto(it.row, it.column, bench.orientation, bench.material, bench.categoryId) }))
        }
        else -> layout.insertLine(coordinate.column + 1, "column")
    }
}
