/*
 * Renders a panel of controls for managed events as a composable lambda, called with an item
 * scope, a composer and a change mask. It shows headings and an optional read-only notice. Next
 * comes a full-width organization button with a dropdown of items driven by expandedState, then
 * either a filter bar or a ride-type selector, and finally a refresh button, but only for editable
 * panels in ACTIVE status. loading disables every control, while disabled affects only the filter
 * or selector and the refresh button.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.ManagedEventFilterDto
import cz.valrator.kontrola.data.OrganizationEntity
import java.util.ArrayList
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

class ManagedEventFilterPanel(
    val readOnly: Boolean,
    val filter: ManagedEventFilterDto?,
    val searchText: String?,
    val loading: Boolean,
    val disabled: Boolean,
    val onFilter: Function1<*, *>,
    val status: ReservationStatus,
    val onClear: Function1<*, *>,
    val onRefresh: Function0<Unit>,
    val items: ArrayList<Any?>,
    val expandedState: v0.V_2<Any?>,
    val organization: OrganizationEntity?,
    val onItemClick: Function1<Any?, Unit>
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The body runs unless changed masked with 17 equals 16 and composer.C() returns true. For
     * example, changed 18 gives 16 and defers to C(), while changed 0 gives 0 and always runs the
     * body. Otherwise composer.T() is called and nothing is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LazyItemScope?
        val composer = p2 as v0.n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 17) != 16 || !composer.C()) {
            val modifier = androidx.compose.ui.Modifier
            c0.c_2.d(modifier.height(8f.dp), composer)
            val accent = ColorTokens.accent
            s0.H3_2.b("Provozní správa", null, accent, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
            s0.H3_2.b("Akce spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).e, composer, 6, 0, 65534)
            composer.Z(1705113537)
            // The notice appears only for read-only panels; the surrounding Z and q(false) calls
            // are made either way, so keep them paired when editing the condition.
            if (readOnly) {
                s0.H3_2.b("Režim pouze pro čtení · strojvedoucí", null, accent, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
            }
            composer.q(false)
            c0.c_2.d(modifier.height(12f.dp), composer)

            // Full-width box node holding the organization button and its dropdown menu
            val boxModifier = modifier.fillMaxWidth(1.0f)
            val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(boxModifier, composer)
            val nodeFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompoundKey = g1.k_2.g
            if (composer.O || composer.N() != compoundKey) {
                A.e.s(compoundKey, composer, compoundKey, setCompoundKey)
            }
            // StateAction(24, expandedState) is built only when the value read back equals
            // v0.k_2.a; otherwise the earlier instance is reused.
            var openMenu = s3.c_2.k(composer, materialized, g1.k_2.d, composer, 5004770)
            if (openMenu == v0.k_2.a) {
                openMenu = StateAction(24, expandedState)
                composer.k0(openMenu)
            }
            composer.q(false)
            // The button is enabled only when items is non-empty and no load is running, and
            // disabled has no effect on it. Its label is OrganizationLabel for the current
            // organization, which may be null.
            s0.Q1.h(
                openMenu as Function0<Unit>,
                modifier.fillMaxWidth(1.0f),
                !items.isEmpty() && !loading,
                null,
                null,
                null,
                null,
                D0.o_2.d(1332192987, OrganizationLabel(organization, 0), composer),
                composer,
                805306422,
                504
            )
            // expandedState must hold a non-null Boolean here, or the cast throws during
            // composition.
            val expandedValue = expandedState.value as Boolean
            composer.Z(5004770)
            // Follows the same reuse rule as the open callback, with StateAction(25,
            // expandedState) built when N() returns v0.k_2.a.
            var closeMenu = composer.N()
            if (closeMenu == v0.k_2.a) {
                closeMenu = StateAction(25, expandedState)
                composer.k0(closeMenu)
            }
            composer.q(false)

            // The dropdown's visibility follows expandedValue, and its entries come from
            // DropdownItems over items, onItemClick and the same expandedState.
            s0.l_2.a(
                expandedValue,
                closeMenu as Function0<Unit>,
                null,
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                D0.o_2.d(1644386446, DropdownItems(items, onItemClick, expandedState, 0), composer),
                composer,
                48,
                2044
            )
            composer.q(true)

            c0.c_2.d(modifier.height(12f.dp), composer)
            // A non-null filter shows the filter bar with searchText; with no filter, the
            // ride-type selector for status and onClear is shown instead. Both are enabled only
            // when neither loading nor disabled is set.
            if (filter != null) {
                composer.Z(1705160199)
                EventListScreens.filterBar(filter, searchText, !loading && !disabled, onFilter, composer, 0)
                composer.q(false)
            } else {
                composer.Z(1705162984)
                AdPreviewKt.RideTypeSelector(status, !loading && !disabled, onClear, null, composer, 0)
                composer.q(false)
            }
            // Appears only for editable panels whose status is ACTIVE, after a 10 dp gap; e.g. a
            // read-only panel in ACTIVE status shows no refresh button.
            if (!readOnly && status == ReservationStatus.ACTIVE) {
                c0.c_2.d(modifier.height(10f.dp), composer)
                s0.Q1.b(onRefresh, modifier.fillMaxWidth(1.0f), !loading && !disabled, null, null, null, null, null, ThemeKeys.tokenA05, composer, 805306416, 504)
            }
        } else {
            composer.T()
        }
        return Unit
    }
}
