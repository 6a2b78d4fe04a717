// LayoutWeightElement is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.focus.onFocusChanged

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * Renders an editable card for one ManagedRecurringStopTimeWriteRequest. It shows a heading from
 * request.position and label, then arrival and departure rows that each pair a weighted time field
 * with an 88dp day-offset field, then "stop" and "pass" chips and a full-width note field. Every
 * interaction goes to a handler object built from the constructor values. For the time and offset
 * handlers, 0 selects the arrival variant and 1 the departure one. Each handler is stored with k0
 * and the value read back from N() is reused, unless one of its listed inputs reports a change
 * through h or i.
 */
class StopTimeCard(
    val request: ManagedRecurringStopTimeWriteRequest,
    val label: String,
    val onTimeChange: M5.c_2,
    val enabled: Boolean,
    val showArrival: Boolean,
    val arrivalState: TimeState,
    val keyReporter: M5.c_2,
    val arrivalNote: String,
    val departureEnabled: Boolean,
    val showDeparture: Boolean,
    val departureState: TimeState,
    val showNoteField: Boolean
) : M5.f_2 {

    /**
     * p2 must be a v0.n_2 and p3 a Number. p1 is never read.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        val nComposer = p2 as v0.n_2
        val n = (p3 as Number).toInt()
        // The body is skipped only when bit 4 of n is set, bit 0 is clear and C() returns true.
        // For example, n = 16 or 18 qualifies but 17 does not; in that case only T() runs.
        if ((n and 0x11) == 16 && nComposer.C()) {
            nComposer.T()
        } else {
            val mod0 = androidx.compose.ui.Modifier
            val cardMod = mod0.fillMaxWidth(1.0F).padding(12f.dp)
            val spacing = 8f
            // Spacing of 8dp with start alignment stacks the heading, both rows, the chips and the
            // note with 8dp gaps.
            val colLayout = c0.v_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Start, nComposer, 6)
            val colKeyHash = nComposer.P
            val colEp = nComposer.n()
            val mod2 = H0.a_2.c(cardMod, nComposer)
            val nodeFactory = g1.k_2.b
            // Four layout nodes open with this same d0, m or n0, f, e, key and d sequence. Each is
            // closed by one q(true), and the last q(true) closes this outer column.
            nComposer.d0()
            if (nComposer.O) {
                nComposer.m(nodeFactory)
            } else {
                nComposer.n0()
            }
            val setMeasurePolicy = g1.k_2.f
            v0.b_2.A(setMeasurePolicy, colLayout, nComposer)
            val setLocals = g1.k_2.e
            v0.b_2.A(setLocals, colEp, nComposer)
            val setKeyHash = g1.k_2.g
            if (nComposer.O || nComposer.N() != colKeyHash) {
                A.e.s(colKeyHash, nComposer, colKeyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, mod2, nComposer)
            // For example, position 3 and label "Depot" give the heading "3. Depot".
            s0.H3_2.b(
                "" + request.position + ". " + label, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, nComposer, 196608, 0, 131038
            )

            // Arrival row
            val arrivalRowMod = mod0.fillMaxWidth(1.0F)
            val verticalAlignment = androidx.compose.ui.Alignment.Top
            // The arrival row places its children side by side with 8dp gaps, aligned to the top.
            val arrivalRow = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), verticalAlignment, nComposer, 6)
            val arrivalKeyHash = nComposer.P
            val arrivalEp = nComposer.n()
            val arrivalRowModifier = H0.a_2.c(arrivalRowMod, nComposer)
            nComposer.d0()
            if (nComposer.O) {
                nComposer.m(nodeFactory)
            } else {
                nComposer.n0()
            }
            v0.b_2.A(setMeasurePolicy, arrivalRow, nComposer)
            v0.b_2.A(setLocals, arrivalEp, nComposer)
            if (nComposer.O || nComposer.N() != arrivalKeyHash) {
                A.e.s(arrivalKeyHash, nComposer, arrivalKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, arrivalRowModifier, nComposer)
            // A null arrivalTime is shown as an empty string.
            val arrivalTime = request.arrivalTime ?: ""
            if (!(1.0F > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // The clamp leaves 1.0F. With fill set to true, the time field takes whatever row
            // width the 88dp offset field leaves.
            val arrivalWeight = LayoutWeightElement(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F, true)
            // A stored value identical to v0.k_2.a means nothing is stored yet, so every handler
            // is built on the first pass.
            val empty = v0.k_2.a
            // Each Z call pairs with the q(false) that follows once its handler is resolved. The
            // same pairing repeats for every handler below.
            nComposer.Z(-1224400529)
            // Kotlin's Boolean or does not short-circuit, so every h and i call runs on each pass,
            // even after one returns true.
            val arrivalFocusChanged = nComposer.h(request) or nComposer.i(showArrival) or
                nComposer.h(arrivalState) or nComposer.h(onTimeChange)
            var arrivalFocus = nComposer.N()
            if (arrivalFocusChanged || arrivalFocus === empty) {
                // A trailing 0 builds the arrival variant; the departure block builds the same
                // class with 1.
                arrivalFocus = TimeFocusHandler(request, showArrival, arrivalState, onTimeChange, 0)
                nComposer.k0(arrivalFocus)
            }
            val arrivalFocusHandler = arrivalFocus as M5.c_2
            nComposer.q(false)
            // The focus handler is added to the weight modifier through a cast to a function type,
            // so the field gets both the weight and the focus callback.
            val arrivalMod = arrivalWeight.onFocusChanged(arrivalFocusHandler as (Any?) -> Unit)
            nComposer.Z(-1224400529)
            // This check covers each value passed to the constructor below. Any input left out of
            // it would let a stored handler keep an older value.
            val arrivalChangeChanged = nComposer.h(keyReporter) or nComposer.h(arrivalNote) or
                nComposer.h(onTimeChange) or nComposer.h(request) or nComposer.i(departureEnabled) or
                nComposer.h(arrivalState)
            var arrivalChange = nComposer.N()
            if (arrivalChangeChanged || arrivalChange === empty) {
                arrivalChange = TimeChangeHandler(
                    keyReporter, arrivalNote, onTimeChange, request, departureEnabled, arrivalState, 0
                )
                nComposer.k0(arrivalChange)
            }
            val arrivalChangeHandler = arrivalChange as M5.c_2
            nComposer.q(false)
            // The arrival text, its change handler and the weighted focus modifier go to
            // s0.A1_2.a, together with StopTimeLambdas.arrivalLabel and arrivalTrailingIcon.
            s0.A1_2.a(
                arrivalTime, arrivalChangeHandler, arrivalMod, enabled, false, null, StopTimeLambdas.arrivalLabel,
                null, null, StopTimeLambdas.arrivalTrailingIcon, false, null, null, null, true, 0, 0, null, null,
                nComposer, 1572864, 12583296, 8253360
            )
            val arrivalDayOffset = request.arrivalDayOffset
            val offsetWidth = 88f
            val arrivalOffsetMod = mod0.width(offsetWidth.dp)
            nComposer.Z(-1224400529)
            val arrivalOffsetChanged = nComposer.h(keyReporter) or nComposer.h(arrivalNote) or
                nComposer.h(onTimeChange) or nComposer.h(request)
            var arrivalOffset = nComposer.N()
            if (arrivalOffsetChanged || arrivalOffset === empty) {
                // This handler depends only on the four inputs checked above, so a change to
                // enabled or to the time states keeps the stored instance.
                arrivalOffset = DayOffsetChangeHandler(keyReporter, arrivalNote, onTimeChange, request, 0)
                nComposer.k0(arrivalOffset)
            }
            val arrivalOffsetHandler = arrivalOffset as M5.c_2
            nComposer.q(false)
            // StopTimeEditor.dayOffsetField receives the current arrivalDayOffset, enabled, the
            // 88dp width modifier and the handler.
            StopTimeEditor.dayOffsetField(arrivalDayOffset, enabled, arrivalOffsetMod, arrivalOffsetHandler, nComposer, 3078)
            // Closes the arrival row.
            nComposer.q(true)

            // Departure row
            val departureRowMod = mod0.fillMaxWidth(1.0F)
            // This row is built through s3.c_2.d with the raw spacing value 8 and top alignment,
            // unlike the arrival row.
            val departureRow = s3.c_2.d(spacing, verticalAlignment, nComposer, 6)
            val departureKeyHash = nComposer.P
            val departureEp = nComposer.n()
            val departureRowModifier = H0.a_2.c(departureRowMod, nComposer)
            nComposer.d0()
            if (nComposer.O) {
                nComposer.m(nodeFactory)
            } else {
                nComposer.n0()
            }
            v0.b_2.A(setMeasurePolicy, departureRow, nComposer)
            v0.b_2.A(setLocals, departureEp, nComposer)
            if (nComposer.O || nComposer.N() != departureKeyHash) {
                A.e.s(departureKeyHash, nComposer, departureKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, departureRowModifier, nComposer)
            val departureTime = request.departureTime ?: ""
            if (!(1.0F > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val departureWeight = LayoutWeightElement(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F, true)
            nComposer.Z(-1224400529)
            val departureFocusChanged = nComposer.h(request) or nComposer.i(showDeparture) or
                nComposer.h(departureState) or nComposer.h(onTimeChange)
            var departureFocus = nComposer.N()
            if (departureFocusChanged || departureFocus === empty) {
                // The departure focus handler uses showDeparture and departureState with kind 1,
                // mirroring the arrival pair.
                departureFocus = TimeFocusHandler(request, showDeparture, departureState, onTimeChange, 1)
                nComposer.k0(departureFocus)
            }
            val departureFocusHandler = departureFocus as M5.c_2
            nComposer.q(false)
            val departureMod = departureWeight.onFocusChanged(departureFocusHandler as (Any?) -> Unit)
            nComposer.Z(-1224400529)
            // This handler takes arrivalNote as the arrival one does, and showNoteField in the
            // fifth position.
            val departureChangeChanged = nComposer.h(keyReporter) or nComposer.h(arrivalNote) or
                nComposer.h(onTimeChange) or nComposer.h(request) or nComposer.i(showNoteField) or
                nComposer.h(departureState)
            var departureChange = nComposer.N()
            if (departureChangeChanged || departureChange === empty) {
                departureChange = TimeChangeHandler(
                    keyReporter, arrivalNote, onTimeChange, request, showNoteField, departureState, 1
                )
                nComposer.k0(departureChange)
            }
            val departureChangeHandler = departureChange as M5.c_2
            nComposer.q(false)
            s0.A1_2.a(
                departureTime, departureChangeHandler, departureMod, enabled, false, null,
                StopTimeLambdas.departureLabel, null, null, StopTimeLambdas.departureTrailingIcon, false, null, null,
                null, true, 0, 0, null, null, nComposer, 1572864, 12583296, 8253360
            )
            val departureDayOffset = request.departureDayOffset
            val departureOffsetMod = mod0.width(offsetWidth.dp)
            nComposer.Z(-1224400529)
            val departureOffsetChanged = nComposer.h(keyReporter) or nComposer.h(arrivalNote) or
                nComposer.h(onTimeChange) or nComposer.h(request)
            var departureOffset = nComposer.N()
            if (departureOffsetChanged || departureOffset === empty) {
                // The same inputs as the arrival offset handler; only the trailing 1 differs.
                departureOffset = DayOffsetChangeHandler(keyReporter, arrivalNote, onTimeChange, request, 1)
                nComposer.k0(departureOffset)
            }
            val departureOffsetHandler = departureOffset as M5.c_2
            nComposer.q(false)
            StopTimeEditor.dayOffsetField(departureDayOffset, enabled, departureOffsetMod, departureOffsetHandler, nComposer, 3078)
            // Closes the departure row.
            nComposer.q(true)

            // Service type chips
            val chipRow = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), verticalAlignment, nComposer, 6)
            val chipKeyHash = nComposer.P
            val chipEp = nComposer.n()
            // The chip row gets the bare modifier, so it is only as wide as its two chips.
            val chipRowModifier = H0.a_2.c(mod0, nComposer)
            nComposer.d0()
            if (nComposer.O) {
                nComposer.m(nodeFactory)
            } else {
                nComposer.n0()
            }
            v0.b_2.A(setMeasurePolicy, chipRow, nComposer)
            v0.b_2.A(setLocals, chipEp, nComposer)
            if (nComposer.O || nComposer.N() != chipKeyHash) {
                A.e.s(chipKeyHash, nComposer, chipKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, chipRowModifier, nComposer)
            // The match is exact and case-sensitive. A null value or any other value, such as
            // "Stop", leaves both chips unselected.
            val isStop = request.serviceType == "stop"
            // These handlers are rebuilt only when onTimeChange or request changes.
            nComposer.Z(-1633490746)
            val stopChanged = nComposer.h(onTimeChange) or nComposer.h(request)
            var stopSelect = nComposer.N()
            if (stopChanged || stopSelect === empty) {
                // A selector with 0 serves the stop chip and one with 1 serves the pass chip.
                stopSelect = ServiceTypeSelector(onTimeChange, request, 0)
                nComposer.k0(stopSelect)
            }
            val stopClick = stopSelect as M5.a_2
            nComposer.q(false)
            // The selected flag, the click handler, the StopTimeLambdas label and enabled go to
            // s0.i0_2.c.
            s0.i0_2.c(isStop, stopClick, StopTimeLambdas.stopChipLabel, null, enabled, null, null, null, null, null, nComposer, 384, 4072)
            val isPass = request.serviceType == "pass"
            nComposer.Z(-1633490746)
            val passChanged = nComposer.h(onTimeChange) or nComposer.h(request)
            var passSelect = nComposer.N()
            if (passChanged || passSelect === empty) {
                passSelect = ServiceTypeSelector(onTimeChange, request, 1)
                nComposer.k0(passSelect)
            }
            val passClick = passSelect as M5.a_2
            nComposer.q(false)
            s0.i0_2.c(isPass, passClick, StopTimeLambdas.passChipLabel, null, enabled, null, null, null, null, null, nComposer, 384, 4072)
            nComposer.q(true)

            // Note field
            val note = request.note
            val noteMod = mod0.fillMaxWidth(1.0F)
            nComposer.Z(-1633490746)
            val noteChanged = nComposer.h(onTimeChange) or nComposer.h(request)
            var noteUpdate = nComposer.N()
            if (noteChanged || noteUpdate === empty) {
                // Unlike the other handlers, RequestUpdateHandler takes its integer first, here 3.
                noteUpdate = RequestUpdateHandler(3, onTimeChange, request)
                nComposer.k0(noteUpdate)
            }
            val noteChange = noteUpdate as M5.c_2
            nComposer.q(false)
            // Unlike the time fields, note is passed without an empty-string fallback and with no
            // trailing icon.
            s0.A1_2.a(
                note, noteChange, noteMod, enabled, false, null, StopTimeLambdas.noteLabel, null, null, null, false,
                null, null, null, true, 0, 0, null, null, nComposer, 1573248, 12582912, 8257456
            )
            // Closes the outer column, the fourth q(true) matching the fourth d0().
            nComposer.q(true)
        }
        return y5.p_2.a
    }
}
