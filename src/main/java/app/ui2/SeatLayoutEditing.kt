/*
 * Edits a seat plan grid held as an immutable value: every change returns a new copy, so callers
 * must keep the returned object. Seat cells live in the cell list, while how they look (seat
 * appearances, benches, structures, partitions, windows, exterior elements) lives in the
 * presentation. Adding elements validates against both. Inserting or removing a row or column
 * shifts every coordinate-bearing element together so they stay aligned. Most invalid input is
 * rejected with IllegalArgumentException carrying a Czech message for the user.
 */
package app.ui2

import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatBenchDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatExteriorDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SeatPresentationDto
import cz.valrator.kontrola.data.SeatStructureDto
import cz.valrator.kontrola.data.SeatWindowDto

import java.util.UUID

/**
 * The grid is rows by columns cells, indexed from zero. Nothing here stops the cell list and the
 * presentation from disagreeing, so each edit updates both.
 */
internal data class SeatLayoutEditing(
    val rows: Int,
    val columns: Int,
    val cells: List<SeatLayoutCellDto>,
    val presentation: SeatPresentationDto,
) {
    /**
     * start and end must share a row or column. A "bench" places one seat cell per selected point
     * and records the run as a single bench. A "seat" adds the style as a seat appearance at start
     * only. Any other kind adds unlabeled cells and leaves the presentation unchanged.
     */
    fun addSeatOrBench(
        start: SeatCoordinateDto,
        end: SeatCoordinateDto,
        kind: String,
        style: SeatAppearanceDto,
    ): SeatLayoutEditing {
        val selected = selectionBetween(start, end)
        if (kind == "bench" && selected.size < 2) throw IllegalArgumentException("Lavice potřebuje alespoň dvě místa.")
        // A point is rejected if it is off the grid, already holds a cell, or lies under a
        // structure. Nothing is added unless every point passes.
        if (selected.any { it.row !in 0 until rows || it.column !in 0 until columns || cellAt(it) != null || structureAt(it) != null }) {
            throw IllegalArgumentException("Prvek by přesahoval plánek nebo překryl existující prvek.")
        }
        // Only "seat" cells count as taken names, and they are compared lowercased.
        val usedNames = cells.filter { it.kind == "seat" }.map { it.label.lowercase() }.toMutableSet()
        val reserveLabel = kind == "seat" || kind == "bench"
        // Seats get the lowest numeric label not used yet; bench places are stored as seats.
        val labeledSelected = selected.map { coordinate ->
            val label = if (reserveLabel) generateSequence(1) { it + 1 }.first { it.toString() !in usedNames }.toString().also(usedNames::add) else ""
            SeatLayoutCellDto(coordinate.row, coordinate.column, if (kind == "bench") "seat" else kind, label, reserveLabel)
        }
        // A bench in one row gets orientation 0 unless the style asks for 180. A vertical bench
        // gets 90 unless the style asks for 270. The other values in the style are ignored.
        val nextPresentation = when (kind) {
            "bench" -> presentation.copy(
                benches = presentation.benches + SeatBenchDto(
                    id = UUID.randomUUID().toString(),
                    seats = selected,
                    orientation = if (start.row == end.row) if (style.orientation == 180) 180 else 0 else if (style.orientation == 270) 270 else 90,
                    material = style.material,
                    categoryId = style.categoryId,
                ),
            )
            "seat" -> presentation.copy(seats = presentation.seats + style.copy(row = start.row, column = start.column))
            else -> presentation
        }
        return copy(cells = cells + labeledSelected, presentation = nextPresentation)
    }

    /**
     * Returns the first cell at the point, or null for an empty or off-grid point.
     */
    fun cellAt(point: SeatCoordinateDto): SeatLayoutCellDto? = cells.firstOrNull { it.row == point.row && it.column == point.column }

    fun benchAt(point: SeatCoordinateDto): SeatBenchDto? = presentation.benches.firstOrNull { point in it.seats }

    /**
     * Appearance is chosen in this order: the bench covering the point, then the stored seat
     * appearance, then a default whose orientation comes from a covering structure, else 0.
     */
    fun appearanceAt(coordinate: SeatCoordinateDto): SeatAppearanceDto {
        return benchAt(coordinate)?.let { SeatAppearanceDto(coordinate.row, coordinate.column, it.orientation, it.material, it.categoryId) }
            ?: presentation.seats.firstOrNull { it.row == coordinate.row && it.column == coordinate.column }
            ?: SeatAppearanceDto(coordinate.row, coordinate.column, structureAt(coordinate)?.orientation ?: 0)
    }

    /**
     * A horizontal partition sits on its row and covers span columns starting at its column. A
     * vertical one does the same with rows and columns swapped. Example: horizontal, row 2, column
     * 1, span 3 matches targets in row 2, columns 1 to 3.
     */
    fun partitionAt(target: SeatPlanTarget): SeatPartitionDto? = presentation.partitions.firstOrNull { partition ->
        if (partition.axis != target.axis) false
        else if (partition.axis == "horizontal") partition.row == target.row && target.column in partition.column until partition.column + partition.span
        else partition.column == target.column && target.row in partition.row until partition.row + partition.span
    }

    /**
     * Matches by side and by the half-open range from start up to start + span along that side.
     */
    fun windowAt(target: SeatPlanTarget): SeatWindowDto? = presentation.windows.firstOrNull { window ->
        window.side == target.side && target.start in window.start until window.start + window.span
    }

    fun exteriorAt(target: SeatPlanTarget): SeatExteriorDto? = presentation.exterior.firstOrNull { element ->
        element.side == target.side && target.start in element.start until element.start + element.span
    }

    /**
     * Both ends must be on the same boundary side, and may be given in either order. Example:
     * starts 5 and 2 give elementStart 2, span 4.
     */
    fun addBoundaryElement(start: SeatPlanTarget, end: SeatPlanTarget, kind: String, swing: String): SeatLayoutEditing {
        require(start.region == "boundary" && end.region == "boundary" && start.side == end.side) { "Prvek kreslete na stejné straně obvodu." }
        val side = start.side
        val elementStart = minOf(start.start, end.start)
        val span = kotlin.math.abs(start.start - end.start) + 1
        // Two ranges overlap when each one starts before the other ends. Touching ranges, such as
        // 0–1 and 2–3, are allowed.
        require(presentation.windows.none { it.side == side && elementStart < it.start + it.span && it.start < elementStart + span }) { "Prvky na obvodu se nesmějí překrývat." }
        if (kind == "exterior_door") {
            // The swing value is kept only for exterior doors. Other kinds store it as empty.
            require(swing in setOf("in_left", "in_right", "out_left", "out_right")) { "Vyberte podporovaný směr otevírání dveří." }
        }
        return copy(
            presentation = presentation.copy(
                windows = presentation.windows + SeatWindowDto(UUID.randomUUID().toString(), side, elementStart, span, kind, if (kind == "exterior_door") swing else ""),
            ),
        )
    }

    /**
     * insertion is the index the new line takes, and may equal the current count to append. Rows
     * are capped at 40 and columns at 16.
     */
    fun insertLine(insertion: Int, axis: String): SeatLayoutEditing {
        val isRow = axis == "row"
        val currentCount = if (isRow) rows else columns
        require(insertion in 0..currentCount && currentCount < if (isRow) 40 else 16) { "Řadu nebo sloupec už nelze vložit." }
        // A new line must not split any single bench.
        presentation.benches.forEach { bench ->
            val furniture = bench.seats.map { if (isRow) it.row else it.column }
            // Each bench must lie entirely at or after insertion, or entirely before it. Example:
            // bench columns 3–5 allow insertion 3 or 6 but reject 4 and 5.
            require(furniture.min() >= insertion || insertion > furniture.max()) { "Řadu nebo sloupec nelze vložit skrz lavici." }
        }
        // Coordinates at or past insertion move one step further along the chosen axis. Others
        // keep their place.
        fun SeatCoordinateDto.shift() = if (if (isRow) row >= insertion else column >= insertion) if (isRow) copy(row = row + 1) else copy(column = column + 1) else this
        return copy(
            rows = rows + if (isRow) 1 else 0,
            columns = columns + if (isRow) 0 else 1,
            cells = cells.map { cell -> val coordinate = SeatCoordinateDto(cell.row, cell.column).shift(); cell.copy(row = coordinate.row, column = coordinate.column) },
            presentation = presentation.copy(
                seats = presentation.seats.map { seat -> val coordinate = SeatCoordinateDto(seat.row, seat.column).shift(); seat.copy(row = coordinate.row, column = coordinate.column) },
                benches = presentation.benches.map { bench -> bench.copy(seats = bench.seats.map { it.shift() }) },
                structures = presentation.structures.map { structure ->
                    val start = if (isRow) structure.row else structure.column
                    // A structure starting at or after insertion moves. One that strictly
                    // straddles insertion grows instead. Example: rows 2–4 with insertion 3 become
                    // rows 2–5.
                    val span = if (isRow) structure.rowSpan else structure.columnSpan
                    structure.copy(
                        row = if (isRow && start >= insertion) structure.row + 1 else structure.row,
                        column = if (!isRow && start >= insertion) structure.column + 1 else structure.column,
                        rowSpan = if (isRow && start < insertion && insertion < start + span) structure.rowSpan + 1 else structure.rowSpan,
                        columnSpan = if (!isRow && start < insertion && insertion < start + span) structure.columnSpan + 1 else structure.columnSpan,
                    )
                },
                partitions = presentation.partitions.map { partition ->
                    val coordinate = if (isRow) partition.row else partition.column
                    // Only partitions running across the inserted line's direction can be
                    // stretched. For a new row that is vertical partitions. The line a partition
                    // sits on still moves when it is at or past insertion.
                    val affected = if (isRow) partition.axis == "vertical" else partition.axis == "horizontal"
                    partition.copy(
                        row = if (isRow && coordinate >= insertion) partition.row + 1 else partition.row,
                        column = if (!isRow && coordinate >= insertion) partition.column + 1 else partition.column,
                        span = if (affected && coordinate < insertion && insertion < coordinate + partition.span) partition.span + 1 else partition.span,
                    )
                },
                windows = presentation.windows.map { window ->
                    if (isRow && window.side !in listOf("left", "right") || !isRow && window.side !in listOf("top", "bottom")) {
                        window
                    } else {
                        val start = if (window.start >= insertion) window.start + 1 else window.start
                        // Growth happens only when insertion is strictly inside the element. An
                        // element starting exactly at insertion is moved, not stretched.
                        val span = if (window.start < insertion && insertion < window.start + window.span) window.span + 1 else window.span
                        window.copy(start = start, span = span)
                    }
                },
                exterior = presentation.exterior.map { element ->
                    if (isRow && element.side !in listOf("left", "right") || !isRow && element.side !in listOf("top", "bottom")) {
                        element
                    } else {
                        val start = if (element.start >= insertion) element.start + 1 else element.start
                        val span = if (element.start < insertion && insertion < element.start + element.span) element.span + 1 else element.span
                        element.copy(start = start, span = span)
                    }
                },
            ),
        )
    }

    fun removeLine(index: Int, axis: String): SeatLayoutEditing {
        val isRow = axis == "row"
        val currentCount = if (isRow) rows else columns
        // At least one line must remain after removal.
        require(index in 0 until currentCount && currentCount > 1) { if (isRow) "Řadu už nelze smazat." else "Sloupec už nelze smazat." }
        val sides = if (isRow) setOf("left", "right") else setOf("top", "bottom")
        // Partitions along the removed line count when they lie on either of its edges.
        val occupied = cells.any { (if (isRow) it.row else it.column) == index } ||
            presentation.structures.any { val start = if (isRow) it.row else it.column; val span = if (isRow) it.rowSpan else it.columnSpan; start <= index && index < start + span } ||
            presentation.partitions.any { if (isRow) if (it.axis == "vertical") it.row <= index && index < it.row + it.span else it.row == index || it.row == index + 1 else if (it.axis == "horizontal") it.column <= index && index < it.column + it.span else it.column == index || it.column == index + 1 } ||
            presentation.windows.any { it.side in sides && it.start <= index && index < it.start + it.span } ||
            presentation.exterior.any { it.side in sides && it.start <= index && index < it.start + it.span }
        require(!occupied) { if (isRow) "Řada obsahuje prvky. Nejprve je smažte nebo přesuňte." else "Sloupec obsahuje prvky. Nejprve je smažte nebo přesuňte." }
        // Coordinates after index move back by one. Nothing lies on index itself, because the
        // occupancy check has already passed.
        fun SeatCoordinateDto.shift() = if (if (isRow) row > index else column > index) if (isRow) copy(row = row - 1) else copy(column = column - 1) else this
        return copy(
            rows = rows - if (isRow) 1 else 0,
            columns = columns - if (isRow) 0 else 1,
            cells = cells.map { cell -> SeatCoordinateDto(cell.row, cell.column).shift().let { coordinate -> cell.copy(row = coordinate.row, column = coordinate.column) } },
            presentation = presentation.copy(
                seats = presentation.seats.map { seat -> SeatCoordinateDto(seat.row, seat.column).shift().let { coordinate -> seat.copy(row = coordinate.row, column = coordinate.column) } },
                benches = presentation.benches.map { bench -> bench.copy(seats = bench.seats.map { it.shift() }) },
                structures = presentation.structures.map { if (isRow && it.row > index) it.copy(row = it.row - 1) else if (!isRow && it.column > index) it.copy(column = it.column - 1) else it },
                partitions = presentation.partitions.map { if (isRow && it.row > index) it.copy(row = it.row - 1) else if (!isRow && it.column > index) it.copy(column = it.column - 1) else it },
                windows = presentation.windows.map { if (it.side in sides && it.start > index) it.copy(start = it.start - 1) else it },
                exterior = presentation.exterior.map { if (it.side in sides && it.start > index) it.copy(start = it.start - 1) else it },
            ),
        )
    }

    /**
     * Either dimension may grow or shrink within the 40-row and 16-column limits, as long as every
     * element still fits.
     */
    fun resize(nextRows: Int, nextColumns: Int): SeatLayoutEditing {
        require(nextRows in 1..40 && nextColumns in 1..16) { "Plánek musí mít 1–40 řad a 1–16 sloupců." }
        val occupied = cells.any { it.row >= nextRows || it.column >= nextColumns } ||
            presentation.structures.any { it.row + it.rowSpan > nextRows || it.column + it.columnSpan > nextColumns } ||
            presentation.windows.any { (if (it.side in listOf("top", "bottom")) nextColumns else nextRows) < it.start + it.span } ||
            presentation.exterior.any { (if (it.side in listOf("top", "bottom")) nextColumns else nextRows) < it.start + it.span } ||
            presentation.partitions.any { if (it.axis == "horizontal") it.row > nextRows || it.column + it.span > nextColumns else it.column > nextColumns || it.row + it.span > nextRows }
        require(!occupied) { "Zmenšení by odstranilo prvky. Nejprve je přemístěte nebo smažte." }
        // No coordinates change here. Growth adds space at the bottom and right.
        return copy(rows = nextRows, columns = nextColumns)
    }

    /**
     * Passes the current presentation and grid size to SeatPresentationMapper.convertToV3 and
     * stores the result.
     */
    fun withRefreshedPresentation(): SeatLayoutEditing =
        copy(presentation = SeatPresentationMapper.convertToV3(presentation, rows, columns))

    /**
     * Returns the first structure whose rectangle of rowSpan by columnSpan contains the
     * coordinate.
     */
    fun structureAt(coordinate: SeatCoordinateDto): SeatStructureDto? =
        presentation.structures.firstOrNull { coordinate.row in it.row until it.row + it.rowSpan && coordinate.column in it.column until it.column + it.columnSpan }

    fun setStructureLabel(coordinate: SeatCoordinateDto, orientation: Int, label: String): SeatLayoutEditing {
        val source = requireNotNull(structureAt(coordinate)) { "Vyberte plochu vybavení." }
        // Surrounding whitespace is trimmed and the label is cut to 80 characters. A "custom"
        // structure must still have a non-empty label after trimming.
        val safeLabel = label.trim().take(80)
        require(source.kind != "custom" || safeLabel.isNotEmpty()) { "Vlastní prostor musí mít popisek." }
        // Matching by id updates the whole structure covering the coordinate, not just that cell.
        return copy(presentation = presentation.copy(structures = presentation.structures.map { if (it.id == source.id) it.copy(orientation = orientation, label = safeLabel) else it }))
    }

    /**
     * Corners may be given in any order. Example: (2,5) and (2,3) yield (2,3), (2,4), (2,5) in
     * row-major order.
     */
    fun cellsInRect(start: SeatCoordinateDto, end: SeatCoordinateDto): List<SeatCoordinateDto> =
        ((minOf(start.row, end.row))..maxOf(start.row, end.row)).flatMap { row -> ((minOf(start.column, end.column))..maxOf(start.column, end.column)).map { SeatCoordinateDto(row, it) } }

    private fun selectionBetween(start: SeatCoordinateDto, end: SeatCoordinateDto): List<SeatCoordinateDto> {
        // Sharing a row or column keeps the rectangle a single line. The coordinates are not
        // bounds-checked here.
        require(start.row == end.row || start.column == end.column) { "Vyberte pole v jedné řadě nebo sloupci." }
        return cellsInRect(start, end)
    }
}
