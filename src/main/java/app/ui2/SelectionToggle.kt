package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingOccurrenceOptionDto
import cz.valrator.kontrola.data.FundraisingTicketTypeOptionDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

/**
 * Click on a selectable chip. Kinds 1 and 2 add the item's id to the selected set or take it out
 * (reward occurrences and ticket types); any other kind selects the item's id alone, and a second
 * click on the selected item clears the selection (gallery vehicle 15, gallery event 16).
 */
class SelectionToggle(
    private val kind: Int,
    private val item: Any?,
    private val state: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1, 2 -> {
                val id: Any = if (kind == 1) (item as FundraisingOccurrenceOptionDto).id else (item as FundraisingTicketTypeOptionDto).id
                val selected = state as MutableState<Set<Any?>>
                selected.value = if (id in selected.value) selected.value - id else selected.value + id
            }
            else -> {
                val id = if (kind == 15) (item as PublicGalleryVehicleDto).id else (item as PublicGalleryEventDto).id
                val selected = state as MutableState<String?>
                selected.value = if (selected.value == id) null else id
            }
        }
    }
}
