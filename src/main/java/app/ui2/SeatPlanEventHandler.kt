/*
 * Routes one callback object across several screens. The integer variant picks a branch in invoke,
 * and each branch reads the seven stored slots through unchecked casts, so a handler works only if
 * a constructor put matching types into those slots. Branches write new values into the shared
 * MutableState slots, launch or run coroutine work, or add rows to a LazyListScope. Variant 7
 * instead returns an updated seat layout after checking a drag from an origin target to a
 * destination target. A slot or argument of the wrong type throws ClassCastException when invoke
 * runs, not when the handler is built.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.SeatAppearanceDto
import cz.valrator.kontrola.data.SeatExteriorDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SeatStructureDto
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto
import cz.valrator.kontrola.data.VolunteerProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min

// Shared callback for several screens; [variant] selects which one runs.
class SeatPlanEventHandler private constructor(
    val variant: Int,
    val selection: MutableState<Any?>,
    val query: MutableState<Any?>,
    val mode: MutableState<Any?>,
    val draft: MutableState<Any?>,
    val target: Any?,
    val payload: Any?,
    val primary: Any?,
) : Function1<Any?, Any?> {

    /**
     * Stores the application as target and the scope as primary, the slots that variants 4 and 5
     * cast to M131Application and CoroutineScope; payload is stored unchanged.
     */
    constructor(
        variant: Int,
        scope: CoroutineScope,
        application: M131Application,
        payload: Any?,
        selection: MutableState<Any?>,
        query: MutableState<Any?>,
        mode: MutableState<Any?>,
        draft: MutableState<Any?>,
    ) : this(variant, selection, query, mode, draft, application, payload, scope)

    /**
     * Always builds variant 0. It stores the context as payload and the scope as primary, which is
     * where the export branch expects them.
     */
    constructor(
        scope: CoroutineScope,
        selection: MutableState<Any?>,
        context: Context,
        query: MutableState<Any?>,
        mode: MutableState<Any?>,
        draft: MutableState<Any?>,
        target: MutableState<Any?>,
    ) : this(0, selection, query, mode, draft, target, context, scope)

    /**
     * Passes primary, payload and target straight through. Only the declared parameter order
     * differs from the private constructor.
     */
    constructor(
        primary: Any?,
        payload: Any?,
        selection: MutableState<Any?>,
        query: MutableState<Any?>,
        mode: MutableState<Any?>,
        draft: MutableState<Any?>,
        target: MutableState<Any?>,
        variant: Int,
    ) : this(variant, selection, query, mode, draft, target, payload, primary)

    /**
     * Same mapping as the previous constructor, but payload must be a MutableState; variants 1 and
     * 8+ write or read it as one.
     */
    constructor(
        primary: Any?,
        selection: MutableState<Any?>,
        query: MutableState<Any?>,
        mode: MutableState<Any?>,
        draft: MutableState<Any?>,
        target: MutableState<Any?>,
        payload: MutableState<Any?>,
        variant: Int,
    ) : this(variant, selection, query, mode, draft, target, payload, primary)

    /**
     * Returns Unit for every variant except 7, which returns the layout produced by the seat-plan
     * editing rules.
     */
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // A null Uri (for example a cancelled file picker) skips both the selection update
                // and the launch.
                val uri = argument as Uri?
                if (uri != null) {
                    // This runs before the coroutine starts, so the selection flag is set even
                    // while the export task is still pending.
                    setExpanded(selection, true)
                    (primary as CoroutineScope).launch(
                        block = ExportStatementTask(
                            this.payload as Context,
                            uri,
                            query,
                            mode,
                            draft,
                            this.target as MutableState<Any?>,
                            selection,
                        )
                    )
                }
                // This return is reached for both null and non-null Uri input.
                return Unit
            }
            1 -> {
                // The cast has no effect on the value, but it smart-casts argument to String for
                // the createDestination call.
                argument as String
                // The selection slot must hold a Boolean or null here. The public-customer flag
                // comes from the application session held in primary.
                val route = createDestination(
                    DestinationKind.FUNDRAISING,
                    argument,
                    selection.value as Boolean?,
                    (primary as M131Application).session.isPublicCustomer,
                    null,
                )
                // Five slots are overwritten in one pass: query gets the return section, mode is
                // cleared, draft gets the organization id, target becomes false, and payload gets
                // the section.
                query.value = route.returnSection
                mode.value = null
                draft.value = route.organizationId
                (this.target as MutableState<Any?>).value = false
                (payload as MutableState<Any?>).value = route.section
                return Unit
            }
            2 -> {
                // Any in-flight request guarded by primary is cancelled before the selection and
                // query slots are reset.
                val ride = argument as PublicCatalogRideDto
                (primary as RequestGuard).cancel()
                selection.value = null
                query.value = emptyMap<Any?, Any?>()
                // Segment rides store only their id in mode. Otherwise a bookable ride, or one
                // whose waitlist is closed, goes to target, and only a non-bookable ride with an
                // open waitlist goes to draft. For example, bookable=false with waitlistOpen=true
                // lands in draft.
                if (ride.bookingMode == "segment") mode.value = ride.id
                else if (ride.bookable || !ride.waitlistOpen)
                    (this.target as MutableState<Any?>).value = PublicReservationTarget(this.payload as PublicCatalogEventDto, ride)
                else draft.value = PublicReservationTarget(this.payload as PublicCatalogEventDto, ride)
                return Unit
            }
            3 -> {
                // Smart-casts the argument; the organization held in primary may be null, in which
                // case any argument counts as a change.
                argument as OrganizationEntity
                val organization = primary as OrganizationEntity?
                if (organization?.id != argument.id) {
                    (payload as PublicGalleryJobLauncher).cancelPending()
                    BookingScreenUtils.writeFlag(selection as MutableState<Boolean>, true)
                    // Only runs when the ids differ. Re-selecting the current organization is a
                    // no-op, so pending gallery work is not cancelled.
                    query.value = argument.id
                    mode.value = emptyList<Any?>()
                    draft.value = null
                    (this.target as MutableState<Any?>).value = null
                }
                return Unit
            }
            4 -> {
                argument as String
                val application = this.target as M131Application
                val detail = this.payload as SystemMailboxUnmatchedDetailDto
                // An empty notice string is passed. The flag write inside the block follows the
                // moderation call, so it is skipped if that call throws.
                runTask(primary as CoroutineScope, query, mode, draft, "") {
                    moderateSystemMailboxMessage(
                        application,
                        detail.message.id,
                        argument,
                    )
                    BookingScreenUtils.writeFlag(selection as MutableState<Boolean>, false)
                }
                return Unit
            }
            5 -> {
                argument as String
                // Only the exact value "closed" picks the first notice; every other state string
                // picks the second.
                val notice = if (argument == "closed") "Konverzace byla uzav\u0159ena." else "Konverzace byla znovu otev\u0159ena."
                val application = this.target as M131Application
                val detail = this.payload as SystemMailboxConversationDetailDto
                runTask(primary as CoroutineScope, query, mode, draft, notice) {
                    updateSystemMailboxConversationState(
                        application,
                        detail.conversation.id,
                        argument,
                    )
                    // The selection flag is cleared only after the conversation state update
                    // returns without throwing.
                    BookingScreenUtils.writeFlag(selection as MutableState<Boolean>, false)
                }
                return Unit
            }
            6 -> {
                // Rows are added in a fixed order: settings fields, one form field, a section
                // header, the offered list, a second header, the own list, then the registration
                // sheet.
                val lazyListScope = argument as LazyListScope
                lazyListScope.item {
                    SettingsPreferenceFields(selection)
                }
                lazyListScope.item {
                    PlatformFormField(query)
                }
                lazyListScope.item {
                    PlatformFormSection("Nabízené akce")
                }
                // Both lists are read by size and index. Rows from primary bind to mode, and rows
                // from payload bind to draft.
                val offered = primary as List<*>
                lazyListScope.items(
                    offered.size,
                ) { index ->
                    VolunteerProfileForm(offered, index, mode)
                }
                lazyListScope.item {
                    PlatformFormSection("Mé akce")
                }
                val own = payload as List<*>
                lazyListScope.items(
                    own.size,
                ) { index ->
                    VolunteerProfileForm(own, index, draft)
                }
                lazyListScope.item {
                    ParticipantRegistrationSheet(target as MutableState<in Context?>)
                }
                return Unit
            }
            7 -> {
                // The tool string in selection decides the rule. window and exterior_door are
                // tested first, so they always go to addBoundaryElement whatever the label maps
                // contain.
                val layout = argument as SeatLayoutEditing
                val tool = selection.value as String
                val origin = primary as SeatPlanTarget
                val destination = this.payload as SeatPlanTarget
                // For window, the element kind comes from query and the fourth argument is fixed.
                // For exterior_door, the kind is fixed and the fourth argument comes from mode.
                return if (tool == "window") layout.addBoundaryElement(origin, destination, query.value as String, "in_right")
                else if (tool == "exterior_door")
                    layout.addBoundaryElement(origin, destination, "exterior_door", mode.value as String)
                else if (tool == "bench" && origin.region == "cell" && destination.region == "cell")
                    // Benches are only added when both endpoints hit the cell region. Otherwise
                    // control falls through to the later branches.
                    layout.addSeatOrBench(
                        origin.toCoordinate(),
                        destination.toCoordinate(),
                        "bench",
                        draft.value as SeatAppearanceDto,
                    )
                else if (SeatPresentationMapper.compartmentLabels.containsKey(tool) && origin.region == "cell" && destination.region == "cell") {
                    val presentation = layout.presentation
                    val start = origin.toCoordinate()
                    val end = destination.toCoordinate()
                    val orientation = (draft.value as SeatAppearanceDto).orientation
                    val label = (this.target as MutableState<String>).value
                    if (!SeatPresentationMapper.compartmentLabels.containsKey(tool)) {
                        throw IllegalArgumentException("Tento prvek pat\u0159\u00ed do jin\u00e9 vrstvy pl\u00e1nku.")
                    }
                    // The rectangle spanned by the two corners is checked as a whole, so one cell
                    // out of bounds or occupied rejects the entire structure.
                    val cells = layout.cellsInRect(start, end)
                    // Every covered cell must lie inside the plan and be free.
                    if (!cells.all { cell ->
                            cell.row >= 0 && cell.row < layout.rows &&
                                cell.column >= 0 && cell.column < layout.columns &&
                                layout.seatAt(cell) == null && layout.structureAt(cell) == null
                        }
                    ) {
                        throw IllegalArgumentException("Vybaven\u00ed by p\u0159esahovalo pl\u00e1nek nebo p\u0159ekrylo existuj\u00edc\u00ed prvek.")
                    }
                    // Labels are trimmed and cut to 80 characters; an empty label only throws for
                    // the custom tool.
                    val trimmedLabel = label.trim().take(80)
                    if (tool == "custom" && trimmedLabel.length <= 0) {
                        throw IllegalArgumentException("Vlastn\u00ed prostor mus\u00ed m\u00edt popisek.")
                    }
                    // The stored origin is the top-left covered cell, and the size is the extent
                    // plus one. For example, rows 2..4 and columns 1..3 give row 2, column 1,
                    // height 3, width 3.
                    val row = cells.minOf { it.row }
                    val column = cells.minOf { it.column }
                    val structure = SeatStructureDto(
                        UUID.randomUUID().toString(),
                        tool,
                        row,
                        column,
                        cells.maxOf { it.row } - row + 1,
                        cells.maxOf { it.column } - column + 1,
                        orientation,
                        trimmedLabel,
                    )
                    // Returns a copy with the new structure appended; the incoming layout object
                    // is not modified.
                    layout.copy(presentation = presentation.copy(structures = presentation.structures + structure))
                }
                else if (SeatPresentationMapper.partitionLabels.containsKey(tool)) {
                    val presentation = layout.presentation
                    // mode carries the door swing for this branch. It is validated only for
                    // interior_door and stored as an empty string for every other partition tool.
                    val swing = mode.value as String
                    if (SeatPresentationMapper.partitionLabels.containsKey(tool) && origin.region == "partition" && destination.region == "partition") {
                        val direction = origin.orientation
                        if (direction == destination.orientation) {
                            // A horizontal stroke must stay on one row and a vertical stroke on
                            // one column. Mixed orientations skip to the final throw.
                            if (if (direction == "horizontal") origin.row != destination.row else origin.column != destination.column) {
                                throw IllegalArgumentException("P\u0159\u00ed\u010dku kreslete souvisle v jedn\u00e9 meze\u0159e.")
                            }
                            if (tool == "interior_door" && swing !in setOf("in_left", "in_right", "out_left", "out_right")) {
                                throw IllegalArgumentException("Vyberte podporovan\u00fd sm\u011br otev\u00edr\u00e1n\u00ed dve\u0159\u00ed.")
                            }
                            // A horizontal stroke on row 3 from column 5 to column 2 gives row 3,
                            // column 2, span 4, and segments at columns 2, 3, 4 and 5.
                            val row = if (direction == "horizontal") origin.row else min(origin.row, destination.row)
                            val column = if (direction == "vertical") origin.column else min(origin.column, destination.column)
                            val span = (if (direction == "horizontal") abs(origin.column - destination.column) else abs(origin.row - destination.row)) + 1
                            val segments = (0 until span).map { offset ->
                                if (direction == "horizontal") SeatPlanTarget("partition", row, column + offset, direction)
                                else SeatPlanTarget("partition", row + offset, column, direction)
                            }
                            // Each unit segment is probed on its own, so touching even one
                            // existing partition rejects the whole stroke.
                            if (segments.any { layout.partitionAt(it) != null }) {
                                throw IllegalArgumentException("P\u0159\u00ed\u010dky se nesm\u011bj\u00ed p\u0159ekr\u00fdvat.")
                            }
                            return layout.copy(
                                presentation = presentation.copy(
                                    partitions = presentation.partitions + SeatPartitionDto(
                                        UUID.randomUUID().toString(),
                                        tool,
                                        direction,
                                        row,
                                        column,
                                        span,
                                        if (tool != "interior_door") "" else swing,
                                    )
                                )
                            )
                        }
                    }
                    // Reached when an endpoint is not in the partition region or the orientations
                    // differ.
                    throw IllegalArgumentException("St\u011bnu nebo dve\u0159e kreslete v tenk\u00e9 meze\u0159e.")
                }
                else if (SeatPresentationMapper.exteriorLabels.containsKey(tool)) {
                    val presentation = layout.presentation
                    if (SeatPresentationMapper.exteriorLabels.containsKey(tool) && origin.region == "exterior" && destination.region == "exterior") {
                        val side = origin.side
                        if (side == destination.side) {
                            // Offsets are normalised, so dragging in either direction along a side
                            // yields the same start and span.
                            val from = min(origin.offset, destination.offset)
                            val span = abs(origin.offset - destination.offset) + 1
                            // Overlap uses half-open ranges. An existing start 4 with span 3
                            // covers 4..6, so a new from 6 with span 2 overlaps (6<7 and 4<8),
                            // while from 7 does not.
                            if (presentation.exterior.any { it.side == side && from < it.span + it.start && it.start < from + span }) {
                                throw IllegalArgumentException("Vn\u011bj\u0161\u00ed prvky se nesm\u011bj\u00ed p\u0159ekr\u00fdvat.")
                            }
                            return layout.copy(
                                presentation = presentation.copy(
                                    exterior = presentation.exterior + SeatExteriorDto(
                                        UUID.randomUUID().toString(),
                                        tool,
                                        side,
                                        from,
                                        span,
                                    )
                                )
                            )
                        }
                    }
                    // Reached when either endpoint is outside the exterior band or the two sides
                    // differ.
                    throw IllegalArgumentException("Prvek kreslete ve stejn\u00e9m vn\u011bj\u0161\u00edm p\u00e1su.")
                }
                else layout
            }
            else -> {
                // Used for every variant not matched above. It adds settings fields and four form
                // fields bound to query, mode, draft and target.
                val lazyListScope = argument as LazyListScope
                lazyListScope.item {
                    SettingsPreferenceFields(selection)
                }
                lazyListScope.item {
                    PlatformFormField(query)
                }
                lazyListScope.item {
                    PlatformFormField(mode)
                }
                lazyListScope.item {
                    PlatformFormField(draft)
                }
                lazyListScope.item {
                    PlatformFormField(target as MutableState<in String>)
                }
                // The safety card is added only when primary holds no VolunteerProfileDto, and it
                // writes into payload.
                if (primary as VolunteerProfileDto? == null) lazyListScope.item {
                    SafetyInfoCard(payload as MutableState<in String>)
                }
                return Unit
            }
        }
    }
}
