/*
 * Implements one callable object that stands in for many different screen callbacks; the integer
 * kind, fixed at construction, picks which branch of invoke runs, and first, second and third
 * carry that branch's captured values, cast to whatever types the branch expects. Most branches
 * read the single argument, update MutableState holders or pass a new list or copied object to a
 * captured callback, and then return Unit. Some return a value instead: a DisposableEffect result,
 * a view model, or an edited SeatLayoutDraft. Passing the wrong values for a kind is not caught at
 * construction; it fails with a ClassCastException when invoke runs.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventPersonDto
import cz.valrator.kontrola.data.ManagedRecurringRouteChoiceDto
import cz.valrator.kontrola.data.ManagedRecurringRouteLegWriteRequest
import cz.valrator.kontrola.data.ManagedRouteKapoStopCandidateDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto
import cz.valrator.kontrola.data.PublicFareServiceDto
import cz.valrator.kontrola.data.RegularLineMemberChoiceDto
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SegmentCategoryDto
import cz.valrator.kontrola.data.SegmentQuoteLineDto
import cz.valrator.kontrola.data.SegmentReturnCandidateDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.TicketAnswerKey
import cz.valrator.kontrola.data.TicketQuestionSlotDto
import notifications.NotificationAccess

// Shared single-argument callback; [kind] selects which screen action runs.
class ActionHandler2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Alternative argument order with kind first and second typed as MutableState; it only
     * forwards to the primary constructor, so both forms build the same object.
     */
    constructor(kind: Int, first: Any?, third: Any?, second: MutableState<*>) : this(first, second, third, kind)

    /**
     * Every branch casts the untyped fields to generic types, and generic type arguments are not
     * checked at runtime, so a list or state holding the wrong element type fails later, where its
     * values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Each branch is an expression, so its last value is what invoke returns; branches that
        // only cause effects end with Unit.
        return when (kind) {
            0 -> {
                val optionId = argument as String
                (second as MutableState<String>).value = optionId
                // If no image option of the document has the chosen id, the kind falls back to
                // "photo", so third is always set.
                val option = (first as StudioPrintDocumentDto).imageOptions.firstOrNull { it.id == optionId }
                val imageKind = if (option != null) PrintDocumentUtils.imageKind(option) else "photo"
                (third as MutableState<String>).value = imageKind
                Unit
            }
            1 -> {
                val routeValue = argument as String
                val selections = second as List<FareSelection>
                val updated = selections.map { selection ->
                    val route = third as PublicFareRouteDto
                    // getValue throws NoSuchElementException if any selection lacks an entry for
                    // this route's occurrenceRouteId.
                    val current = selection.routes.getValue(route.occurrenceRouteId)
                    val occurrenceRouteId = route.occurrenceRouteId
                    val changed = current.copy(seatCategoryId = routeValue)
                    // Only this route's entry is replaced; the selection's other routes are kept.
                    // For example, choosing seat category "B" rewrites just that route's
                    // seatCategoryId in every selection.
                    selection.copy(routes = selection.routes + (occurrenceRouteId to changed))
                }
                (first as (Any?) -> Any?)(updated)
                Unit
            }
            2 -> {
                val selected = argument as String
                val catalog = first as PublicFareCatalogDto
                // Required service ids are collected in catalog order and merged into every
                // selection, so changing the product never drops a required service; set union
                // ignores ids already present.
                val requiredServiceIds = catalog.services
                    .filter { it.required }
                    .mapTo(LinkedHashSet()) { it.id }
                val updated = (third as List<FareSelection>).map {
                    it.copy(serviceIds = it.serviceIds + requiredServiceIds, product = selected)
                }
                // Return products are applied to the whole updated list before the callback
                // receives it.
                val applied = BookingScreenUtils.applyReturnProducts(catalog, updated)
                (second as (Any?) -> Any?)(applied)
                Unit
            }
            3 -> {
                val scope = argument as DisposableEffectScope
                val context = third as Context
                val notificationsEnabled = second as MutableState<Boolean>
                // The system permission is read again on every ON_RESUME, so the flag picks up
                // changes the user made in system settings while the screen was in the background.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        notificationsEnabled.value = NotificationAccess(context).manager.areNotificationsEnabled()
                    }
                }
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // onDispose removes the observer when the effect leaves composition, and the
                // DisposableEffectResult it returns is this branch's value, which is what
                // DisposableEffect needs from its block.
                scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            4 -> {
                // The argument may be null, and that null is stored in the target as the
                // occurrence id; second is cleared before third receives the new target.
                val occurrenceId = argument as Long?
                (second as MutableState<Any?>).value = null
                val event = first as PublicCatalogEventDto
                val target = PublicInterestTarget(event, occurrenceId)
                (third as MutableState<Any?>).value = target
                Unit
            }
            // The argument is ignored. The flag is cleared and the captured action runs before the
            // fixed message is set, so an exception from the action leaves third unchanged.
            5 -> {
                (second as MutableState<Boolean>).value = false
                (first as () -> Any?)()
                (third as MutableState<String?>).value =
                    "Nab\u00eddka byla p\u0159ijata. Pokyny k \u00fahrad\u011b jsme poslali e-mailem."
                Unit
            }
            6 -> {
                val enabled = argument as Boolean
                // The flag is on only when the user enabled it and the system also allows
                // notifications. The message reflects the resulting flag.
                val active = enabled && NotificationAccess(first as Context).manager.areNotificationsEnabled()
                (second as MutableState<Boolean>).value = active
                val message = if (active) "Upozorn\u011bn\u00ed na nov\u00e9 akce jsou aktivn\u00ed."
                else "Upozorn\u011bn\u00ed nejsou povolen\u00e1. Lze je zapnout v nastaven\u00ed aplikace."
                (third as MutableState<String?>).value = message
                Unit
            }
            7 -> {
                val checked = argument as Boolean
                val person = third as ManagedEventPersonDto
                val ids = second as List<Long>
                // Checking adds the id, removes duplicates and sorts ascending, e.g. [5, 2] plus 3
                // gives [2, 3, 5]; unchecking removes only the first occurrence of the id.
                val updated = if (checked) (ids + person.id).distinct().sorted() else ids - person.id
                (first as (Any?) -> Any?)(updated)
                Unit
            }
            8 -> {
                val routeId = argument as String
                // An id that matches no route leaves the request untouched, and the callback is
                // not called.
                val route = (first as ArrayList<ManagedRecurringRouteChoiceDto>).firstOrNull { it.id == routeId }
                if (route != null) {
                    val id = route.id
                    // Stop times are rebuilt from the chosen route, replacing those in the request
                    // copy along with routeId.
                    val stops = recurringStopTimes(route)
                    val request = (third as ManagedRecurringRouteLegWriteRequest).copy(routeId = id, stopTimes = stops)
                    (second as (Any?) -> Any?)(request)
                }
                Unit
            }
            9 -> {
                // The argument is ignored; the branch returns a new RegularFareViewModel over the
                // repository's fares for second and the line id in third.
                val repository = (first as M131Application).container.regularLines
                val lineId = third as String
                val remote = repository.fares(second as String, lineId)
                RegularFareViewModel(remote)
            }
            10 -> {
                val checked = argument as Boolean
                val member = third as RegularLineMemberChoiceDto
                val ids = second as List<Long>
                // Unlike kind 7, the list is not sorted: a new id goes to the end, e.g. [5, 2]
                // plus 3 gives [5, 2, 3].
                val updated = if (checked) (ids + member.id).distinct() else ids - member.id
                (first as (Any?) -> Any?)(updated)
                Unit
            }
            11 -> {
                val checked = argument as Boolean
                val stop = first as ManagedRouteKapoStopCandidateDto
                val names = second as MutableState<List<String>>
                // Unchecking removes the first matching name; third is reset to null after every
                // toggle.
                names.value = if (checked) names.value + stop.name else names.value - stop.name
                (third as MutableState<Any?>).value = null
                Unit
            }
            12 -> {
                val scope = argument as LazyListScope
                val mode = first as ScanMode
                val selectedPart = second as MutableState<String?>
                // The whole-ticket chip is emitted first and only in INSPECT mode.
                if (mode == ScanMode.INSPECT) {
                    scope.item(key = "whole-ticket") { WholeTicketChip(selectedPart) }
                }
                val parts = (third as State<List<String>>).value
                // Each part string is its own item key, and LazyList keys must be unique, so the
                // parts list must not hold the same string twice.
                scope.items(parts, key = { it }) { part -> ScanPartChip(part, selectedPart) }
                Unit
            }
            13 -> {
                val seatKey = argument as String
                val booking = first as booking.ViewModel
                val direction = second as String
                val line = third as SegmentQuoteLineDto
                // Taps are ignored while the view model is busy, when the quote has no seats for
                // this direction, or when the seat key is unknown or not available.
                if (!booking.isBusy) {
                    val seats = booking.quoteState.value?.availability?.get(direction)?.seats
                    if (seats != null) {
                        val seat = seats.firstOrNull { it.seatKey == seatKey }
                        if (seat != null && seat.available) {
                            val seatSelections = booking.legSelections
                            val selectionsByLine = seatSelections.value[direction] ?: emptyMap()
                            val selected = selectionsByLine[line.selectionKey] ?: emptyList()
                            // A new seat needs free quantity and must not be held by another line of the direction.
                            val canToggle = selected.contains(seatKey) ||
                                (selected.size < line.quantity &&
                                    selectionsByLine.filterKeys { it != line.selectionKey }.values
                                        .none { it.contains(seatKey) })
                            if (canToggle) {
                                // Example: with quantity 2 and [A1] selected, tapping A2 gives
                                // [A1, A2]; tapping A1 again removes it even when the quantity is
                                // already full.
                                val updated = if (selected.contains(seatKey)) selected - seatKey else selected + seatKey
                                val current = seatSelections.value
                                val lineSelections = selectionsByLine + (line.selectionKey to updated)
                                // A new outer map is written, so observers of legSelections see a
                                // changed value; the selections of other directions are carried
                                // over.
                                seatSelections.value = current + (direction to lineSelections)
                            }
                        }
                    }
                }
                Unit
            }
            14 -> {
                val checked = argument as Boolean
                val categoryId = (second as SegmentCategoryDto).id
                val serviceId = (third as PublicFareServiceDto).id
                val booking = first as booking.ViewModel
                val categoryServices = booking.servicesByCategory
                // A category with no entry starts from an empty set, and only that category's
                // entry is replaced in the new map.
                val current = categoryServices.value[categoryId] ?: emptySet()
                val services = categoryServices.value
                val updated = if (checked) current + serviceId else current - serviceId
                categoryServices.value = services + (categoryId to updated)
                // The quote is dropped after every toggle (as the booking screen does), so prices follow the chosen services.
                booking.clearPlanningSelection()
                Unit
            }
            15 -> {
                val seatKey = argument as String
                val json = second as MutableState<String>
                // The JSON in second is an object keyed by direction, then by line key, and holds
                // an array of seat keys indexed by position.second; missing levels are created
                // below.
                val root = parseJsonObject(json.value)
                val direction = first as String
                var directionObject = root.getAsJsonObject(direction)
                if (directionObject == null) {
                    directionObject = JsonObject()
                    root.add(direction, directionObject)
                }
                val position = third as Triple<*, *, *>
                val lineKey = position.first as String
                var seats = directionObject.getAsJsonArray(lineKey)
                if (seats == null) {
                    seats = JsonArray()
                    directionObject.add(lineKey, seats)
                }
                // Pad the array with nulls so the seat index can be written.
                while (seats.size() <= (position.second as Number).toInt()) {
                    seats.add(JsonNull.INSTANCE)
                }
                seats.set((position.second as Number).toInt(), JsonPrimitive(seatKey))
                // The tree is serialized back into the state, which replaces the string and lets
                // readers of the state see the change.
                json.value = root.toString()
                Unit
            }
            16 -> {
                val checked = argument as Boolean
                val id = (second as SegmentReturnCandidateDto).id
                (first as MutableMap<Long, Boolean>)[id] = checked
                (third as (Any?) -> Any?)(true)
                Unit
            }
            17 -> {
                val scope = argument as LazyListScope
                val messages = (first as SystemMailboxConversationDetailDto).messages
                val onMessageAction = second as Function3<Any?, Any?, Any?, Any?>
                val onMessageEvent = third as Function2<Any?, Any?, Any?>
                // Messages are keyed by id, and both captured callbacks are passed unchanged to
                // every card.
                scope.items(messages, key = { it.id }) { message ->
                    MailboxMessageCard(message, onMessageAction, onMessageEvent)
                }
                Unit
            }
            18 -> {
                val answer = argument as String
                (second as MutableState<Boolean>).value = true
                val key = (third as TicketQuestionSlotDto).key
                (first as (TicketAnswerKey, String) -> Any?)(key, answer)
                Unit
            }
            19 -> {
                val layout = argument as SeatLayoutDraft
                val start = first as Int
                val step = third as Int
                val rowMajor = (second as State<Boolean>).value
                // A zero step would give every seat the same label. A negative step is accepted
                // and numbers seats downward.
                if (step == 0) {
                    throw IllegalArgumentException("Krok precislovani nesmi byt nula.")
                }
                val seatCells = layout.cells.filter { it.kind == "seat" }
                val order = if (rowMajor) {
                    // sortedWith is stable, so seats that share a row, or a column, keep their
                    // order from layout.cells.
                    compareBy<SeatLayoutCellDto> { it.row }
                } else {
                    compareBy<SeatLayoutCellDto> { it.column }
                }
                // Seats are relabelled in the chosen order as start, start + step, ...
                val labels = seatCells.sortedWith(order).mapIndexed { index, cell ->
                    SeatCoordinateDto(cell.row, cell.column) to (index * step + start).toString()
                }.toMap()
                // Cells that are not seats have no entry in the map and stay unchanged.
                val cells = layout.cells.map { cell ->
                    labels[SeatCoordinateDto(cell.row, cell.column)]?.let { cell.copy(label = it) } ?: cell
                }
                layout.copy(cells = cells)
            }
            20 -> {
                val layout = argument as SeatLayoutDraft
                val orientation = (second as State<SeatAppearanceDto>).value.orientation
                val label = (third as State<String>).value
                // Returns the layout produced by withSeat at the coordinate in first, using the
                // current orientation and label states.
                layout.withSeat(first as SeatCoordinateDto, orientation, label)
            }
            21 -> {
                val layout = argument as SeatLayoutDraft
                val presentation = layout.presentation
                // Only the partition whose id equals that of first changes; its swing is kept only
                // for the "interior_door" kind and is otherwise set to an empty string.
                val partitions = presentation.partitions.map { partition ->
                    if (partition.id == (first as SeatPartitionDto).id) {
                        val kindState = second as State<String>
                        partition.copy(
                            kind = kindState.value,
                            swing = if (kindState.value == "interior_door") (third as State<String>).value else ""
                        )
                    } else {
                        partition
                    }
                }
                layout.copy(presentation = presentation.copy(partitions = partitions))
            }
            else -> {
                // Every kind not listed above ends here, negative values included; the target's
                // coordinate is passed twice, as both of the first two arguments to
                // addSeatOrBench.
                val layout = argument as SeatLayoutDraft
                val coordinate = (first as SeatPlanTarget).toCoordinate()
                layout.addSeatOrBench(
                    coordinate,
                    coordinate,
                    (second as State<String>).value,
                    (third as State<SeatAppearanceDto>).value
                )
            }
        }
    }
}
