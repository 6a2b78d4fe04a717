/*
 * Builds the fare-line UI and reacts to route choices through a single class that is called as a
 * function of Any, with the behaviour fixed by a mode chosen in the constructor. Mode 0 receives a
 * LazyListScope and emits the list rows. Mode 1 receives the chosen route id, rebuilds every line
 * so that only that route is enabled with its boarding and alighting positions, and hands the
 * result to onSelected. The payload and catalog fields are stored untyped and cast back according
 * to the mode, so only the two secondary constructors keep those casts valid.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto

/**
 * The primary constructor is private, so mode 0 is reachable only through the constructor taking
 * two Function2 values and mode 1 only through the one taking the route list and catalog.
 */
internal class FareCatalogContent private constructor(
    val mode: Int,
    val catalogs: List<NativeFareLine>,
    val onSelected: (List<NativeFareLine>) -> Unit,
    val reversed: Boolean,
    val payload: Any,
    val catalog: Any
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (this.mode) {
            0 -> {
                val scope = arg as LazyListScope
                val lines = catalogs

                // With no lines, a placeholder row is emitted instead, and the footer below still
                // follows.
                if (lines.isEmpty()) {
                    scope.item(content = SettingsComposables.emptyListItem)
                }

                // Line categories are used as list keys and must be unique, or the lazy list fails.
                scope.items(lines, key = { line -> line.categoryId }) { line ->
                    FareLineItem(
                        line = line,
                        onSelected = onSelected,
                        reversed = reversed,
                        payload = payload as Function2<*, *, *>,
                        catalog = catalog as Function2<*, *, *>
                    )
                }

                scope.item(content = SettingsComposables.footerItem)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val fares = payload as ArrayList<PublicFareRouteDto>
                val chosen = arg as String
                // first throws NoSuchElementException if no route in the payload has the chosen
                // id, so the id must come from that same list.
                val selectedOffer = fares.first { route -> route.occurrenceRouteId == chosen }
                val fareCatalog = catalog as PublicFareCatalogDto

                val list = catalogs.map { item ->
                    val dest = item.routes.mapValues { (key, value) ->
                        if (key != chosen) {
                            value.copy(enabled = false)
                        } else {
                            // Going in reverse, -1 is passed as the start position; otherwise the
                            // first boarding stop of the selected route is used.
                            val fromPos = if (reversed) {
                                -1
                            } else {
                                BookingScreenUtils.getBoardingStopPositions(fareCatalog, selectedOffer).first().position
                            }
                            val nextStop = BookingScreenUtils.findNextStop(fareCatalog, selectedOffer, fromPos)
                            // If no next stop is found, the route's last stop is used going
                            // forward and -1 in reverse, so a reversed choice with no next stop
                            // ends up with both positions at -1.
                            val toPosition = nextStop?.position
                                ?: if (!reversed) selectedOffer.stops.last().position else -1

                            value.copy(
                                enabled = true,
                                fromPosition = fromPos,
                                toPosition = toPosition
                            )
                        }
                    }

                    item.copy(routes = dest)
                }

                // Return products are applied to the whole rebuilt list before the list is
                // reported.
                val finalResultList = BookingScreenUtils.applyReturnProducts(fareCatalog, list)
                onSelected.invoke(finalResultList)
            }
        }
    }

    constructor(
        catalogs: List<NativeFareLine>,
        onSelected: (List<NativeFareLine>) -> Unit,
        reversed: Boolean,
        payload: Function2<*, *, *>,
        catalog: Function2<*, *, *>
    ) : this(0, catalogs, onSelected, reversed, payload, catalog)

    constructor(
        payload: ArrayList<PublicFareRouteDto>,
        onSelected: (List<NativeFareLine>) -> Unit,
        catalogs: List<NativeFareLine>,
        reversed: Boolean,
        catalog: PublicFareCatalogDto
    ) : this(1, catalogs, onSelected, reversed, payload, catalog)
}
