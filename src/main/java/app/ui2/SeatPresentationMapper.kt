/*
 * Converts seat layouts to the M131SeatPresentationV3 schema and supplies Czech labels for
 * structure kinds. In older layouts each structure is sorted by kind. Partition kinds become
 * partitions, exterior doors become windows on the nearest grid edge, exterior fittings become
 * exterior items on that edge, and everything else stays a structure. Layouts already in V3 only
 * have their exterior door swings normalized.
 */
package app.ui2

import cz.valrator.kontrola.data.SeatExteriorDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SeatPresentationDto
import cz.valrator.kontrola.data.SeatStructureDto
import cz.valrator.kontrola.data.SeatWindowDto

object SeatPresentationMapper {

    val compartmentLabels: LinkedHashMap<String?, String?> =
        linkedMapOf<String?, String?>(
            "cab" to "Stanoviště",
            "driver" to "Strojvedoucí",
            "wc" to "WC",
            "sink" to "Umyvadlo",
            "bar" to "Bar",
            "shop" to "Prodejna",
            "counter" to "Pult",
            "vestibule" to "Nástupní prostor",
            "storage" to "Sklad",
            "technical" to "Technický prostor",
            "custom" to "Vlastní prostor"
        )
    val partitionLabels: LinkedHashMap<String?, String?> = linkedMapOf<String?, String?>(
        "wall" to "Stěna",
        "interior_door" to "Vnitřní dveře"
    )
    val exteriorLabels: LinkedHashMap<String?, String?> = linkedMapOf<String?, String?>(
        "gangway" to "Můstek",
        "buffers" to "Nárazníky",
        "steps" to "Nástupní rošt"
    )
    val allLabels: LinkedHashMap<String?, String?>

    /**
     * This block must stay below the three label maps, because object properties initialize in
     * declaration order and an earlier block would read the maps before they are set. The keys are
     * all distinct, so the order is partitions, then exterior_door, then compartments, then
     * exterior fittings.
     */
    init {
        val map = LinkedHashMap<String?, String?>()
        map.putAll(SeatPresentationMapper.partitionLabels)
        map["exterior_door"] = "Venkovní dveře"
        map.putAll(SeatPresentationMapper.compartmentLabels)
        map.putAll(SeatPresentationMapper.exteriorLabels)
        allLabels = map
    }

    // Edge of the grid closest to the structure; on a tie the earlier side in the list wins.
    fun nearestSide(dto: SeatStructureDto, rowCount: Int, columnCount: Int): String {
        // Each value is the distance from the structure to one grid edge. For example, row 0 and
        // column 2 with spans 1x2 in a 4x10 grid give top 0, left 2, bottom 3 and right 6, so the
        // result is top.
        return listOf(
            dto.row to "top",
            dto.column to "left",
            (rowCount - dto.row - dto.rowSpan) to "bottom",
            (columnCount - dto.column - dto.columnSpan) to "right"
        ).minBy { it.first }.second
    }

    fun convertToV3(
        source: SeatPresentationDto,
        rowCount: Int,
        columnCount: Int
    ): SeatPresentationDto {
        // Layouts that are already converted keep their structures; only exterior doors whose
        // swing is outside the four allowed values are reset to in_right.
        if (source.schema == "M131SeatPresentationV3") {
            val windows = ArrayList<SeatWindowDto>()
            for (original in source.windows) {
                var window = original
                if (window.kind == "exterior_door" && !listOf<String>(
                        "in_left",
                        "in_right",
                        "out_left",
                        "out_right"
                    ).contains(
                        window.swing
                    )
                ) {
                    window = window.copy(swing = "in_right")
                }
                windows.add(window)
            }
            return source.copy(windows = windows)
        }
        val structures = ArrayList<SeatStructureDto>()
        val partitions = ArrayList<SeatPartitionDto>()
        val exteriors = ArrayList<SeatExteriorDto>()
        // This is a copy, so added doors leave the source list unchanged; doors appended here are
        // also checked for overlap against later doors.
        val mergedWindows: MutableList<SeatWindowDto> = source.windows.toMutableList()
        outer@ for (structure in source.structures) {
            val kind = structure.kind
            if (SeatPresentationMapper.partitionLabels.containsKey(kind)) {
                // A square footprint counts as horizontal, and the length is the span along the
                // chosen orientation; for example, rowSpan 3 with columnSpan 1 gives a vertical
                // partition of length 3.
                val orientation =
                    if (structure.columnSpan >= structure.rowSpan) "horizontal" else "vertical"
                partitions.add(
                    SeatPartitionDto(
                        structure.id,
                        structure.kind,
                        orientation,
                        structure.row,
                        structure.column,
                        if (orientation == "horizontal") structure.columnSpan else structure.rowSpan,
                        if (structure.kind == "interior_door") "in_right" else ""
                    )
                )
            } else if (kind == "exterior_door") {
                val side = SeatPresentationMapper.nearestSide(structure, rowCount, columnCount)
                val column: Int = structure.column
                val columnSpan: Int = structure.columnSpan
                // The position along the edge is the column for top or bottom and the row for left
                // or right.
                val start = if (listOf<String>("top", "bottom").contains(
                        side
                    )
                ) column else structure.row
                val span =
                    if (listOf<String>("top", "bottom").contains(side)) columnSpan else structure.rowSpan
                // A door overlapping an existing window on the same side is skipped.
                if (mergedWindows.isNotEmpty()) {
                    val iterator = mergedWindows.iterator()
                    while (iterator.hasNext()) {
                        val windowDto = iterator.next()
                        // This is a half-open overlap test: a window at start 2 with span 3 covers
                        // 2 to 4, so a door starting at 4 is skipped but one starting at 5 is
                        // kept.
                        if (windowDto.side == side && start < windowDto.start + windowDto.span && windowDto.start < start + span) {
                            continue@outer
                        }
                    }
                }
                // New doors get the in_right swing.
                mergedWindows.add(
                    SeatWindowDto(
                        structure.id,
                        side,
                        start,
                        span,
                        "exterior_door",
                        "in_right"
                    )
                )
            } else if (SeatPresentationMapper.exteriorLabels.containsKey(kind)) {
                val exteriorSide = SeatPresentationMapper.nearestSide(structure, rowCount, columnCount)
                exteriors.add(
                    SeatExteriorDto(
                        structure.id,
                        structure.kind,
                        exteriorSide,
                        if (listOf<String>("top", "bottom").contains(
                                exteriorSide
                            )
                        ) structure.column else structure.row,
                        if (listOf<String>("top", "bottom").contains(exteriorSide)) structure.columnSpan else structure.rowSpan
                    )
                )
            } else {
                // Compartment kinds and any kind not listed in the label maps pass through
                // unchanged.
                structures.add(structure)
            }
        }
        // The partitions and exterior lists built here replace whatever the source held, so
        // nothing from the source is merged into them.
        return source.copy(
            schema = "M131SeatPresentationV3",
            windows = mergedWindows,
            structures = structures,
            partitions = partitions,
            exterior = exteriors
        )
    }
}
