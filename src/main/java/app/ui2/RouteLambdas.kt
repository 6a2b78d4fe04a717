/*
 * Builds the content bodies for buttons, chips and list headers, dispatched through one
 * three-argument function. The constructor's screenIndex picks one of 29 numbered bodies (0–28) or
 * a fallback, and state.value is cast to whatever type that body expects. Every body casts the
 * second argument to v0.n_2 and the third to Number. It then either calls C() and T() or draws
 * text, icons or a two-chip row. Chip bodies keep their click handlers through N() and k0(),
 * rebuilding them when N() returns the v0.k_2.a marker or, in most of them, when h(state) reports
 * a change. invoke always returns Unit and no body reads the first argument.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Movie
import cz.valrator.kontrola.data.PathBuilderHelpers
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.PublicCatalogResponseDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * Content lambdas for buttons, chips and list headers kept in one class.
 * [screenIndex] selects which body runs; [state] is the state that body reads.
 */
@Suppress("UNCHECKED_CAST")
class RouteLambdas(val screenIndex: Int, val state: v0.V_2<Any?>) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts happen before any drawing, so a p2 that is not a v0.n_2 or a p3 that is not a Number
     * throws ClassCastException, and a null p3 throws NullPointerException. The same holds for
     * state.value in each branch: a null read as Boolean, LocalDateTime, FilterState, List or
     * PublicCatalogResponseDto throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only cases 10 and 11 use this marker. The helper methods read v0.k_2.a directly.
        val empty = v0.k_2.a
        // The companion Modifier is the base for the height, size and width modifiers in cases 4,
        // 5, 6 and 12.
        val modifier = androidx.compose.ui.Modifier
        // Indices 0 to 28 each have a branch. Any other value, for example -1 or 29, falls to the
        // else branch and draws the per-section free-seats toggle label.
        when (screenIndex) {
            // Delegating cases pass all three arguments unchanged. The helpers follow the same
            // cast-then-check sequence as the inline branches.
            0 -> drawMapTraseHeader(p1, p2, p3)
            1 -> drawMapFilter(p1, p2, p3)
            2 -> drawFilterHeader(p1, p2, p3)
            3 -> drawResultsHeader(p1, p2, p3)
            4 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4 of the flags. The C()/T() path is taken only when bit 4
                // is set, bit 0 is clear and C() returns true. For example, 16 gives 16 and may
                // take it; 17 gives 17 and 0 gives 0, so both always draw.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else if (state.value as Boolean) {
                    // Each branch opens with its own Z(int) and closes with q(false) before
                    // leaving, so both arms run the same open/close sequence with different
                    // integers.
                    composer.Z(1193635014)
                    // This call alone passes 2.0f and a 20 dp height modifier. Other M1.a calls
                    // use an 18 dp or 20 dp size, or no modifier.
                    s0.M1.a(modifier.height(20f.dp), 0L, 2.0f, 0L, 0, composer, 390, 26)
                    composer.q(false)
                } else {
                    composer.Z(1193641401)
                    s0.H3_2.b("Přihlásit k odběru", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                    composer.q(false)
                }
            }
            5 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // True replaces the icon-and-label content with M1.a at 18 dp. False draws the
                    // Delete icon, a 6 dp width element, then the label.
                    if (state.value as Boolean) {
                        composer.Z(-877627991)
                        s0.M1.a(modifier.size(18f.dp), 0L, 0.0f, 0L, 0, composer, 6, 30)
                        composer.q(false)
                    } else {
                        composer.Z(-877532852)
                        s0.U0_2.a(Icons.Filled.Delete, null, null, 0L, composer, 48, 12)
                        // c0.c_2.d takes only a width modifier, placing 6 dp between the icon and
                        // the text.
                        c0.c_2.d(modifier.width(6f.dp), composer)
                        s0.H3_2.b("Přesunout", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070)
                        composer.q(false)
                    }
                }
            }
            6 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else if (isUploadSaving(state)) {
                    composer.Z(-620945110)
                    s0.M1.a(modifier.size(18f.dp), 0L, 0.0f, 0L, 0, composer, 6, 30)
                    composer.q(false)
                } else {
                    composer.Z(-620853877)
                    s0.H3_2.b("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                    composer.q(false)
                }
            }
            7 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The value may be null. The elvis below shows the fallback text both for a
                    // null event and for an event whose title is null.
                    val value = state.value as PublicGalleryEventDto?
                    val title = value?.title ?: "Bez konkrétní akce"
                    s0.H3_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                }
            }
            8 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // ?.let skips A.e.j when no vehicle is selected. Otherwise registrationNumber,
                    // the " · " separator and name are passed to it, and a null result from let
                    // also yields the fallback.
                    val value = state.value as PublicGalleryVehicleDto?
                    val text = value?.let { A.e.j(it.registrationNumber, " · ", it.name) }
                        ?: "Bez konkrétního vozidla"
                    s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                }
            }
            9 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Only RequestVisibility.MINE selects the first message. Every other
                    // visibility value gets the second one.
                    s0.H3_2.b(if ((state.value as RequestVisibility) == RequestVisibility.MINE)
                        "Zatím jste neodeslali žádnou fotografii ani video."
                    else
                        "V galerii zatím není žádné schválené médium.",
                        null, (composer.l(s0.l0_2.a) as s0.j0_2).o, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131066)
                }
            }
            10 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The "all" chip counts as selected exactly when the stored String is null, so
                    // any non-null filter value unselects it.
                    val selected = (state.value as String?) == null
                    composer.Z(5004770)
                    // h(state) is evaluated before N() on every run, so the call order stays the
                    // same whether or not a new handler is built.
                    val stateChanged = composer.h(state)
                    var action = composer.N()
                    // A new StateActions(26, state) is stored through k0 only when h(state) is
                    // true or N() returns the empty marker. Otherwise the object from N() is
                    // reused as the click handler.
                    if (stateChanged || action === empty) {
                        action = StateActions(26, state)
                        composer.k0(action)
                    }
                    // The cast requires whatever N() returned to implement Function0<Unit>. An
                    // object of another type stored at that position would throw here.
                    val onClick = action as Function0<Unit>
                    composer.q(false)
                    // 384 and 4088 are passed through unchanged. The same pair appears in case 11
                    // and drawStatusSwitch, while drawToggles uses 432 and 4088.
                    s0.i0_2.c(selected, onClick, GalleryFilterLabels.firstFilterAllLabel, null, false, null, null, null,
                        null, null, composer, 384, 4088)
                }
            }
            11 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Identical to case 10 except that it uses StateActions code 27 and
                    // secondFilterAllLabel, so the two "all" chips act through different action
                    // codes on the same kind of state.
                    val selected = (state.value as String?) == null
                    composer.Z(5004770)
                    val stateChanged = composer.h(state)
                    var action = composer.N()
                    if (stateChanged || action === empty) {
                        action = StateActions(27, state)
                        composer.k0(action)
                    }
                    val onClick = action as Function0<Unit>
                    composer.q(false)
                    s0.i0_2.c(selected, onClick, GalleryFilterLabels.secondFilterAllLabel, null, false, null, null, null,
                        null, null, composer, 384, 4088)
                }
            }
            12 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.U0_2.a(Icons.Filled.Movie, null, null, 0L, composer, 48, 12)
                    c0.c_2.d(modifier.width(7f.dp), composer)
                    // A null SelectedGalleryVideo shows the first-pick label; any selected video
                    // switches to the pick-another label.
                    s0.H3_2.b(if ((state.value as SelectedGalleryVideo?) == null) "Vybrat video" else "Vybrat jiné video",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            13 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else if (isSendingToServer(state)) {
                    composer.Z(1326647655)
                    s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.q(false)
                } else {
                    composer.Z(1326649351)
                    s0.H3_2.b("Odeslat přes server", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070)
                    composer.q(false)
                }
            }
            14 -> drawHeader(p1, p2, p3)
            15 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // True shows the cancel-sending label and false the save-change label. Both
                    // use the same text call, so no Z/q pair is needed here.
                    s0.H3_2.b(if (state.value as Boolean) "Zrušit odeslání" else "Uložit změnu", null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            16 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // state.value must be a non-null LocalDateTime. The pattern writes day and
                    // month without leading zeros and a four-digit year, separated by a dot and a
                    // space.
                    val text = (state.value as LocalDateTime).format(DateTimeFormatter.ofPattern("d. M. yyyy"))
                    s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                }
            }
            17 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // HH:mm is a 24-hour clock with leading zeros, so a time of 9:05 in the
                    // evening prints as 21:05 and nine in the morning as 09:00.
                    val text = (state.value as LocalDateTime).format(DateTimeFormatter.ofPattern("HH:mm"))
                    s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                }
            }
            18 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(if (state.value as Boolean) "Zopakovat stejné vynucení" else "Vynutit místa", null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            19 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // isScheduledDelivery(state) picks the check-and-schedule wording. Otherwise
                    // the check-and-queue wording is shown.
                    s0.H3_2.b(if (isScheduledDelivery(state)) "Zkontrolovat a naplánovat"
                    else "Zkontrolovat a zařadit rozesílku", null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            20 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(if (state.value as Boolean) "Skrýt nastavení rezervací" else "Nastavení rezervací",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            21 -> drawTripInfo(p1, p2, p3)
            22 -> drawToggles(p1, p2, p3)
            23 -> drawVerifyButton(p1, p2, p3)
            24 -> drawFeeButton(p1, p2, p3)
            25 -> drawCopyButton(p1, p2, p3)
            26 -> drawUndoButton(p1, p2, p3)
            27 -> drawStatusSwitch(p1, p2, p3)
            28 -> drawConfirmButton(p1, p2, p3)
            else -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The fallback for every unmatched screenIndex reads state.value as Boolean,
                    // so a state of another type throws ClassCastException here.
                    s0.H3_2.b(if (state.value as Boolean) "Skrýt volná místa po úsecích"
                    else "Volná místa po úsecích", null, 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
        }
        // The when is used as a statement and every branch returns nothing, so invoke always
        // returns Unit.
        return Unit
    }

    /**
     * Draws the Map icon, an 8 dp width element and a label that flips on the Boolean state
     * between the hide-map and show-map wording.
     */
    private fun drawMapTraseHeader(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            s0.U0_2.a(Icons.Filled.Map, null, null, 0L, composer, 48, 12)
            c0.c_2.d(androidx.compose.ui.Modifier.width(8f.dp), composer)
            s0.H3_2.b(if (state.value as Boolean) "Skrýt mapu trasy" else "Mapa trasy a zastávky", null, 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }

    /**
     * Lays out two chips with 8 dp spacing and top alignment. The first is selected when the
     * Boolean state is false and the second when it is true, so exactly one shows as selected for
     * any non-null Boolean.
     */
    private fun drawMapFilter(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // The layout value is computed before d0(), and the captured P, n() and materialised
            // modifier feed the A() calls after the node is set up.
            val measurePolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(androidx.compose.ui.Modifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            // While O is true the node is created from the g1.k_2.b factory via m(); otherwise
            // n0() runs. Exactly one of the two runs before the four A() calls.
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setKeyHash = g1.k_2.g
            // A.e.s runs only when O is true or N() no longer equals the P value captured above.
            // When neither holds, it is skipped.
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            // The state is read once for each chip. The second read at onSelected gives the
            // opposite of this value for the same state.
            val offSelected = !(state.value as Boolean)
            composer.Z(5004770)
            val offChanged = composer.h(state)
            var offAction = composer.N()
            // StateActions(4, state) is built when h(state) reports a change or nothing has been
            // stored yet. The second chip repeats this with code 5.
            if (offChanged || offAction === v0.k_2.a) {
                offAction = StateActions(4, state)
                composer.k0(offAction)
            }
            val onOffClick = offAction as Function0<Unit>
            composer.q(false)
            s0.i0_2.c(offSelected, onOffClick, MapToggleLabels.offLabel, null, false, null, null, null, null, null,
                composer, 384, 4088)
            val onSelected = state.value as Boolean
            composer.Z(5004770)
            val onChanged = composer.h(state)
            var onAction = composer.N()
            if (onChanged || onAction === v0.k_2.a) {
                onAction = StateActions(5, state)
                composer.k0(onAction)
            }
            val onOnClick = onAction as Function0<Unit>
            composer.q(false)
            s0.i0_2.c(onSelected, onOnClick, MapToggleLabels.onLabel, null, false, null, null, null, null, null,
                composer, 384, 4088)
            // q(true) comes after both chips, so they are emitted between d0() and this call,
            // after the four A() calls.
            composer.q(true)
        }
    }

    /**
     * Shows a filter icon, an 8 dp width element and a label that adds the active filter count
     * only when it is non-zero.
     */
    private fun drawFilterHeader(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // Filter icon vector, built once and cached
            var filterListIcon = Z3.G3_2.a
            // The icon is built only while the Z3.G3_2.a slot is null. After the result is stored
            // back there, later draws skip the builder.
            if (filterListIcon == null) {
                // The name "Filled.FilterList" and the four 24.0f sizes are passed to U0.e
                // together with 0L, 0, false and 96.
                val builder = U0.e("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = O0.M_2(O0.r_2.b)
                val path = A.v0_2(2)
                path.n(10.0f, 18.0f)
                path.k(4.0f)
                path.t(-2.0f)
                path.k(-4.0f)
                path.t(2.0f)
                path.e()
                path.n(3.0f, 6.0f)
                path.t(2.0f)
                path.k(18.0f)
                path.l(21.0f, 6.0f)
                path.l(3.0f, 6.0f)
                path.e()
                // This segment is added through PathBuilderHelpers.appendSegment instead of a
                // direct call on path, between two e() calls.
                PathBuilderHelpers.appendSegment(path, 6.0f, 13.0f, 12.0f, -2.0f)
                path.l(6.0f, 11.0f)
                path.t(2.0f)
                path.e()
                // The finished path's a field and the fill are added to the builder before b()
                // produces the value that is cached.
                U0.e.a(builder, path.a, 0, fill)
                filterListIcon = builder.b()
                Z3.G3_2.a = filterListIcon
            }
            s0.U0_2.a(filterListIcon, null, null, 0L, composer, 48, 12)
            c0.c_2.d(androidx.compose.ui.Modifier.width(8f.dp), composer)
            // activeFilterCount() is called once for the test and again for the label. A count of
            // 0 gives the plain label, and any other count, such as 3, is passed to r.u_2.c with
            // the "Filtry (" and ")" fragments.
            val text = if ((state.value as FilterState).activeFilterCount() == 0) "Filtry"
            else r.u_2.c((state.value as FilterState).activeFilterCount(), "Filtry (", ")")
            s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }

    /**
     * Shows a one-line summary of a PublicCatalogResponseDto: its from/to range, then the count
     * and the matching Czech noun form.
     */
    private fun drawResultsHeader(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // Null ends are dropped and equal ends merged, so equal values give one value, a
            // single end gives just that end, two different ends are joined by " – ", and two
            // nulls give an empty string, making the text begin with " · ".
            val s = arrayOf((state.value as PublicCatalogResponseDto).from,
                (state.value as PublicCatalogResponseDto).to).filterNotNull().distinct().joinToString(" – ")
            val count = (state.value as PublicCatalogResponseDto).count
            // count is read a second time into count1, and only count1 chooses the noun form.
            val count1 = (state.value as PublicCatalogResponseDto).count
            s0.H3_2.b(s + " · " + count + " "
                + (if (count1 == 1 || 2 <= count1 && count1 < 5) "akce" else "akcí"), null,
                (composer.l(s0.l0_2.a) as s0.j0_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066)
        }
    }

    /**
     * Draws a column with 4 dp spacing and start alignment: an accent-coloured overline, a bold
     * title, and a count sentence only when the List state is non-empty.
     */
    private fun drawHeader(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val measurePolicy = c0.v_2.a(Arrangement.spacedBy(4.dp), androidx.compose.ui.Alignment.Start, composer, 6)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(androidx.compose.ui.Modifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            val accent = accentColor
            val typography = s0.P3_2.a
            // accentColor's value is converted with toLong() for the colour argument, and the text
            // style comes from field m of composer.l(s0.P3_2.a) cast to s0.O3_2.
            s0.H3_2.b("VLAKOVÉ ZÁŽITKY · SPOLKY", null, accent.value.toLong(), 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, (composer.l(typography) as s0.O3_2).m, composer, 390, 0, 65530)
            val titleStyle = (composer.l(typography) as s0.O3_2).e
            // The bold title takes its style from field e of the same s0.O3_2 value read just
            // above.
            s0.H3_2.b("Pořadatelé vlakových zážitků", null, 0L, 0L, FontWeight.Bold,
                null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            // This Z/q(false) pair wraps the conditional sentence whether or not the list is
            // empty, so the open/close calls run on every draw.
            composer.Z(-1550678583)
            // The sentence is skipped for an empty list. Otherwise the list size and two text
            // fragments are passed to r.u_2.c, and a list of 12 passes 12.
            if (!(state.value as List<*>).isEmpty()) {
                s0.H3_2.b(r.u_2.c((state.value as List<*>).size,
                    "Na jednom místě najdete všech ",
                    " veřejných spolků."), null, (composer.l(s0.l0_2.a) as s0.j0_2).s, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
            }
            composer.q(false)
            composer.q(true)
        }
    }

    /**
     * Shows the TripSummary's date-time string and label joined by " · " through A.e.j, with 2 as
     * the thirteenth text argument.
     */
    private fun drawTripInfo(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // replace turns every "T" into a space, then take(16) keeps at most 16 characters. A
            // date-time with seconds therefore keeps the ten-character date, a space and hh:mm. A
            // shorter string is kept whole.
            s0.H3_2.b(A.e.j((state.value as TripSummary).dateTime.replace("T", " ").take(16), " · ",
                (state.value as TripSummary).label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                composer, 0, 3072, 122878)
        }
    }

    /**
     * Draws two full-width chips with 8 dp spacing, using TripToggleActions codes 15 and 16 as
     * click handlers.
     */
    private fun drawToggles(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val fullWidth = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
            val measurePolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(fullWidth, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            // The first chip's selection comes from isTripOptionEnabled(state), while the second
            // reads state.value as Boolean directly.
            val offSelected = !isTripOptionEnabled(state)
            composer.Z(5004770)
            var offAction = composer.N()
            val empty = v0.k_2.a
            // There is no h(state) check here, so TripToggleActions(15, state) is built only when
            // N() returns the empty marker. After that, the stored object is reused even if state
            // changes.
            if (offAction === empty) {
                offAction = TripToggleActions(15, state)
                composer.k0(offAction)
            }
            val onOffClick = offAction as Function0<Unit>
            composer.q(false)
            s0.i0_2.c(offSelected, onOffClick, TripToggleLabels.offLabel, null, false, null, null, null, null, null,
                composer, 432, 4088)
            val onSelected = state.value as Boolean
            composer.Z(5004770)
            var onAction = composer.N()
            // The same rule applies to code 16: once stored, the handler is kept for later draws.
            if (onAction === empty) {
                onAction = TripToggleActions(16, state)
                composer.k0(onAction)
            }
            val onOnClick = onAction as Function0<Unit>
            composer.q(false)
            s0.i0_2.c(onSelected, onOnClick, TripToggleLabels.onLabel, null, false, null, null, null, null, null,
                composer, 432, 4088)
            // Closes the row after both chips, matching the d0() above.
            composer.q(true)
        }
    }

    private fun drawVerifyButton(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // isRequestRunning(state) switches to the in-progress label. drawFeeButton uses the
            // same predicate, so both buttons change label together for the same state.
            val text = if (isRequestRunning(state)) "Ověřuji…" else "Ověřit trasu v KAPO"
            s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }

    private fun drawFeeButton(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // Uses the same isRequestRunning check as drawVerifyButton, with the calculating label
            // while it is true.
            val text = if (isRequestRunning(state)) "Počítám…" else "Vypočítat orientační poplatek"
            s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }

    private fun drawCopyButton(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // A true Boolean state shows the in-progress "Vytvářím…" text instead of the
            // create-copy label.
            val text = if (state.value as Boolean) "Vytvářím…" else "Vytvořit kopii"
            s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }

    private fun drawUndoButton(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // A true Boolean state shows the in-progress label in place of the undo-one-draw
            // label.
            val text = if (state.value as Boolean) "Vracím…" else "Vrátit jedno čerpání"
            s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }

    private fun drawStatusSwitch(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // The chip is selected only when the stored String is null, and its handler is
            // StateResetActions(14, state).
            val selected = (state.value as String?) == null
            composer.Z(5004770)
            val stateChanged = composer.h(state)
            var action = composer.N()
            // The handler is rebuilt when h(state) is true or N() gives the empty marker.
            // Otherwise the stored one is reused.
            if (stateChanged || action === v0.k_2.a) {
                action = StateResetActions(14, state)
                composer.k0(action)
            }
            val onClick = action as Function0<Unit>
            composer.q(false)
            s0.i0_2.c(selected, onClick, StatusFilterLabels.allLabel, null, false, null, null, null, null, null,
                composer, 384, 4088)
        }
    }

    /**
     * A true Boolean state replaces the ExtraBold confirm label with a 20 dp M1.a element, with
     * each arm wrapped in its own Z/q(false) pair.
     */
    private fun drawConfirmButton(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else if (state.value as Boolean) {
            composer.Z(2136781076)
            s0.M1.a(androidx.compose.ui.Modifier.size(20f.dp), 0L, 0.0f, 0L, 0, composer, 6, 30)
            composer.q(false)
        } else {
            composer.Z(2136783549)
            // FontWeight.ExtraBold goes in the fifth argument, and the extra weight comes with the
            // flags 196614 and 131038 in place of the usual 6 or 0 and 131070.
            s0.H3_2.b("Potvrdit štípnutí", null, 0L, 0L, FontWeight.ExtraBold, null, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, 196614, 0, 131038)
            composer.q(false)
        }
    }
}
