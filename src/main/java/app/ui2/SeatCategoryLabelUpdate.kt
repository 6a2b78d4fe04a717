/*
 * Builds a state transform that rewrites one seat category, matched by id, in the editing
 * presentation: kind 0 sets its name, any other kind its color, both taken from label.
 */
package app.ui2

import cz.valrator.kontrola.data.SeatCategoryDto
import cz.valrator.kontrola.data.SeatPresentationDto

internal class SeatCategoryLabelUpdate(
    val category: SeatCategoryDto,
    val label: String,
    val kind: Int,
) : (SeatLayoutEditing) -> SeatLayoutEditing {
    override fun invoke(state: SeatLayoutEditing): SeatLayoutEditing {
        when (kind) {
            // Every category with that id is changed; if none matches, the returned copy holds the
            // same categories.
            0 -> return state.copy(
                presentation = state.presentation.let { presentation: SeatPresentationDto ->
                    presentation.copy(categories = presentation.categories.map { item ->
                        if (item.id == category.id) {
                            // Names are cut to 80 characters; shorter labels pass through
                            // unchanged.
                            item.copy(name = label.take(80))
                        } else {
                            item
                        }
                    })
                },
            )
            else -> return state.copy(
                presentation = state.presentation.let { presentation: SeatPresentationDto ->
                    presentation.copy(categories = presentation.categories.map { item ->
                        if (item.id == category.id) {
                            // Colors keep at most 7 characters, so a 9-character label keeps its
                            // first 7.
                            item.copy(color = label.take(7))
                        } else {
                            item
                        }
                    })
                },
            )
        }
    }
}
