/*
 * Applies a picked option string to one fare line in a selection list, with the integer kind
 * choosing which field changes. Kind 0 rebuilds the list and writes the state itself. Every other
 * kind builds a modified copy of the fare and passes it, with the catalog, index and state, to
 * PrintExportActions.replaceFareLine.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareServiceDto
import androidx.compose.runtime.MutableState

class FareOptionSelectHandler(
    private val catalog: PublicFareCatalogDto,
    private val index: Int,
    private val fare: NativeFareLine,
    private val selectionState: MutableState<List<NativeFareLine>>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(selected: String) {
        when (kind) {
            // Category change: the ids of every required catalog service are added to the line's
            // serviceIds, and the return offer key is recomputed.
            0 -> {
                val updated = selectionState.value.toMutableList().apply {
                    // index must lie inside the current list, or the indexed set throws
                    // IndexOutOfBoundsException.
                    this[index] = fare.copy(
                        categoryId = selected,
                        serviceIds = fare.serviceIds +
                            catalog.services.filter(PublicFareServiceDto::required)
                                .map(PublicFareServiceDto::id),
                        // only a return trip keeps an offer preselected
                        returnOfferKey = if (selected == "return") {
                            // Takes the key of the first product that findReturnProducts yields
                            // for this catalog and fare, or null when it yields none.
                            NativeFareEditor.findReturnProducts(catalog, fare).firstOrNull()?.key
                        } else {
                            null
                        },
                    )
                }
                // Assigning a new list, rather than mutating the old one, is what makes
                // MutableState register the change.
                selectionState.value = updated
            }
            // selected must be a decimal number, as toLong throws NumberFormatException otherwise.
            1 -> PrintExportActions.replaceFareLine(
                catalog, index, fare.copy(returnRideId = selected.toLong()), selectionState,
            )
            2 -> PrintExportActions.replaceFareLine(
                catalog, index, fare.copy(product = selected), selectionState,
            )
            // Same category and service change as kind 0, but returnOfferKey keeps its old value.
            3 -> PrintExportActions.replaceFareLine(
                catalog,
                index,
                fare.copy(
                    serviceIds = fare.serviceIds +
                        catalog.services.filter(PublicFareServiceDto::required)
                            .map(PublicFareServiceDto::id),
                    categoryId = selected,
                ),
                selectionState,
            )
            4 -> {
                val digits = selected.filter { it.isDigit() }
                // For example, "3 os." gives 3, "99" with maxPeople 6 gives 6, and an empty or
                // overflowing digit string gives 1.
                val people = digits.toIntOrNull()?.coerceIn(1, catalog.maxPeople) ?: 1
                PrintExportActions.replaceFareLine(
                    catalog, index, fare.copy(quantity = people), selectionState,
                )
            }
            else -> PrintExportActions.replaceFareLine(
                catalog, index, fare.copy(returnOfferKey = selected, returnRideId = null), selectionState,
            )
        }
    }
}
