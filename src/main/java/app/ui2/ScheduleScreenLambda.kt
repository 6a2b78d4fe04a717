/*
 * Packs six composable content bodies into one Function3 class. The constructor that is called
 * fixes id, and invoke branches on id to pick the body that runs. Every constructor stores its
 * arguments into the same fourteen shared fields, and each branch casts those fields back to the
 * types its own constructor took. So one field can hold a MutableIntState in one branch and a
 * Function1 in another. Each branch builds its click handlers and list-content lambdas inside a
 * replace group and keeps them in the composer's remembered slot, rebuilding them only when a
 * checked input changed. Branches read MutableState values directly during composition, so a write
 * to those states makes the composer run the branch again.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.CatalogUi.availabilityColor
import app.ui2.OplAdminUi.mutedTextColor
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicContentDto
import cz.valrator.kontrola.data.PublicRecurringOccurrenceDto
import cz.valrator.kontrola.data.PublicRecurringServiceDto
import cz.valrator.kontrola.data.SystemErrorDetailDto
import cz.valrator.kontrola.data.SystemErrorListDto
import cz.valrator.kontrola.data.VehicleSeatLayoutDto
import cz.valrator.kontrola.data.VehicleSeatLayoutListDto
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import lazylists.LazyLists
import material.MaterialWidgets

/**
 * Several composable content lambdas sharing one class; [id] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ScheduleScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each constructor sets id once, to a value in 0..5. invoke routes 0 to 4 to their own
     * branches and sends every other value, which here is only 5, to the seat-layout branch.
     */
    val id: Int
    /**
     * Holds OrganizationEntity? for ids 0 and 3, a Function1 for id 1, and a MutableState for ids
     * 2, 4 and 5. Each branch casts it back to the type its constructor took, so a mismatched
     * constructor and branch would throw at the cast.
     */
    val entity: Any?
    val scope: Any?
    val application: Any?
    val items: Any?
    val extras: Any?
    val expanded: MutableState<*>
    /**
     * Holds a state whose value is the loaded ride list in branch 1, a Boolean that disables the
     * top-bar button in branch 3, and a String? header value in branch 4.
     */
    val selectedRoute: MutableState<*>
    /**
     * In branch 1 its value is a Boolean that disables both ride buttons while it holds true. In
     * branch 4 it holds a SystemErrorDetailDto?, which switches the screen to the detail view when
     * non-null.
     */
    val loading: MutableState<*>
    /**
     * Its value is a String? message shown under expanded rides in branch 1, and the
     * SystemErrorListDto? handed to SystemErrorList in branch 4.
     */
    val errorState: MutableState<*>
    /**
     * In branch 1 its value is read as a Number and compared with the total to enable load-more.
     * In branch 4 it holds the first filter's String? and is handed to the first
     * FilterChangeLambda.
     */
    val filterState: MutableState<*>
    /**
     * In branch 1 its value is an Int? read as total; null hides load-more. In branch 4 it holds
     * the second filter's String?.
     */
    val settings: MutableState<*>
    /**
     * Holds a LocalDate in branch 1 and a MutableState in every other branch. In branch 4 that
     * state's value is read as a String? and written through StateSetterLambda.
     */
    val dateFrom: Any?
    val dateTo: Any?
    val callbacks: Any?

    constructor(
        scope: CoroutineScope,
        application: M131Application,
        entity: OrganizationEntity?,
        items: String?,
        extras: String?,
        expanded: MutableState<*>,
        selectedRoute: MutableState<*>,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        filterState: MutableState<*>,
        settings: MutableState<*>,
        dateFrom: MutableState<*>,
        dateTo: MutableState<*>,
        callbacks: MutableState<*>
    ) {
        // Constructor for the top-bar action body. items and extras are nullable strings that
        // branch 3 checks with changed() and passes to OrganizationAction. dateFrom and dateTo are
        // states forwarded to that action, and callbacks is a state whose Boolean value takes part
        // in the enabled test.
        this.id = 3
        this.entity = entity
        this.scope = scope
        this.application = application
        this.items = items
        this.extras = extras
        this.expanded = expanded
        this.selectedRoute = selectedRoute
        this.loading = loading
        this.errorState = errorState
        this.filterState = filterState
        this.settings = settings
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.callbacks = callbacks
    }

    /**
     * Constructor for the padded screen body. items must hold PublicContentDto? and dateTo a
     * Boolean, because branch 2 reads both to choose between the centered single node and the lazy
     * column.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        expanded: MutableState<*>,
        selectedRoute: MutableState<*>,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        filterState: MutableState<*>,
        settings: MutableState<*>,
        dateFrom: MutableState<*>,
        dateTo: MutableState<*>,
        items: MutableState<*>,
        extras: MutableState<*>,
        callbacks: MutableState<*>,
        entity: MutableState<*>
    ) {
        this.id = 2
        this.expanded = expanded
        this.selectedRoute = selectedRoute
        this.loading = loading
        this.errorState = errorState
        this.filterState = filterState
        this.scope = scope
        this.application = application
        this.settings = settings
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.items = items
        this.extras = extras
        this.callbacks = callbacks
        this.entity = entity
    }

    /**
     * Constructor for one recurring service card. items is the service and extras the catalog
     * event. dateFrom and dateTo are plain dates captured by the ride-loading actions. callbacks
     * is the per-ride click handler, and entity is the second handler given to RideActionButton.
     */
    constructor(
        items: PublicRecurringServiceDto,
        expanded: MutableState<*>,
        selectedRoute: MutableState<*>,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        extras: PublicCatalogEventDto,
        dateFrom: LocalDate,
        dateTo: LocalDate,
        filterState: MutableState<*>,
        settings: MutableState<*>,
        callbacks: Function1<*, *>,
        entity: Function1<*, *>
    ) {
        this.id = 1
        this.items = items
        this.expanded = expanded
        this.selectedRoute = selectedRoute
        this.loading = loading
        this.errorState = errorState
        this.scope = scope
        this.application = application
        this.extras = extras
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.filterState = filterState
        this.settings = settings
        this.callbacks = callbacks
        this.entity = entity
    }

    /**
     * Constructor for two lazy rows. items and extras are the lists behind the page row and the
     * preview row. callbacks is a MutableIntState used as page and passed to both row content
     * lambdas.
     */
    constructor(
        items: List<*>,
        expanded: MutableState<*>,
        selectedRoute: MutableState<*>,
        scope: CoroutineScope,
        callbacks: MutableIntState,
        loading: MutableState<*>,
        application: M131Application,
        entity: OrganizationEntity?,
        errorState: MutableState<*>,
        filterState: MutableState<*>,
        settings: MutableState<*>,
        dateFrom: MutableState<*>,
        dateTo: MutableState<*>,
        extras: List<*>
    ) {
        this.id = 0
        this.items = items
        this.expanded = expanded
        this.selectedRoute = selectedRoute
        this.scope = scope
        this.callbacks = callbacks
        this.loading = loading
        this.application = application
        this.entity = entity
        this.errorState = errorState
        this.filterState = filterState
        this.settings = settings
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.extras = extras
    }

    /**
     * Constructor for the seat-layout choices, where every argument is a state. expanded must hold
     * VehicleSeatLayoutListDto?, and the remaining states are forwarded unchanged to each
     * SelectLayoutAction.
     */
    constructor(
        expanded: MutableState<*>,
        selectedRoute: MutableState<*>,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        filterState: MutableState<*>,
        settings: MutableState<*>,
        dateFrom: MutableState<*>,
        dateTo: MutableState<*>,
        items: MutableState<*>,
        extras: MutableState<*>,
        scope: MutableState<*>,
        callbacks: MutableState<*>,
        application: MutableState<*>,
        entity: MutableState<*>
    ) {
        this.id = 5
        this.expanded = expanded
        this.selectedRoute = selectedRoute
        this.loading = loading
        this.errorState = errorState
        this.filterState = filterState
        this.settings = settings
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.items = items
        this.extras = extras
        this.scope = scope
        this.callbacks = callbacks
        this.application = application
        this.entity = entity
    }

    /**
     * Constructor for the system error screen. callbacks is the MutableIntState used as page,
     * scope and application hold Booleans, and dateFrom and dateTo hold String? values edited
     * through StateSetterLambda.
     */
    constructor(
        expanded: MutableState<*>,
        selectedRoute: MutableState<*>,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        filterState: MutableState<*>,
        callbacks: MutableIntState,
        settings: MutableState<*>,
        dateFrom: MutableState<*>,
        dateTo: MutableState<*>,
        items: MutableState<*>,
        extras: MutableState<*>,
        scope: MutableState<*>,
        application: MutableState<*>,
        entity: MutableState<*>
    ) {
        this.id = 4
        this.expanded = expanded
        this.selectedRoute = selectedRoute
        this.loading = loading
        this.errorState = errorState
        this.filterState = filterState
        this.callbacks = callbacks
        this.settings = settings
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.items = items
        this.extras = extras
        this.scope = scope
        this.application = application
        this.entity = entity
    }

    /**
     * Every branch casts composerArg to Composer and changedArg to a Number. Only branches 2 and 4
     * use receiver, as PaddingValues. Because the fields are stored untyped, a wrong argument or
     * field type only surfaces as a ClassCastException at the cast inside the branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (id) {
            // Branch 0 emits a bold heading, a lazy row over the items list, a second bold
            // heading, and a lazy row over the extras list, both spaced 7 dp apart.
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When this flag test holds and the composer reports it is skipping,
                // skipToGroupEnd keeps the earlier output. Otherwise every step below runs in the
                // same order each time, which the composer's positional slot reads depend on.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The style comes from a value consumed from the composition, taking its h
                    // field. The second heading passes null in that position instead.
                    val titleStyle = (composer.consume(s0.P3_2.a) as s0.O3_2).h
                    s0.H3_2.b("Stránka", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                    val pageSpacing = Arrangement.spacedBy(7.dp)
                    // This group isolates the remembered pageContent slot, so the rememberedValue
                    // call always reads the slot this branch wrote on the previous pass.
                    composer.startReplaceGroup(-1224400529)
                    val pages = items as List<*>
                    val listScope = scope as CoroutineScope
                    // callbacks holds the MutableIntState in this branch. The same state object
                    // goes to both row content lambdas as page, so both see one shared page value.
                    val page = callbacks as MutableIntState
                    val app = application as M131Application
                    val organization = entity as OrganizationEntity?
                    val from = dateFrom as MutableState<*>
                    val to = dateTo as MutableState<*>
                    // The checks are joined with the non-short-circuit or, so every changed() and
                    // changedInstance() call runs and consumes its slot on each pass. With || a
                    // true early result would skip later calls and shift slot positions.
                    val pagesChanged = composer.changedInstance(pages) or composer.changed(expanded) or
                        composer.changed(selectedRoute) or composer.changedInstance(listScope) or
                        composer.changed(page) or composer.changed(loading) or composer.changedInstance(app) or
                        composer.changed(organization) or composer.changed(errorState) or
                        composer.changed(filterState) or composer.changed(settings) or composer.changed(from) or
                        composer.changed(to)
                    // rememberedValue returns Composer.Empty on first composition. So the content
                    // lambda is built on the first pass, and later only when some checked input
                    // changed. Otherwise the stored instance is reused.
                    var pageContent = composer.rememberedValue()
                    if (pagesChanged || pageContent === Composer.Empty) {
                        pageContent = LazyContentLambda(
                            pages, expanded, selectedRoute, listScope, page, loading, app, organization,
                            errorState, filterState, settings, from, to
                        )
                        // Storing the new instance lets later passes with unchanged inputs reuse
                        // the same object.
                        composer.updateRememberedValue(pageContent)
                    }
                    // Each startReplaceGroup is closed right after its remember step, before the
                    // next composable call, keeping groups balanced.
                    composer.endReplaceGroup()
                    LazyLists.row(null, null, null, pageSpacing, null, null, false, null, pageContent as Function1<*, *>, composer, 24576, 495)
                    s0.H3_2.b("Náhled a rozložení", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                    val previewSpacing = Arrangement.spacedBy(7.dp)
                    composer.startReplaceGroup(-1224400529)
                    // The check is split into two sums. previewsChanged covers the list, settings,
                    // scope and page, and previewChanged adds the other states. Only the combined
                    // result decides a rebuild. For example, if only the to state changed,
                    // previewsChanged is false but previewChanged is true, so
                    // PreviewRowContentLambda is rebuilt.
                    val previews = extras as List<*>
                    val previewsChanged = composer.changedInstance(previews) or composer.changed(settings) or
                        composer.changedInstance(listScope) or composer.changed(page)
                    val previewChanged = composer.changed(loading) or previewsChanged or
                        composer.changedInstance(app) or composer.changed(organization) or
                        composer.changed(errorState) or composer.changed(filterState) or
                        composer.changed(expanded) or composer.changed(from) or composer.changed(to)
                    var previewContent = composer.rememberedValue()
                    if (previewChanged || previewContent === Composer.Empty) {
                        // PreviewRowContentLambda receives the same states as the page row, minus
                        // selectedRoute, with the preview list in place of the page list.
                        previewContent = PreviewRowContentLambda(
                            previews, settings, listScope, page, loading, app, organization,
                            errorState, filterState, expanded, from, to
                        )
                        composer.updateRememberedValue(previewContent)
                    }
                    composer.endReplaceGroup()
                    LazyLists.row(null, null, null, previewSpacing, null, null, false, null, previewContent as Function1<*, *>, composer, 24576, 495)
                }
                return
            }
            // Branch 1 emits one card node with 16 dp padding and 8 dp spacing. It holds the
            // service's text lines, up to three next occurrences, and a load button. While
            // expanded holds true, it also shows the error message, the loaded rides and an
            // optional load-more button.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardModifier = Modifier.padding(16.dp)
                    val cardSpacing = Arrangement.spacedBy(8.dp)
                    val start = Alignment.Start
                    // The measure policy is built from the 8 dp spacing and start alignment. It,
                    // the composition locals, the key hash and the materialized modifier are all
                    // set on the node opened just below.
                    val measurePolicy = c0.v_2.a(cardSpacing, start, composer, 6)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(cardModifier)
                    val factory = g1.k_2.b
                    // startReusableNode pairs with the endNode at the end of this branch. The node
                    // is created when the composer is inserting and reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setHash = g1.k_2.g
                    // The hash step runs when the node is new or when the remembered hash no
                    // longer equals compoundKeyHash. On an unchanged recomposition it is skipped.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        A.e.s(hash, composer, hash, setHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // items holds the PublicRecurringServiceDto given to constructor id 1.
                    val service = items as PublicRecurringServiceDto
                    val name = service.name
                    val titleStyle = (composer.consume(s0.P3_2.a) as s0.O3_2).h
                    s0.H3_2.b(name, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
                    // Weekdays and time range are joined by a middle dot in mutedTextColor. For
                    // example, a weekdays label "Po" and time range "8–9" give "Po · 8–9".
                    s0.H3_2.b("${service.weekdaysLabel} · ${service.timeRange}", null, mutedTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    // validFrom and validUntil are joined by an en dash after the fixed prefix.
                    // For example, dates 2 and 9 in a month print both values around the dash.
                    s0.H3_2.b("Platnost ${service.validFrom}–${service.validUntil}", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // routeSummary shows only when it is not blank. The group is emitted either
                    // way, so slots after it keep their positions when the summary appears or
                    // disappears.
                    composer.startReplaceGroup(-763640628)
                    if (!service.routeSummary.isBlank()) {
                        s0.H3_2.b(service.routeSummary, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.endReplaceGroup()
                    s0.H3_2.b(service.holidayLabel, null, (composer.consume(s0.l0_2.a) as s0.j0_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                    // remainingCount is interpolated ahead of the fixed suffix text. For example,
                    // 12 prints as "12" followed by that suffix.
                    s0.H3_2.b("${service.remainingCount} vypsaných odjezdů", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.startReplaceGroup(-763632095)
                    // take(3) limits the list to the first three nextOccurrences. A list of five
                    // shows three lines, a list of two shows both, and an empty list shows none.
                    // Each item is cast to PublicRecurringOccurrenceDto.
                    val occurrences = service.nextOccurrences.take(3).iterator()
                    while (occurrences.hasNext()) {
                        val occurrence = occurrences.next() as PublicRecurringOccurrenceDto
                        s0.H3_2.b("Nejbližší: ${formatDateTime(occurrence.startsAt)}", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1224400529)
                    // In this branch scope, application, extras, dateFrom and dateTo hold plain
                    // objects, so they are checked with changedInstance, while the states use
                    // changed.
                    val rideScope = scope as CoroutineScope
                    val app = application as M131Application
                    val event = extras as PublicCatalogEventDto
                    val from = dateFrom as LocalDate
                    val to = dateTo as LocalDate
                    // LoadRidesAction is rebuilt when any of its twelve captured inputs differs
                    // from the previous pass, so a click always runs with the current service,
                    // event, dates and states.
                    val loadChanged = composer.changed(expanded) or composer.changed(selectedRoute) or
                        composer.changed(loading) or composer.changed(errorState) or
                        composer.changedInstance(rideScope) or composer.changedInstance(app) or
                        composer.changedInstance(event) or composer.changedInstance(service) or
                        composer.changedInstance(from) or composer.changedInstance(to) or
                        composer.changed(filterState) or composer.changed(settings)
                    var onLoadRides = composer.rememberedValue()
                    if (loadChanged || onLoadRides === Composer.Empty) {
                        onLoadRides = LoadRidesAction(
                            expanded, selectedRoute, rideScope, loading, errorState, app, event, service,
                            from, to, filterState, settings
                        )
                        composer.updateRememberedValue(onLoadRides)
                    }
                    composer.endReplaceGroup()
                    // The button receives the inverse of loading.value in its enabled position, so
                    // while loading holds true it gets false. Its content is built from
                    // StateContentLambda over loading and expanded.
                    MaterialWidgets.button(
                        onLoadRides as Function0<*>, Modifier.fillMaxWidth(1.0f), !(loading.value as Boolean),
                        null, null, null, null,
                        D0.o_2.d(-1300860771, StateContentLambda(loading, expanded, 25), composer),
                        composer, 805306416, 504
                    )
                    composer.startReplaceGroup(-763608483)
                    // The ride section exists only while expanded holds true. Its replace group
                    // keeps slot positions stable as it toggles.
                    if (expanded.value as Boolean) {
                        val message = errorState.value as String?
                        composer.startReplaceGroup(-763608912)
                        // The message is shown in messageTextColor only when errorState holds a
                        // non-null string.
                        if (message != null) {
                            s0.H3_2.b(message, null, messageTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-763605792)
                        // selectedRoute holds the loaded rides in this branch. Each ride gets a
                        // divider and its own reusable node with 4 dp spacing, closed by the
                        // endNode at the bottom of the loop. An empty list emits nothing between
                        // the message and the load-more button.
                        for (ride in selectedRoute.value as List<PublicCatalogRideDto>) {
                            MaterialWidgets.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                            val rideMeasurePolicy = c0.v_2.a(Arrangement.spacedBy(4.dp), start, composer, 6)
                            val rideHash = composer.compoundKeyHash
                            val rideLocals = composer.currentCompositionLocalMap
                            val rideModifier = composer.materialize(Modifier)
                            val rideFactory = g1.k_2.b
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rideFactory)
                            } else {
                                composer.useNode()
                            }
                            v0.b_2.A(g1.k_2.f, rideMeasurePolicy, composer)
                            v0.b_2.A(g1.k_2.e, rideLocals, composer)
                            val setRideHash = g1.k_2.g
                            // As with the card node, the hash step runs only for a new node or a
                            // changed compoundKeyHash.
                            if (composer.inserting || composer.rememberedValue() != rideHash) {
                                A.e.s(rideHash, composer, rideHash, setRideHash)
                            }
                            v0.b_2.A(g1.k_2.d, rideModifier, composer)
                            // The ride's start time is formatted with formatDateTime and shown
                            // bold as the first line of the ride node.
                            s0.H3_2.b(formatDateTime(ride.startsAt), null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                            // The availability label's color is derived from the ride's
                            // availability through availabilityColor.
                            s0.H3_2.b(ride.availabilityLabel, null, availabilityColor(ride.availability), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                            // A null segmentEdgeAvailability becomes an empty list, so
                            // SegmentEdgeAvailabilityRow always receives a list.
                            val edges = ride.segmentEdgeAvailability ?: emptyList()
                            SegmentEdgeAvailabilityRow(edges, composer, 0)
                            val minimumPriceCzk = ride.minimumPriceCzk
                            composer.startReplaceGroup(1413380384)
                            // The price line appears only when minimumPriceCzk is non-null, as the
                            // fixed prefix plus the formatCzk result. A null price emits nothing
                            // inside the group.
                            if (minimumPriceCzk != null) {
                                s0.H3_2.b("od ${formatCzk(minimumPriceCzk)}", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                            }
                            composer.endReplaceGroup()
                            val bookable = ride.bookable
                            // Bookable rides get the fixed booking label. Other rides repeat
                            // availabilityLabel, so the button text matches the availability line
                            // above it.
                            val label = if (ride.bookable) "Rezervovat" else ride.availabilityLabel
                            composer.startReplaceGroup(-1633490746)
                            // callbacks holds the per-ride Function1 here. ItemCallbackAction
                            // captures it with the ride and 1, and is rebuilt when either the
                            // handler or the ride instance changes.
                            val onRide = callbacks as Function1<*, *>
                            val rideChanged = composer.changed(onRide) or composer.changedInstance(ride)
                            var onRideClick = composer.rememberedValue()
                            if (rideChanged || onRideClick === Composer.Empty) {
                                onRideClick = ItemCallbackAction(onRide, ride, 1)
                                composer.updateRememberedValue(onRideClick)
                            }
                            composer.endReplaceGroup()
                            // entity is passed straight through as a second Function1, cast at
                            // each call without a remember step.
                            RideActionButton(ride, bookable, label, onRideClick as Function0<*>, entity as Function1<*, *>, null, composer, 0, 32)
                            // Closes this ride's node before the next iteration opens another, so
                            // each ride has exactly one node.
                            composer.endNode()
                        }
                        composer.endReplaceGroup()
                        // settings holds an Int? used as total. When it is null, no load-more
                        // button is emitted.
                        val total = settings.value as Int?
                        if (total != null) {
                            // Load more is enabled only when loading is false and total exceeds
                            // filterState's number. For example, total 25 against 20 gives true,
                            // and 20 against 20 gives false.
                            val loadMoreEnabled = !(loading.value as Boolean) &&
                                total > (filterState.value as Number).toInt()
                            val loadMoreModifier = Modifier.fillMaxWidth(1.0f)
                            composer.startReplaceGroup(-1224400529)
                            val moreChanged = composer.changed(loading) or composer.changed(errorState) or
                                composer.changedInstance(rideScope) or composer.changedInstance(app) or
                                composer.changedInstance(event) or composer.changedInstance(service) or
                                composer.changedInstance(from) or composer.changedInstance(to) or
                                composer.changed(selectedRoute) or composer.changed(filterState) or
                                // total is checked as a value as well as through the settings
                                // state, so a new total rebuilds LoadMoreRidesAction even when the
                                // state object is the same.
                                composer.changed(settings) or composer.changed(total)
                            var onLoadMore = composer.rememberedValue()
                            if (moreChanged || onLoadMore === Composer.Empty) {
                                onLoadMore = LoadMoreRidesAction(
                                    total, rideScope, loading, errorState, app, event, service, from, to,
                                    selectedRoute, filterState, settings
                                )
                                composer.updateRememberedValue(onLoadMore)
                            }
                            composer.endReplaceGroup()
                            // The load-more text button spans the full width, uses loadMoreEnabled
                            // as computed above, and draws its content from
                            // CatalogComposables.loadMoreContent.
                            MaterialWidgets.textButton(onLoadMore as Function0<*>, loadMoreModifier, loadMoreEnabled, null, null, null, CatalogComposables.loadMoreContent, composer, 805306416, 504)
                        }
                    }
                    // The expanded group closes before the card node, mirroring the order in which
                    // they were opened.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return
            }
            // Branch 2 takes PaddingValues as its receiver. It shows one centered node while
            // dateTo holds true and items holds no PublicContentDto, and a padded lazy column in
            // every other case.
            2 -> {
                val padding = receiverAsPadding(receiver)
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the caller left the padding part of changed unset, the result of
                // composer.changed(padding) is folded into dirty. Otherwise the caller's flags are
                // used as they are.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (((dateTo as MutableState<*>).value as Boolean) &&
                    ((items as MutableState<*>).value as PublicContentDto?) == null
                ) {
                    // The loading view needs both conditions. Once content is present, the list
                    // shows even while dateTo still holds true.
                    composer.startReplaceGroup(-858370379)
                    // fillMaxSize comes before padding, so the node fills the space and its
                    // content sits inside the receiver's padding.
                    val loadingModifier = Modifier.fillMaxSize().padding(padding)
                    val measurePolicy = c0.v_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(loadingModifier)
                    val factory = g1.k_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setHash = g1.k_2.g
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        A.e.s(hash, composer, hash, setHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // The list view wraps its remember step and the column call in one outer
                    // replace group, distinct from the loading view's group, so switching views
                    // replaces one group with the other.
                    composer.startReplaceGroup(-858348158)
                    val listModifier = Modifier.fillMaxSize().padding(padding)
                    // The column gets 16 dp of content padding on every side and 12 dp between
                    // entries.
                    val contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
                    val spacing = Arrangement.spacedBy(12.dp)
                    composer.startReplaceGroup(-1224400529)
                    val listScope = scope as CoroutineScope
                    val app = application as M131Application
                    val from = dateFrom as MutableState<*>
                    // The check is built in three partial sums. Only the final contentChanged
                    // value decides whether LazyContentLambda is rebuilt.
                    val statesChanged = composer.changed(expanded) or composer.changed(selectedRoute)
                    val scopeChanged = composer.changed(loading) or statesChanged or composer.changed(errorState) or
                        composer.changed(filterState) or composer.changedInstance(listScope)
                    val contentChanged = scopeChanged or composer.changedInstance(app) or composer.changed(settings) or
                        composer.changed(from)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        // LazyContentLambda is built here with scope and application first and the
                        // content states after, unlike branch 0, which passes the page list first.
                        listContent = LazyContentLambda(
                            listScope, app, extras as MutableState<*>, callbacks as MutableState<*>,
                            items as MutableState<*>, expanded, selectedRoute, loading, errorState, filterState,
                            entity as MutableState<*>, settings, from
                        )
                        composer.updateRememberedValue(listContent)
                    }
                    composer.endReplaceGroup()
                    // The column fills the screen inside the receiver padding and takes the
                    // remembered listContent as its content.
                    LazyLists.column(listModifier, null, contentPadding, spacing, null, null, false, null, listContent as Function1<*, *>, composer, 24960, 490)
                    composer.endReplaceGroup()
                }
                return
            }
            // Branch 3 emits one icon button whose click runs OrganizationAction. It is enabled
            // only when selectedRoute and callbacks both hold false and an organization is
            // present.
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    val organization = entity as OrganizationEntity?
                    val actionChanged = composer.changed(organization) or
                        composer.changedInstance(scope as CoroutineScope) or
                        composer.changedInstance(application as M131Application) or
                        composer.changed(items as String?) or composer.changed(extras as String?)
                    var onAction = composer.rememberedValue()
                    if (actionChanged || onAction === Composer.Empty) {
                        onAction = OrganizationAction(
                            expanded, organization, scope as CoroutineScope, selectedRoute, loading,
                            application as M131Application, items as String?, extras as String?, errorState,
                            filterState, settings, dateFrom as MutableState<*>, dateTo as MutableState<*>
                        )
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()
                    val actionMarker = topBarActionMarker
                    // For example, both flags false with a non-null organization gives true.
                    // Either flag true, or a null organization, gives false.
                    MaterialWidgets.iconButton(
                        onAction as Function0<*>, null,
                        !(selectedRoute.value as Boolean) &&
                            !((callbacks as MutableState<*>).value as Boolean) && organization != null,
                        null, TopBarComposables.actionContent, composer, 196608, 26
                    )
                }
                return
            }
            // Branch 4 takes PaddingValues as its receiver and emits one node. The node holds a
            // header from the expanded and selectedRoute strings, then either the detail held in
            // loading or the filterable, paged error list from errorState.
            4 -> {
                val padding = receiverAsPadding(receiver)
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here padding is applied before fillMaxSize, the reverse of branch 2's
                    // loading view.
                    val screenModifier = Modifier.padding(padding).fillMaxSize()
                    val measurePolicy = c0.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(screenModifier)
                    val factory = g1.k_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setHash = g1.k_2.g
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        A.e.s(hash, composer, hash, setHash)
                    }
                    v0.b_2.A(g1.k_2.d, materialized, composer)
                    // Both header values are read during composition, so writing either state
                    // recomposes this branch.
                    SystemErrorHeader(expanded.value as String?, selectedRoute.value as String?, composer, 0)
                    // The detail view is taken when loading holds a SystemErrorDetailDto. The !!
                    // relies on the null check just above, on the same value.
                    if ((loading.value as SystemErrorDetailDto?) != null) {
                        composer.startReplaceGroup(555317448)
                        val detail = loading.value as SystemErrorDetailDto?
                        SystemErrorScreen.errorDetailContent(detail!!, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(555320668)
                        val errors = errorState.value as SystemErrorListDto?
                        val firstFilter = filterState.value as String?
                        composer.startReplaceGroup(-1746271574)
                        // These callbacks are remembered with no change check. Each is built once
                        // at its slot and keeps the state objects captured on first composition
                        // for as long as that slot lives.
                        var onFirstFilter = composer.rememberedValue()
                        val page = callbacks as MutableIntState
                        if (onFirstFilter === Composer.Empty) {
                            // Both filter lambdas get selectedRoute and the shared page state.
                            // They differ in the leading int and the filter state they receive.
                            onFirstFilter = FilterChangeLambda(0, filterState, selectedRoute, page)
                            composer.updateRememberedValue(onFirstFilter)
                        }
                        composer.endReplaceGroup()
                        val secondFilter = settings.value as String?
                        composer.startReplaceGroup(-1746271574)
                        var onSecondFilter = composer.rememberedValue()
                        if (onSecondFilter === Composer.Empty) {
                            onSecondFilter = FilterChangeLambda(1, settings, selectedRoute, page)
                            composer.updateRememberedValue(onSecondFilter)
                        }
                        composer.endReplaceGroup()
                        val fromState = dateFrom as MutableState<*>
                        val fromValue = fromState.value as String?
                        composer.startReplaceGroup(5004770)
                        var onFromChange = composer.rememberedValue()
                        if (onFromChange === Composer.Empty) {
                            // Each date field has its own StateSetterLambda bound to its own
                            // state. They differ in the leading int.
                            onFromChange = StateSetterLambda(28, fromState as MutableState<Any?>)
                            composer.updateRememberedValue(onFromChange)
                        }
                        composer.endReplaceGroup()
                        val toState = dateTo as MutableState<*>
                        val toValue = toState.value as String?
                        composer.startReplaceGroup(5004770)
                        var onToChange = composer.rememberedValue()
                        if (onToChange === Composer.Empty) {
                            onToChange = StateSetterLambda(29, toState as MutableState<Any?>)
                            composer.updateRememberedValue(onToChange)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1224400529)
                        var onApply = composer.rememberedValue()
                        if (onApply === Composer.Empty) {
                            // ApplyFiltersAction captures both date states, the items and extras
                            // states, and the page state.
                            onApply = ApplyFiltersAction(
                                fromState, items as MutableState<*>, toState, extras as MutableState<*>, page
                            )
                            composer.updateRememberedValue(onApply)
                        }
                        composer.endReplaceGroup()
                        // scope and application hold Boolean states in this branch. Their current
                        // values are passed to SystemErrorList as two flags.
                        val firstFlag = (scope as MutableState<*>).value as Boolean
                        val secondFlag = (application as MutableState<*>).value as Boolean
                        composer.startReplaceGroup(-1746271574)
                        var onSelect = composer.rememberedValue()
                        if (onSelect === Composer.Empty) {
                            // ErrorSelectionLambda captures selectedRoute, loading and entity, so
                            // a selection can write to the same loading state that decides the
                            // detail view above.
                            onSelect = ErrorSelectionLambda(selectedRoute, loading, entity as MutableState<*>, 14)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        var onPrevious = composer.rememberedValue()
                        if (onPrevious === Composer.Empty) {
                            // The previous and next actions share the page state and differ only
                            // in the int passed. Each has its own group and slot, so both are
                            // remembered separately.
                            onPrevious = PageStepAction(page, 18)
                            composer.updateRememberedValue(onPrevious)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        var onNext = composer.rememberedValue()
                        if (onNext === Composer.Empty) {
                            onNext = PageStepAction(page, 19)
                            composer.updateRememberedValue(onNext)
                        }
                        composer.endReplaceGroup()
                        // Values are read at this pass and callbacks come from the remembered
                        // slots, so a change to any read state recomposes this call with the new
                        // values.
                        SystemErrorList(
                            errors, firstFilter, onFirstFilter as Function1<*, *>, secondFilter,
                            onSecondFilter as Function1<*, *>, fromValue, onFromChange as Function1<*, *>, toValue,
                            onToChange as Function1<*, *>, onApply as Function0<*>, firstFlag, secondFlag,
                            onSelect as Function1<*, *>, onPrevious as Function0<*>, onNext as Function0<*>,
                            composer, 907567488
                        )
                        composer.endReplaceGroup()
                    }
                    // endNode closes the screen node whichever of the two views ran.
                    composer.endNode()
                }
                return
            }
            else -> {
                // Any id outside 0 to 4, which here is only 5, emits one entry per seat layout.
                // The entries are preceded by a null entry.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With a null layout list only the null entry appears. A list of three layouts
                    // gives four entries, the null one first.
                    var layouts: List<VehicleSeatLayoutDto>? = null
                    // The first entry stands for "no layout".
                    val noneOption = listOf<VehicleSeatLayoutDto?>(null)
                    val layoutList = expanded.value as VehicleSeatLayoutListDto?
                    if (layoutList != null) {
                        layouts = layoutList.layouts
                    }
                    for (layout in noneOption + (layouts ?: emptyList())) {
                        // Each entry's label is built from LayoutLabelContent over that layout,
                        // with 7 passed alongside.
                        val label = D0.o_2.d(-1067336132, LayoutLabelContent(7, layout), composer)
                        composer.startReplaceGroup(-1224400529)
                        val from = dateFrom as MutableState<*>
                        // Each iteration opens a group with the same key in loop order, so slots
                        // are matched by position. If layouts reorder, changedInstance(layout)
                        // sees a different object at that position and rebuilds the action.
                        val layoutChanged = composer.changedInstance(layout) or composer.changed(selectedRoute) or
                            composer.changed(loading) or composer.changed(errorState) or
                            composer.changed(filterState) or composer.changed(settings) or composer.changed(from)
                        var onSelect = composer.rememberedValue()
                        if (layoutChanged || onSelect === Composer.Empty) {
                            // SelectLayoutAction captures the layout together with every state
                            // this constructor received, plus 6.
                            onSelect = SelectLayoutAction(
                                layout, dateTo as MutableState<*>, items as MutableState<*>,
                                extras as MutableState<*>, scope as MutableState<*>, selectedRoute, loading,
                                errorState, filterState, settings, from, callbacks as MutableState<*>,
                                application as MutableState<*>, entity as MutableState<*>, 6
                            )
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        // The remembered onSelect is cast to Function0 and passed with the label
                        // for this entry.
                        s0.l_2.b(label, onSelect as Function0<*>, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return
            }
        }
    }

    /**
     * Used by branches 2 and 4. Any receiver that is not PaddingValues throws ClassCastException
     * here.
     */
    private fun receiverAsPadding(receiver: Any?): PaddingValues = receiver as PaddingValues
}
