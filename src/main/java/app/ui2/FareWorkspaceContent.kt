/*
 * Draws one fare route's controls for a fare category: an inclusion toggle, a boarding-stop
 * picker, an alighting-stop picker and, for categories with requiresSeat, a seat category picker.
 * Its input comes from the constructor fields, which e reads each time it is called; the composer
 * arrives as the second argument and the change bits as the third. Each control gets a
 * FareRouteStopLambda callback built from the same captured fields and kept through the composer.
 * The alighting options are filtered by the boarding position in stopRange, so both pickers depend
 * on the same range.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto
import androidx.compose.ui.platform.testTag
import cz.valrator.kontrola.data.PublicFareCategoryDto
import cz.valrator.kontrola.data.PublicFareRouteDto
import cz.valrator.kontrola.data.PublicFareStopDto

/**
 * Content of the fare workspace details: the toggle that includes the route in the
 * control purchase, the boarding and alighting stop pickers and, when the fare
 * category requires a seat, the seat category picker.
 */
class FareWorkspaceContent(
    @JvmField val stopRange: NativeFareRouteChoice,
    @JvmField val fareState: FareWorkspace,
    @JvmField val readOnly: Boolean,
    @JvmField val route: PublicFareRouteDto,
    @JvmField val selectedItems: List<*>,
    @JvmField val title: String,
    @JvmField val flag: Boolean,
    @JvmField val ticketId: Long,
    @JvmField val catalog: PublicFareCatalogDto,
    @JvmField val position: Int,
    @JvmField val listener: NativeFareLine,
    @JvmField val category: PublicFareCategoryDto
) : M5.f_2 {

    /**
     * With changed = 16, (16 and 0x11) is 16, so when composer.C() also returns true only
     * composer.T() runs and nothing is drawn; with changed = 17 the masked value is 17 and the
     * else branch draws the controls.
     */
    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as v0.n_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // The toggle is disabled while loading, in read-only mode and for a route marked
            // required, so a required route's inclusion can't be switched here; the pickers below
            // leave out the required check.
            val toggleEnabled = !fareState.isLoading && !readOnly && !route.required
            // Each callback is remembered and recreated when any captured value changes.
            composer.Z(-1224400529)
            // Every captured field the callback uses is checked; if any check returns true, or
            // composer.N() yields the v0.k_2.a sentinel, a new FareRouteStopLambda is built and
            // handed to composer.k0.
            val toggleInvalid = (composer.j(selectedItems) or composer.h(title) or composer.i(flag) or
                composer.j(fareState) or composer.g(ticketId) or composer.j(catalog) or composer.i(readOnly) or
                composer.f(position) or composer.j(listener) or composer.j(route) or composer.h(stopRange))
            var toggleCallback = composer.N()
            val empty = v0.k_2.a
            if (toggleInvalid || toggleCallback === empty) {
                // The trailing 0 sets this lambda apart from the alighting (2) and seat (3)
                // callbacks, which use the same argument order; the boarding callback uses a
                // different constructor with no number.
                toggleCallback = FareRouteStopLambda(
                    position, listener, route, stopRange, selectedItems, fareState, catalog,
                    readOnly, title, flag, ticketId, 0
                )
                composer.k0(toggleCallback)
            }
            composer.q(false)
            // stopRange.enabled is passed as the toggle's current value, with toggleEnabled right
            // after it.
            SharedUi.LabeledToggleRow(
                "Zahrnout cestu do kontroln\u00edho n\u00e1kupu",
                stopRange.enabled,
                toggleEnabled,
                null,
                toggleCallback as M5.c_2,
                composer,
                6,
                8
            )

            // Boarding stop picker, tagged for tests.
            val modifier = androidx.compose.ui.Modifier
            // The tag has the form fare-trial-from-<category id>-<occurrence route id>, so a
            // category id of A and route id 7 give fare-trial-from-A-7, a separate tag for each
            // route in each category.
            val fromBox = modifier.testTag(
                "fare-trial-from-" + category.id + "-" + route.occurrenceRouteId
            )
            val alignment = androidx.compose.ui.Alignment.TopStart
            val fromPolicy = c0.p_2.d(alignment, false)
            val fromKeyHash = composer.P
            val fromLocals = composer.n()
            val fromModifier = H0.a_2.c(fromBox, composer)
            val fromFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(fromFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, fromPolicy, composer)
            v0.b_2.A(g1.k_2.e, fromLocals, composer)
            val fromSetKeyHash = g1.k_2.g
            if (composer.O || composer.N() != fromKeyHash) {
                A.e.s(fromKeyHash, composer, fromKeyHash, fromSetKeyHash)
            }
            v0.b_2.A(g1.k_2.d, fromModifier, composer)
            // fromPosition is reused below to filter the alighting stops, so the two pickers agree
            // on the same boarding stop.
            val fromPosition = stopRange.fromPosition
            // The current value is the position as text, the same text each stop passes as its
            // first value below; position 3 gives "3".
            val fromLabel = fromPosition.toString()
            val stops = route.stops
            val fromOptions = ArrayList<Any?>(z5.n_2.p(stops, 10))
            // Every stop of the route is offered for boarding, including the last one, in the
            // order of route.stops.
            for (stop in stops) {
                s3.c_2.u(stop.position.toString(), stop.name, fromOptions)
            }
            // Unlike the toggle, boarding stays editable for required routes; only loading and
            // read-only mode lock it.
            val startEnabled = !fareState.isLoading && !readOnly
            composer.Z(-1224400529)
            val startInvalid = (composer.h(stopRange) or composer.j(route) or composer.j(selectedItems) or
                composer.h(title) or composer.i(flag) or composer.j(fareState) or composer.g(ticketId) or
                composer.j(catalog) or composer.i(readOnly) or composer.f(position) or composer.j(listener))
            var startCallback = composer.N()
            if (startInvalid || startCallback === empty) {
                // This callback takes stopRange first and has no trailing number, unlike the
                // toggle, alighting and seat callbacks.
                startCallback = FareRouteStopLambda(
                    stopRange, route, position, listener, selectedItems, fareState, catalog,
                    readOnly, title, flag, ticketId
                )
                composer.k0(startCallback)
            }
            composer.q(false)
            ChoiceRows.choiceRow(6, startCallback as M5.c_2, "N\u00e1stup", fromLabel, fromOptions, composer, startEnabled)
            composer.q(true)

            // Alighting stop picker, offering only stops after the boarding stop.
            val toBox = modifier.testTag(
                "fare-trial-to-" + category.id + "-" + route.occurrenceRouteId
            )
            val toPolicy = c0.p_2.d(alignment, false)
            val toKeyHash = composer.P
            val toLocals = composer.n()
            val toModifier = H0.a_2.c(toBox, composer)
            val toFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(toFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, toPolicy, composer)
            v0.b_2.A(g1.k_2.e, toLocals, composer)
            val toSetKeyHash = g1.k_2.g
            if (composer.O || composer.N() != toKeyHash) {
                A.e.s(toKeyHash, composer, toKeyHash, toSetKeyHash)
            }
            v0.b_2.A(g1.k_2.d, toModifier, composer)
            // toLabel is taken from toPosition as is, so it can name a position missing from
            // toOptions, for example when toPosition is not greater than fromPosition.
            val toLabel = stopRange.toPosition.toString()
            val laterStops = ArrayList<PublicFareStopDto>()
            // Only stops with a position strictly greater than the boarding position are kept:
            // with stops at 1, 2 and 3 and fromPosition 2, only stop 3 is offered; with
            // fromPosition 3 the list is empty.
            for (stop in route.stops) {
                if (stop.position > fromPosition) {
                    laterStops.add(stop)
                }
            }
            val toOptions = ArrayList<Any?>(z5.n_2.p(laterStops, 10))
            for (stop in laterStops) {
                s3.c_2.u(stop.position.toString(), stop.name, toOptions)
            }
            val endEnabled = !fareState.isLoading && !readOnly
            composer.Z(-1224400529)
            val endInvalid = (composer.j(selectedItems) or composer.h(title) or composer.i(flag) or
                composer.j(fareState) or composer.g(ticketId) or composer.j(catalog) or composer.i(readOnly) or
                composer.f(position) or composer.j(listener) or composer.j(route) or composer.h(stopRange))
            var endCallback = composer.N()
            if (endInvalid || endCallback === empty) {
                endCallback = FareRouteStopLambda(
                    position, listener, route, stopRange, selectedItems, fareState, catalog,
                    readOnly, title, flag, ticketId, 2
                )
                composer.k0(endCallback)
            }
            composer.q(false)
            ChoiceRows.choiceRow(6, endCallback as M5.c_2, "V\u00fdstup", toLabel, toOptions, composer, endEnabled)
            composer.q(true)

            // The seat picker is drawn only when the category requires a seat and the catalog
            // lists at least one seat category; otherwise nothing is drawn for it.
            if (category.requiresSeat) {
                val seatCategories: Collection<*>? = catalog.seatCategories
                if (seatCategories != null && !seatCategories.isEmpty()) {
                    // The no-category option comes first, followed by the catalog's seat
                    // categories in catalog order.
                    val noSeatOption = s3.c_2.p("", "Bez zvl\u00e1\u0161tn\u00ed kategorie m\u00edsta")
                    val categories: List<PublicFareCategoryDto> =
                        catalog.seatCategories ?: emptyList<PublicFareCategoryDto>()
                    val seatOptions = ArrayList<Any?>(z5.n_2.p(categories, 10))
                    for (seat in categories) {
                        s3.c_2.u(seat.id, seat.name, seatOptions)
                    }
                    val allSeatOptions = noSeatOption.plus(seatOptions)
                    // Like the stop pickers, seat choice is locked while loading and in read-only
                    // mode.
                    val seatEnabled = !fareState.isLoading && !readOnly
                    composer.Z(-1224400529)
                    val seatInvalid = (composer.j(selectedItems) or composer.h(title) or composer.i(flag) or
                        composer.j(fareState) or composer.g(ticketId) or composer.j(catalog) or
                        composer.i(readOnly) or composer.f(position) or composer.j(listener) or
                        composer.j(route) or composer.h(stopRange))
                    var seatCallback = composer.N()
                    if (seatInvalid || seatCallback === empty) {
                        seatCallback = FareRouteStopLambda(
                            position, listener, route, stopRange, selectedItems, fareState, catalog,
                            readOnly, title, flag, ticketId, 3
                        )
                        composer.k0(seatCallback)
                    }
                    composer.q(false)
                    // stopRange.seatCategoryId is passed as the current value, while each seat
                    // option passes seat.id as its first value.
                    ChoiceRows.choiceRow(
                        6,
                        seatCallback as M5.c_2,
                        "Kategorie m\u00edsta",
                        stopRange.seatCategoryId,
                        allSeatOptions,
                        composer,
                        seatEnabled
                    )
                }
            }
        }
        // The same y5.p_2.a value is returned whether drawing was skipped or done.
        return y5.p_2.a
    }
}
