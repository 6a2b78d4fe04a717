package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto
import cz.valrator.kontrola.data.PublicFareStopDto

// The names FareGroupContent (one fare group of a catalogue-fare order) calls that stood nowhere, written from its calls.

/** A choice among [options] (key to label) under [title]: the built ChoiceMenu. */
@Composable
internal fun LineChoice(title: String, selected: String, options: List<Pair<String, String>>, enabled: Boolean, select: (String) -> Unit) =
    ChoiceMenu(title, selected, options, enabled, onSelect = select)

/** The lines of [current] with the one at [index] transformed. */
internal fun updateLine(current: MutableState<List<NativeFareLine>>, index: Int, transform: (NativeFareLine) -> NativeFareLine): List<NativeFareLine> =
    current.value.mapIndexed { i, line -> if (i == index) transform(line) else line }

/**
 * The line as the catalogue takes it: a choice for each of its routes (resolveFareRoutes), a return offer only while the
 * catalogue still offers it for the line's category (applyReturnProducts).
 */
internal fun normalizedLine(catalog: PublicFareCatalogDto, line: NativeFareLine): NativeFareLine =
    BookingScreenUtils.applyReturnProducts(catalog, listOf(resolveFareRoutes(catalog, line, false))).single()

/** The line for passenger category [categoryId]. */
internal fun withCategory(catalog: PublicFareCatalogDto, line: NativeFareLine, categoryId: String): NativeFareLine =
    normalizedLine(catalog, line.copy(categoryId = categoryId))

/** The line for the count typed in [text], between one and the catalogue's most people; other text keeps the count. */
internal fun withQuantity(catalog: PublicFareCatalogDto, line: NativeFareLine, text: String): NativeFareLine =
    text.trim().toIntOrNull()?.let { normalizedLine(catalog, line.copy(quantity = it.coerceIn(1, maxOf(1, catalog.maxPeople)))) } ?: line

/** A route can be ridden when it has two stops at least. */
internal fun isRouteAvailable(@Suppress("UNUSED_PARAMETER") catalog: PublicFareCatalogDto, route: PublicFareRouteDto): Boolean = route.stops.size > 1

/** The stops of [route] one may board at: each but the last, and none at or after the stop the event fixes as the destination. */
internal fun boardingStops(catalog: PublicFareCatalogDto, route: PublicFareRouteDto): List<PublicFareStopDto> {
    val fixed = catalog.reservationConstraints?.requiredOutboundDestinationId?.let { id -> route.stops.firstOrNull { it.id == id } }
    return route.stops.dropLast(1).filter { fixed == null || it.position < fixed.position }
}

/** The stop of [route] the event fixes as the destination, when it lies after [fromPosition]. */
internal fun requiredDestinationStop(catalog: PublicFareCatalogDto, route: PublicFareRouteDto, fromPosition: Int): PublicFareStopDto? {
    val id = catalog.reservationConstraints?.requiredOutboundDestinationId ?: return null
    return route.stops.firstOrNull { it.id == id && it.position > fromPosition }
}

/**
 * The line with the choice of route [occurrenceRouteId] transformed; the exit follows the boarding: the fixed destination
 * where the event sets one, else the route's last stop when the exit no longer lies after the boarding.
 */
internal fun updateRouteChoice(
    catalog: PublicFareCatalogDto, line: NativeFareLine, occurrenceRouteId: String, transform: (NativeFareRouteChoice) -> NativeFareRouteChoice,
): NativeFareLine {
    val route = catalog.routes.firstOrNull { it.occurrenceRouteId == occurrenceRouteId }
    val changed = transform(line.routes.getValue(occurrenceRouteId))
    val exit = route?.let { requiredDestinationStop(catalog, it, changed.fromPosition)?.position
        ?: changed.toPosition.takeIf { to -> to > changed.fromPosition } ?: it.stops.lastOrNull()?.position } ?: changed.toPosition
    return line.copy(routes = line.routes + (occurrenceRouteId to changed.copy(toPosition = exit)))
}

/** The line with return product [selectedFareProductKey] (blank: none); a product of one return ride takes that ride. */
internal fun withReturnProduct(catalog: PublicFareCatalogDto, line: NativeFareLine, selectedFareProductKey: String): NativeFareLine {
    val product = NativeFareEditor.findReturnProducts(catalog, line).firstOrNull { it.key == selectedFareProductKey }
    val rides = product?.returnOptions?.map { it.rideId }?.distinct().orEmpty()
    return line.copy(returnOfferKey = product?.key, returnRideId = rides.singleOrNull())
}

/** The line with return ride [rideId], when the line's return product offers it (else none). */
internal fun withReturnRide(catalog: PublicFareCatalogDto, line: NativeFareLine, rideId: Long?): NativeFareLine {
    val product = NativeFareEditor.findReturnProducts(catalog, line).firstOrNull { it.key == line.returnOfferKey }
    return line.copy(returnRideId = rideId?.takeIf { id -> product?.returnOptions?.any { it.rideId == id } == true })
}
