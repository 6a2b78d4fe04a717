/*
 * Handles text input for one segment category. It stores the value under the category id in one of
 * the session's category maps: kind 0 selects the return map, and any other kind selects
 * seatCategories and also resets the return path key. Both branches then clear the planning
 * selection.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentCategoryDto

class SegmentFieldUpdater(private val owner: BookingSession, private val category: SegmentCategoryDto, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = when (kind) {
                            0 -> { owner.returnSeatCategories.value = owner.returnSeatCategories.value + (category.id to value); owner.clearPlanningSelection() }
                            else -> { owner.seatCategories.value = owner.seatCategories.value + (category.id to value); owner.selectedReturnPathKey = ""; owner.clearPlanningSelection() }
                        }
}
