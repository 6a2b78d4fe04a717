package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SeatCoordinateDto

// Names that StudioEditCallback.kt's handlers use and that exist nowhere else, written from those
// uses: plain values with the fields the handlers read and copy.

/** A setting that inherits the default or overrides it ([mode] "inherit" or "override"). */
data class OverrideSetting(val key: String, val mode: String)

/** A named field's text value. */
data class FieldEntry(val key: String, val value: String)

/** Replaces the entry at [index] in [entries]. */
internal fun updateFieldEntry(index: Int, entry: FieldEntry, entries: MutableState<List<FieldEntry>>) {
    entries.value = entries.value.toMutableList().also { it[index] = entry }
}

/** A JSON-like object read as a map; anything else is an empty map. */
@Suppress("UNCHECKED_CAST")
internal fun asMap(value: Any?): Map<String, Any?> = value as? Map<String, Any?> ?: emptyMap()

/** A cell of the seat grid. */
class SeatCell(val coordinate: SeatCoordinateDto)

/** Seats placed on a grid: each coordinate's seat number and label. */
data class SeatGrid(val seats: Map<SeatCoordinateDto, Pair<Int, String>> = emptyMap()) {
    /** The grid with seat [number] labelled [label] at [coordinate] (a seat there before is replaced). */
    fun placeSeat(coordinate: SeatCoordinateDto, number: Int, label: String) = copy(seats = seats + (coordinate to (number to label)))
}
