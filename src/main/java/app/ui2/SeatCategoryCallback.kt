/*
 * Callback that writes a seat category's value into a shared snapshot map keyed by the category
 * id, then calls the given callback with true. Kind 0 expects a Boolean; any other kind expects a
 * String.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentSeatCategoryDto
import androidx.compose.runtime.snapshots.SnapshotStateMap

private class SeatCategoryCallback(
    private val values: SnapshotStateMap<Any?, Any?>,
    private val category: SegmentSeatCategoryDto,
    private val callback: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                values[category.id] = p1 as Boolean
                callback(true)
                return Unit
            }

            else -> {
                values[category.id] = p1 as String
                callback(true)
                return Unit
            }
        }
    }
}
