/*
 * Applies one selected value to the FareOption under key in every entry. Mode 0 parses the value
 * as an integer into toPosition, and any other mode stores it as seatCategoryId.
 * BookingScreenUtils.applyReturnProducts then reprocesses the list with the catalog before
 * onSelected receives it.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto

internal class StopChangeHandler(
    private val onSelected: (List<EventMapEntry>) -> Unit,
    private val items: List<EventMapEntry>,
    private val key: String,
    private val catalog: PublicFareCatalogDto,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(selected: String) {
        when (mode) {
            0 -> {
                val updated = items.map { item ->
                    val option = (item.routes.getValue(key) as FareOption).copy(toPosition = selected.toInt())
                    item.copy(routes = item.routes + Pair(key, option))
                }
                val mapped = BookingScreenUtils.applyReturnProducts(catalog, updated)
                onSelected(mapped)
                return
            }
            else -> {
                val updated = items.map { item ->
                    val option = (item.routes.getValue(key) as FareOption).copy(seatCategoryId = selected)
                    item.copy(routes = item.routes + Pair(key, option))
                }
                val mapped = BookingScreenUtils.applyReturnProducts(catalog, updated)
                onSelected(mapped)
                return
            }
        }
    }
}
