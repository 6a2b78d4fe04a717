/*
 * Builds event handlers for fare line editing. Each handler rewrites one line in a list of fare
 * lines, storing the edited route choice under the route's occurrenceRouteId in that line's routes
 * map, which replaces any earlier choice for that route. Most handlers pass the new line to
 * PrintExportActions.replaceFareLine. One start-stop handler writes the list state directly, and
 * the note handler updates a separate notes list before calling preview.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto

/**
 * The selected value must be a numeric string, since toInt throws otherwise; with no following
 * stop and a new start of 5, an old end of 3 becomes -1 while an old end of 7 stays 7.
 */
internal fun fromStopSelectionInList(
    catalog: PublicFareCatalogDto,
    route: PublicFareRouteDto,
    choice: NativeFareRouteChoice,
    lines: MutableState<List<NativeFareLine>>,
    index: Int,
    line: NativeFareLine,
): (String) -> Unit = { selected ->
    val from = selected.toInt()
    val nextStop = findNextStop(catalog, route, from)
    // Without a following stop, keep the current end stop only if it still lies after the new start.
    val toPosition = nextStop?.position ?: (choice.toPosition.takeIf { it > from } ?: -1)
    val updated = lines.value.toMutableList()
    val updatedChoice = choice.copy(fromPosition = from, toPosition = toPosition)
    updated[index] = line.copy(routes = line.routes + (route.occurrenceRouteId to updatedChoice))
    lines.value = updated
}

/**
 * Only the enabled flag changes; the stop range and seat category of the choice are kept.
 */
internal fun routeToggle(
    index: Int,
    line: NativeFareLine,
    route: PublicFareRouteDto,
    choice: NativeFareRouteChoice,
    catalog: PublicFareCatalogDto,
    lines: MutableState<List<NativeFareLine>>,
): (Boolean) -> Unit = { checked ->
    val updatedChoice = choice.copy(enabled = checked)
    val updatedLine = line.copy(routes = line.routes + (route.occurrenceRouteId to updatedChoice))
    PrintExportActions.replaceFareLine(catalog, index, updatedLine, lines)
}

internal fun fromStopSelection(
    catalog: PublicFareCatalogDto,
    route: PublicFareRouteDto,
    choice: NativeFareRouteChoice,
    index: Int,
    line: NativeFareLine,
    lines: MutableState<List<NativeFareLine>>,
): (String) -> Unit = { selected ->
    val from = selected.toInt()
    val nextStop = findNextStop(catalog, route, from)
    // Without a following stop, fall back to the last stop when the current end no longer lies after the start.
    val toPosition = nextStop?.position ?: choice.toPosition.let {
        // Needs a non-empty stop list, as last() throws otherwise; with start 5, an old end of 4
        // becomes the last stop's position, while an old end of 8 stays 8.
        if (it <= from) route.stops.last().position else it
    }
    val updatedChoice = choice.copy(fromPosition = from, toPosition = toPosition)
    val updatedLine = line.copy(routes = line.routes + (route.occurrenceRouteId to updatedChoice))
    PrintExportActions.replaceFareLine(catalog, index, updatedLine, lines)
}

/**
 * The end position is stored as given, without being compared to fromPosition.
 */
internal fun toStopSelection(
    index: Int,
    line: NativeFareLine,
    route: PublicFareRouteDto,
    choice: NativeFareRouteChoice,
    catalog: PublicFareCatalogDto,
    lines: MutableState<List<NativeFareLine>>,
): (String) -> Unit = { selected ->
    val routeId = route.occurrenceRouteId
    val updatedChoice = choice.copy(toPosition = selected.toInt())
    val updatedLine = line.copy(routes = line.routes + (routeId to updatedChoice))
    PrintExportActions.replaceFareLine(catalog, index, updatedLine, lines)
}

/**
 * The selected string becomes the seat category id as it is, with no conversion.
 */
internal fun routeVariantSelection(
    index: Int,
    line: NativeFareLine,
    route: PublicFareRouteDto,
    choice: NativeFareRouteChoice,
    catalog: PublicFareCatalogDto,
    lines: MutableState<List<NativeFareLine>>,
): (String) -> Unit = { selected ->
    val updatedChoice = choice.copy(seatCategoryId = selected)
    val updatedLine = line.copy(routes = line.routes + (route.occurrenceRouteId to updatedChoice))
    PrintExportActions.replaceFareLine(catalog, index, updatedLine, lines)
}

/**
 * Notes are cut to their first 160 characters, and index must lie within notes; preview then runs
 * with the other four states after every update.
 */
internal fun fareNoteInput(
    index: Int,
    notes: MutableState<List<String>>,
    fare: MutableState<*>,
    moveDraft: MutableState<*>,
    lines: MutableState<*>,
    loadVersion: MutableState<*>,
): (String) -> Unit = {
    val note = it.take(160)
    val updated = notes.value.toMutableList()
    updated[index] = note
    notes.value = updated
    preview(fare, moveDraft, lines, loadVersion)
}
