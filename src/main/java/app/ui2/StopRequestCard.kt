/*
 * Lays out the editable card for one regular-line stop. Top to bottom it shows a bold heading, a
 * row with arrival and departure time fields, a row with arrival and departure day offsets, a
 * service-type option field and a full-width note field. Layout nodes are emitted by hand. Each
 * column or row opens a reusable node, sets its measure policy, composition locals, key hash and
 * modifier, and is later closed with endNode, so the opens and closes must stay balanced and in
 * order. Every callback object is remembered and rebuilt only when its checked inputs change. All
 * fields are read-only when isCompact is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import cz.valrator.kontrola.data.RegularLineStopRequest
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Card content that edits one stop of a regular line. */
class StopRequestCard(
    @JvmField val request: RegularLineStopRequest,
    @JvmField val title: String,
    @JvmField val isCompact: Boolean,
    @JvmField val onStopClick: (Any?) -> Unit,
    @JvmField val isArrivalSelected: Boolean,
    @JvmField val arrivalState: TimeFieldState,
    @JvmField val onDepartureClick: (Any?) -> Unit,
    @JvmField val isDepartureSelected: Boolean,
    @JvmField val isFlagged: Boolean,
    @JvmField val departureState: TimeFieldState,
    @JvmField val isExpanded: Boolean,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, intValue: Int) {
        // Same skip rule as other composable bodies: masked flags of 16 plus a skipping composer
        // keep the previous output.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.Companion
            // The column gets 10 dp padding on all sides, and its children are spaced 8 dp apart.
            // The same 8 dp spacing is reused for both rows.
            val paddedModifier = modifier.padding(10f.dp)
            val spacing = 8f
            val columnPolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            // The compound key hash and current composition locals are captured before the node
            // opens, so the values written below belong to this column's position in the tree.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = H0.a_2.c(paddedModifier, composer)
            val nodeFactory = g1.k_2.b
            // Opens the column node. It stays open while both rows open and close their own nodes,
            // and is closed by the last endNode of the card.
            composer.startReusableNode()
            // On first insertion a new node is created from nodeFactory. On recomposition the
            // existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = g1.k_2.f
            // The measure policy and locals setters are applied through v0.b_2.A for this node, in
            // the same order for the column and for each row.
            v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
            val setLocals = g1.k_2.e
            v0.b_2.A(setLocals, columnLocals, composer)
            val setKeyHash = g1.k_2.g
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged position causes no update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, columnModifier, composer)
            val request = this.request
            // Example: a position of 3 and a title of "Stop A" give the heading "3. Stop A".
            val heading = "${request.position}. $title"
            val fontWeight = FontWeight.Bold
            s0.H3_2.b(heading, null, StopRequestFields.titleColor, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 196992, 0, 131034)

            // Row with arrival and departure times
            val rowSpacing = Arrangement.spacedBy(spacing.dp)
            val rowAlignment = androidx.compose.ui.Alignment.Top
            // Both rows use Alignment.Top with the 8 dp spacing.
            val timeRowPolicy = c0.o0_2.a(rowSpacing, rowAlignment, composer, 6)
            val timeRowKeyHash = composer.compoundKeyHash
            val timeRowLocals = composer.currentCompositionLocalMap
            val timeRowModifier = H0.a_2.c(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            v0.b_2.A(setMeasurePolicy, timeRowPolicy, composer)
            v0.b_2.A(setLocals, timeRowLocals, composer)
            if (composer.inserting || composer.rememberedValue() != timeRowKeyHash) {
                composer.updateRememberedValue(timeRowKeyHash)
                composer.apply(timeRowKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, timeRowModifier, composer)
            @Suppress("INVISIBLE_REFERENCE") val rowScope = androidx.compose.foundation.layout.RowScopeInstance
            // A missing arrival time is shown as an empty string, so the field never receives
            // null.
            val arrivalTime: String = request.arrivalTime ?: ""
            // Every field on the card is editable only when isCompact is false.
            val enabled = !isCompact
            val arrivalModifier = rowScope.a(modifier, 1.0f)
            composer.startReplaceGroup(-1224400529)
            // The arrival focus handler is rebuilt when the request, isArrivalSelected,
            // arrivalState or onStopClick change. Its trailing 0 here, and 1 for the departure
            // field, tell the two uses apart.
            val arrivalFocusChanged = composer.changed(request) or composer.changed(isArrivalSelected) or
                composer.changed(arrivalState) or composer.changed(onStopClick)
            var arrivalFocusHandler = composer.rememberedValue()
            if (arrivalFocusChanged || arrivalFocusHandler === Composer.Empty) {
                arrivalFocusHandler = TimeFocusHandler(request, isArrivalSelected, arrivalState, onStopClick, 0)
                composer.updateRememberedValue(arrivalFocusHandler)
            }
            val onArrivalFocus = arrivalFocusHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            val arrivalFocusModifier = arrivalModifier.onFocusChanged(onArrivalFocus)
            composer.startReplaceGroup(-1224400529)
            // The arrival change handler captures five values and is rebuilt when any of them
            // changes. Its trailing 0 matches the arrival focus handler.
            val arrivalChangeChanged = composer.changed(onDepartureClick) or composer.changed(onStopClick) or
                composer.changed(request) or composer.changed(isDepartureSelected) or composer.changed(arrivalState)
            var arrivalChangeHandler = composer.rememberedValue()
            if (arrivalChangeChanged || arrivalChangeHandler === Composer.Empty) {
                arrivalChangeHandler =
                    TimeChangeHandler(onDepartureClick, onStopClick, request, isDepartureSelected, arrivalState, 0)
                composer.updateRememberedValue(arrivalChangeHandler)
            }
            val onArrivalChange = arrivalChangeHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            // The arrival time field receives the time text, the remembered change callback, the
            // focus-aware modifier and the enabled flag, and is labelled with
            // StopFieldLabels.arrivalTimeLabel.
            s0.A1_2.a(arrivalTime, onArrivalChange, arrivalFocusModifier, enabled, false, null,
                StopFieldLabels.arrivalTimeLabel, null, null, null, false, null, null, null, true, 0, 0, null, null,
                composer, 1572864, 12582912, 8257456)
            // A missing departure time becomes an empty string, as for arrival.
            val departureTime: String = request.departureTime ?: ""
            val departureModifier = rowScope.a(modifier, 1.0f)
            composer.startReplaceGroup(-1224400529)
            // The departure focus handler takes isFlagged and departureState in the positions
            // where the arrival one takes isArrivalSelected and arrivalState.
            val departureFocusChanged = composer.changed(request) or composer.changed(isFlagged) or
                composer.changed(departureState) or composer.changed(onStopClick)
            var departureFocusHandler = composer.rememberedValue()
            if (departureFocusChanged || departureFocusHandler === Composer.Empty) {
                departureFocusHandler = TimeFocusHandler(request, isFlagged, departureState, onStopClick, 1)
                composer.updateRememberedValue(departureFocusHandler)
            }
            val onDepartureFocus = departureFocusHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            val departureFocusModifier = departureModifier.onFocusChanged(onDepartureFocus)
            composer.startReplaceGroup(-1224400529)
            // The departure change handler takes isExpanded and departureState where the arrival
            // one takes isDepartureSelected and arrivalState.
            val departureChangeChanged = composer.changed(onDepartureClick) or composer.changed(onStopClick) or
                composer.changed(request) or composer.changed(isExpanded) or composer.changed(departureState)
            var departureChangeHandler = composer.rememberedValue()
            if (departureChangeChanged || departureChangeHandler === Composer.Empty) {
                departureChangeHandler =
                    TimeChangeHandler(onDepartureClick, onStopClick, request, isExpanded, departureState, 1)
                composer.updateRememberedValue(departureChangeHandler)
            }
            val onDepartureChange = departureChangeHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            // The departure field mirrors the arrival field, with its own text, callbacks,
            // modifier and label.
            s0.A1_2.a(departureTime, onDepartureChange, departureFocusModifier, enabled, false, null,
                StopFieldLabels.departureTimeLabel, null, null, null, false, null, null, null, true, 0, 0, null, null,
                composer, 1572864, 12582912, 8257456)
            // Closes the time row. The column node is still open.
            composer.endNode()

            // Row with arrival and departure day offsets
            val dayRowPolicy = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), rowAlignment, composer, 6)
            val dayRowKeyHash = composer.compoundKeyHash
            val dayRowLocals = composer.currentCompositionLocalMap
            val dayRowModifier = H0.a_2.c(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            v0.b_2.A(setMeasurePolicy, dayRowPolicy, composer)
            v0.b_2.A(setLocals, dayRowLocals, composer)
            if (composer.inserting || composer.rememberedValue() != dayRowKeyHash) {
                composer.updateRememberedValue(dayRowKeyHash)
                composer.apply(dayRowKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, dayRowModifier, composer)
            // Day offsets are non-null Ints taken directly from the request, so no empty fallback
            // is needed.
            val arrivalDayOffset: Int = request.arrivalDayOffset
            val arrivalDayModifier = rowScope.a(modifier, 1.0f)
            // The day-offset handlers use a different group key from the time handlers and depend
            // only on the two click callbacks and the request.
            composer.startReplaceGroup(-1746271574)
            val arrivalDayChanged = composer.changed(onDepartureClick) or composer.changed(onStopClick) or
                composer.changed(request)
            var arrivalDayHandler = composer.rememberedValue()
            if (arrivalDayChanged || arrivalDayHandler === Composer.Empty) {
                arrivalDayHandler = DayOffsetChangeHandler(onDepartureClick, onStopClick, request, 0)
                composer.updateRememberedValue(arrivalDayHandler)
            }
            val onArrivalDayChange = arrivalDayHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            // Arrival day offset field: label, current value, enabled flag, the row-weighted
            // modifier and the remembered callback.
            StopRequestFields.dayOffsetField("Den příjezdu", arrivalDayOffset, enabled, arrivalDayModifier,
                onArrivalDayChange, composer, 6, 0)
            val departureDayOffset: Int = request.departureDayOffset
            val departureDayModifier = rowScope.a(modifier, 1.0f)
            composer.startReplaceGroup(-1746271574)
            val departureDayChanged = composer.changed(onDepartureClick) or composer.changed(onStopClick) or
                composer.changed(request)
            var departureDayHandler = composer.rememberedValue()
            if (departureDayChanged || departureDayHandler === Composer.Empty) {
                // A trailing index of 1 marks the departure-day handler, against 0 for arrival.
                departureDayHandler = DayOffsetChangeHandler(onDepartureClick, onStopClick, request, 1)
                composer.updateRememberedValue(departureDayHandler)
            }
            val onDepartureDayChange = departureDayHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            StopRequestFields.dayOffsetField("Den odjezdu", departureDayOffset, enabled, departureDayModifier,
                onDepartureDayChange, composer, 6, 0)
            // Closes the day-offset row. The service type and note fields that follow are placed
            // directly in the column.
            composer.endNode()

            val serviceType: String? = request.serviceType
            // Each option pairs a code with the text shown for it. The request's serviceType,
            // possibly null, is passed alongside the list.
            val serviceOptions: List<Pair<String, String>> = listOf(
                Pair("stop", "Zastavení"),
                Pair("pass", "Průjezd")
            )
            // The service-type and note handlers are rebuilt only when onStopClick or the request
            // change.
            composer.startReplaceGroup(-1633490746)
            val serviceTypeChanged = composer.changed(onStopClick) or composer.changed(request)
            var serviceTypeHandler = composer.rememberedValue()
            if (serviceTypeChanged || serviceTypeHandler === Composer.Empty) {
                // StopFieldChangeHandler index 0 is used for service type and 1 for the note.
                serviceTypeHandler = StopFieldChangeHandler(onStopClick, request, 0)
                composer.updateRememberedValue(serviceTypeHandler)
            }
            val onServiceTypeChange = serviceTypeHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            StopRequestFields.optionField(390, onServiceTypeChange, "Obsluha", serviceType, serviceOptions, composer,
                enabled)
            // The note is passed as is, possibly null, unlike the time fields, which substitute an
            // empty string.
            val note: String? = request.note
            val noteModifier = modifier.fillMaxWidth(1.0f)
            composer.startReplaceGroup(-1633490746)
            val noteChanged = composer.changed(onStopClick) or composer.changed(request)
            var noteHandler = composer.rememberedValue()
            if (noteChanged || noteHandler === Composer.Empty) {
                noteHandler = StopFieldChangeHandler(onStopClick, request, 1)
                composer.updateRememberedValue(noteHandler)
            }
            val onNoteChange = noteHandler as (Any?) -> Unit
            composer.endReplaceGroup()
            // The note field spans the full width. The flag that is true for both time fields is
            // false here, and the flag values differ from theirs.
            s0.A1_2.a(note, onNoteChange, noteModifier, enabled, false, null, StopFieldLabels.noteLabel, null, null,
                null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388528)
            // Closes the column opened at the start of the card, balancing the first
            // startReusableNode.
            composer.endNode()
        }
    }
}
