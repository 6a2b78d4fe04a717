/*
 * Draws one route leg as a padded column: its title, a switch for the whole leg when editing is
 * allowed, and one editing block per stop, but only when the leg's timeMode is "override". Each
 * stop block has its name, switches and time fields for arrival and departure, a full-width
 * clickable area with a dropdown menu, and a note field. Callbacks are StopFieldUpdate, LegUpdate,
 * OpenStopMenu or StateCallback objects. Each is reused from the composer unless a check on the
 * inputs it captures reports a change. editingState goes to every update callback, showTimes gates
 * time editing, and timeState is compared with a (leg, stop) index pair to decide which menu is
 * open.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import shared.Outlines
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds one leg and the shared state holders. index is the leg's position and goes into every
 * callback, together with the stop's position where there is one.
 */
class TripStopCardContent(stop: RouteLeg, readOnly: Boolean, editingState: v0.V_2<Any?>, index: Int, isLast: Boolean, showTimes: v0.V_2<Any?>, timeState: v0.V_2<Any?>) : M5.f_2 {
    @JvmField val stop: RouteLeg = stop
    @JvmField val readOnly: Boolean = readOnly
    @JvmField val editingState: v0.V_2<Any?> = editingState
    @JvmField val index: Int = index
    /**
     * When true, every stop of this leg gets enabled = false for both time fields.
     */
    @JvmField val isLast: Boolean = isLast
    @JvmField val showTimes: v0.V_2<Any?> = showTimes
    @JvmField val timeState: v0.V_2<Any?> = timeState

    override fun e(obj: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        val changed = (p2 as Number).toInt()
        // The body is skipped through T() only when changed masked with 0x11 equals 16 and C()
        // also returns true. Example: changed = 16 can skip, while changed = 17 gives 17 and
        // always draws.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val columnModifier = modifier.fillMaxWidth(1.0f).padding(10.dp)
            // Children are spaced 8 dp apart and aligned to the start, inside the 10 dp padding of
            // the column modifier.
            val measurePolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = H0.a_2.c(columnModifier, composer)
            val columnFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(columnFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, columnLocals, composer)
            val setColumnHash = g1.k_2.g
            // updateCompositeKeyHash runs when O is true or when N() no longer returns the hash
            // read at the start of the column.
            if (composer.O || composer.N() != columnHash) {
                Outlines.updateCompositeKeyHash(columnHash, composer, columnHash, setColumnHash)
            }
            v0.b_2.A(g1.k_2.d, columnMaterialized, composer)
            s0.H3_2.b(stop.title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
            composer.Z(-343372672)
            val empty = v0.k_2.a
            val timeMode = stop.timeMode
            // Read-only cards get no switches at all. The leg switch is shown as checked exactly
            // when timeMode is "override".
            if (!readOnly) {
                val isOverride = timeMode == "override"
                composer.Z(-1746271574)
                val invalid = composer.h(editingState) or composer.f(index) or composer.j(stop)
                var onToggle = composer.N()
                if (invalid || onToggle === empty) {
                    // LegUpdate is rebuilt when a check on editingState, index or stop returns
                    // true, or when N() returns the v0.k_2.a value. Otherwise the earlier object
                    // is kept.
                    onToggle = LegUpdate(index, 0, editingState, stop)
                    composer.k0(onToggle)
                }
                composer.q(false)
                OverrideControls.sectionOverrideSwitch(6, onToggle as M5.c_2, "Vlastn\u00ed \u010dasy tohoto \u00faseku", composer, isOverride)
            }
            composer.q(false)
            composer.Z(-343347480)
            // Stops are listed only in override mode. Any other timeMode shows just the title and,
            // when editable, the leg switch.
            if (timeMode == "override") {
                val stops = stop.stops
                stops.forEachIndexed { stopIndex, item ->
                    val entry = item as RouteStop
                    s0.H3_2.b(entry.name, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)

                    // Last non-blank time among the stops before this one
                    val previousTimes = ArrayList<Any?>()
                    // Collects the arrival and departure of every earlier stop, in order, then
                    // walks back from the end to the last non-blank one. Example: earlier stops A
                    // (arrival "", departure "08:00") and B (arrival "09:00", departure "") give
                    // ["", "08:00", "09:00", ""]. Walking back skips "" and stops at "09:00".
                    val earlierStops = stops.take(stopIndex).iterator()
                    while (earlierStops.hasNext()) {
                        val earlier = earlierStops.next() as RouteStop
                        previousTimes.addAll(listOf(earlier.arrival, earlier.departure))
                    }
                    val backwards = previousTimes.listIterator(previousTimes.size)
                    var previousTime: Any? = null
                    do {
                        if (!backwards.hasPrevious()) {
                            previousTime = null
                            break
                        }
                        // Each element must be a StopTime, or the cast inside the loop condition
                        // throws.
                        previousTime = backwards.previous()
                    } while ((previousTime as StopTime).value.isBlank())
                    // The result is null for the first stop, or when every earlier time is blank.
                    var fallbackTime = previousTime as StopTime?

                    composer.Z(-343339603)
                    val overridden = entry.overriddenFields
                    if (!readOnly) {
                        val contains = overridden.contains("arrival_at")
                        composer.Z(-1224400529)
                        val invalid = composer.h(editingState) or composer.f(index) or composer.f(stopIndex) or composer.j(entry)
                        var onToggle = composer.N()
                        if (invalid || onToggle === empty) {
                            // Each StopFieldUpdate gets a code matching the control it feeds: 0
                            // arrival switch, 1 arrival value, 2 departure switch, 3 departure
                            // value, 4 note switch, 5 note value.
                            onToggle = StopFieldUpdate(index, stopIndex, entry, editingState, 0)
                            composer.k0(onToggle)
                        }
                        composer.q(false)
                        OverrideControls.fieldOverrideSwitch(6, onToggle as M5.c_2, "Vlastn\u00ed p\u0159\u00edjezd", composer, contains)
                    }
                    composer.q(false)
                    val showTimesState: v0.O0_2<Any?> = showTimes
                    // showTimes must hold a Boolean or the cast throws. Arrival is editable only
                    // when showTimes is true and overriddenFields contains "arrival_at".
                    val arrivalEditable = (showTimesState.value as Boolean) && overridden.contains("arrival_at")
                    // enabled depends only on isLast. It is the same for every stop in the leg.
                    val enabled = !isLast
                    composer.Z(-1224400529)
                    val invalidArrival = composer.h(editingState) or composer.f(index) or composer.f(stopIndex) or composer.j(entry)
                    var onArrival = composer.N()
                    if (invalidArrival || onArrival === empty) {
                        onArrival = StopFieldUpdate(index, stopIndex, entry, editingState, 1)
                        composer.k0(onArrival)
                    }
                    composer.q(false)
                    val arrival = entry.arrival
                    StopTimeFields.timeField("P\u0159\u00edjezd", arrival, stop.baseDate, fallbackTime, arrivalEditable, enabled, onArrival as M5.c_2, composer, 6)
                    composer.Z(-343311278)
                    if (!readOnly) {
                        val contains = overridden.contains("departure_at")
                        composer.Z(-1224400529)
                        val invalid = composer.h(editingState) or composer.f(index) or composer.f(stopIndex) or composer.j(entry)
                        var onToggle = composer.N()
                        if (invalid || onToggle === empty) {
                            onToggle = StopFieldUpdate(index, stopIndex, entry, editingState, 2)
                            composer.k0(onToggle)
                        }
                        composer.q(false)
                        OverrideControls.fieldOverrideSwitch(6, onToggle as M5.c_2, "Vlastn\u00ed odjezd", composer, contains)
                    }
                    composer.q(false)
                    // A non-blank arrival at this stop replaces the fallback for its departure. In
                    // the example, a departure of stop C with arrival "10:00" falls back to
                    // "10:00", not "09:00".
                    if (!arrival.value.isBlank()) {
                        fallbackTime = arrival
                    }
                    val departureEditable = (showTimesState.value as Boolean) && overridden.contains("departure_at")
                    composer.Z(-1224400529)
                    val invalidDeparture = composer.h(editingState) or composer.f(index) or composer.f(stopIndex) or composer.j(entry)
                    var onDeparture = composer.N()
                    if (invalidDeparture || onDeparture === empty) {
                        onDeparture = StopFieldUpdate(index, stopIndex, entry, editingState, 3)
                        composer.k0(onDeparture)
                    }
                    composer.q(false)
                    StopTimeFields.timeField("Odjezd", entry.departure, stop.baseDate, fallbackTime, departureEditable, enabled, onDeparture as M5.c_2, composer, 6)

                    // The full-width box holds the clickable area built from ComposableContent and
                    // the dropdown menu. It uses the same setup steps as the outer column.
                    val boxModifier = modifier.fillMaxWidth(1.0f)
                    val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = H0.a_2.c(boxModifier, composer)
                    val boxFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(boxFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, boxPolicy, composer)
                    v0.b_2.A(g1.k_2.e, boxLocals, composer)
                    val setBoxHash = g1.k_2.g
                    if (composer.O || composer.N() != boxHash) {
                        Outlines.updateCompositeKeyHash(boxHash, composer, boxHash, setBoxHash)
                    }
                    v0.b_2.A(g1.k_2.d, boxMaterialized, composer)
                    composer.Z(-1746271574)
                    val invalidOpen = composer.h(timeState) or composer.f(index) or composer.f(stopIndex)
                    var onOpen = composer.N()
                    if (invalidOpen || onOpen === empty) {
                        // OpenStopMenu captures the leg index, timeState and the stop index. It is
                        // rebuilt when any of those checks returns true.
                        onOpen = OpenStopMenu(index, timeState, stopIndex)
                        composer.k0(onOpen)
                    }
                    composer.q(false)
                    s0.Q1.h(
                        onOpen as M5.a_2, modifier.fillMaxWidth(1.0f), false, null, null, null, null,
                        D0.o_2.d(1674437883, ComposableContent(14, entry), composer), composer, 805306416, 508,
                    )
                    // timeState must hold a Pair or null, or the cast throws. Example: Pair(2, 1)
                    // opens the menu only for stop 1 of leg 2; null or any other pair keeps it
                    // closed.
                    val expanded = (timeState.value as Pair<*, *>?) == Pair(index, stopIndex)
                    composer.Z(5004770)
                    val invalidDismiss = composer.h(timeState)
                    var onDismiss = composer.N()
                    if (invalidDismiss || onDismiss === empty) {
                        // The dismiss callback captures only timeState, so only the h check on
                        // timeState decides whether it is rebuilt.
                        onDismiss = StateCallback(8, timeState)
                        composer.k0(onDismiss)
                    }
                    composer.q(false)
                    s0.l_2.a(
                        expanded, onDismiss as M5.a_2, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        D0.o_2.d(-582844754, StopMenuContent(readOnly, editingState, index, stopIndex, entry, timeState), composer),
                        composer, 0, 2044,
                    )
                    composer.q(true)

                    composer.Z(-343206116)
                    if (!readOnly) {
                        // The note switch is checked when overriddenFields contains "note".
                        val contains = overridden.contains("note")
                        composer.Z(-1224400529)
                        val invalid = composer.h(editingState) or composer.f(index) or composer.f(stopIndex) or composer.j(entry)
                        var onToggle = composer.N()
                        if (invalid || onToggle === empty) {
                            onToggle = StopFieldUpdate(index, stopIndex, entry, editingState, 4)
                            composer.k0(onToggle)
                        }
                        composer.q(false)
                        OverrideControls.fieldOverrideSwitch(6, onToggle as M5.c_2, "Vlastn\u00ed pozn\u00e1mka", composer, contains)
                    }
                    composer.q(false)
                    val noteModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(-1224400529)
                    val invalidNote = composer.h(editingState) or composer.f(index) or composer.f(stopIndex) or composer.j(entry)
                    var onNote = composer.N()
                    if (invalidNote || onNote === empty) {
                        onNote = StopFieldUpdate(index, stopIndex, entry, editingState, 5)
                        composer.k0(onNote)
                    }
                    composer.q(false)
                    // The note field is shown in read-only mode too. Changes go through the code 5
                    // callback, with TripStopLabels.noteLabel as its label.
                    s0.A1_2.a(
                        entry.note, onNote as M5.c_2, noteModifier, false, false, null, TripStopLabels.noteLabel, null, null, null,
                        false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536,
                    )
                    // Called once per stop after its note field, including after the last stop.
                    s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            composer.q(false)
            // q(true) follows the outer column's d0(), in the same pattern as the box's d0() and
            // q(true) inside each stop.
            composer.q(true)
        }
        return y5.p_2.a
    }
}
