/*
 * Handles text input for a seat category by passing the shared layout state holders to
 * applyLayoutChange with a SeatCategoryLabelUpdate. The kind field chooses which variant of that
 * update is built.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.SeatCategoryDto
import app.ui2.SeatLayoutScreens.applyLayoutChange

class SeatTextCallback(
    val dto: SeatCategoryDto,
    val layoutPlan: MutableState<*>,
    val selectedId: MutableState<Long?>,
    val seatSlots: MutableState<*>,
    val errorText: MutableState<String?>,
    val busy: MutableState<Boolean>,
    val statusText: MutableState<String?>,
    val changed: MutableState<Boolean>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The branches differ only in the last update argument: kind 0 passes 0, and every other
        // value, including negative ones, passes 1.
        when (kind) {
            0 -> {
                applyLayoutChange(layoutPlan, selectedId, seatSlots, errorText, busy, statusText, changed, SeatCategoryLabelUpdate(dto, text, 0))
            }
            else -> {
                applyLayoutChange(layoutPlan, selectedId, seatSlots, errorText, busy, statusText, changed, SeatCategoryLabelUpdate(dto, text, 1))
            }
        }
    }
}
