/*
 * Supplies three composable bodies for editing a list of route drafts; each constructor fixes
 * which body runs. Kind 1 lays out one route card. The card is a column holding a box with a
 * choice button and its dropdown, followed by label and value fields, a segment picker and an
 * action button. The dropdown content is a new kind 0 instance built from the same choices, routes
 * state, index, route and expanded state, and it shows one clickable item per choice. Kind 2 draws
 * only the formatted text of a route choice inside a row. The shared expanded state holds the
 * index of the one open card, or null.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto
import java.util.ArrayList
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// kind 0 renders the dropdown items, kind 1 the route card, kind 2 the text inside the choice button
class RouteChoiceContent : M5.f_2 {
    /**
     * The fields are reused across kinds. For kinds 0 and 1, source is the choice list, routes is
     * the routes state, target is the RouteDraft and state is the expanded state. For kind 2,
     * source is the RouteStop, routes and target are maps, and state is the item list.
     */
    @JvmField val kind: Int
    @JvmField val source: Any?
    @JvmField val routes: Any?
    @JvmField val index: Int
    @JvmField val target: Any?
    @JvmField val state: Any?

    constructor(choices: ArrayList<*>, routes: v0.V_2<Any?>, index: Int, route: RouteDraft, expanded: v0.V_2<Any?>) {
        kind = 0
        source = choices
        this.routes = routes
        this.index = index
        target = route
        state = expanded
    }

    constructor(route: RouteDraft, routes: v0.V_2<Any?>, index: Int, expanded: v0.V_2<Any?>, choices: ArrayList<*>) {
        kind = 1
        target = route
        this.routes = routes
        this.index = index
        state = expanded
        source = choices
    }

    /**
     * Only this constructor sets kind 2, so the else branch of e runs only for objects built here.
     */
    constructor(routeChoice: RouteStop, index: Int, routes: Map<*, *>, items: List<*>, selection: Map<*, *>) {
        kind = 2
        source = routeChoice
        this.index = index
        this.routes = routes
        state = items
        target = selection
    }

    /**
     * p1 is the layout scope, p2 the composer and p3 an Int flag. Every branch returns the same
     * unit value.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = v0.k_2.a
        val unit = y5.p_2.a
        when (kind) {
            0 -> {
                p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as v0.n_2
                val composerWithKeyTracking = (p3 as Number).toInt()
                // Only bits 0 and 4 of the flag are tested. 16 or 18 pass the first test, while 17
                // or 0 fail it. When both tests hold, the item loop does not run on this pass.
                if ((composerWithKeyTracking and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Items follow the order of the list, so an empty choice list produces a
                    // dropdown with no items.
                    for (dto in source as ArrayList<ManagedEventRouteChoiceDto>) {
                        val text = D0.o_2.d(1706951671, ChoiceTextContent(15, dto), composer)
                        composer.Z(-1224400529)
                        val routesState = routes as v0.V_2<Any?>
                        // Plain or is used instead of ||, so every change check runs for each item
                        // instead of stopping at the first reported change.
                        var changed = composer.h(routesState) or composer.f(index)
                        val route = target as RouteDraft
                        changed = changed or composer.h(route) or composer.j(dto)
                        val expanded = state as v0.V_2<Any?>
                        changed = changed or composer.h(expanded)
                        var onClick = composer.N()
                        // The stored action is reused unless an input changed or the value read
                        // back is the empty marker. A new SelectRouteChoiceAction is created only
                        // in those cases, and it is stored for later passes.
                        if (changed || onClick === empty) {
                            // The action captures this dto together with the card's routes state,
                            // index, route and expanded state, so each item selects its own choice
                            // for this card only.
                            val action = SelectRouteChoiceAction(routesState, index, route, dto, expanded)
                            composer.k0(action)
                            onClick = action
                        }
                        composer.q(false)
                        s0.l_2.b(text, onClick as M5.a_2, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return unit
            }
            1 -> {
                p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as v0.n_2
                val composerWithKeyTracking = (p3 as Number).toInt()
                if ((composerWithKeyTracking and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    // The card fills the width with 10 dp of padding, and its children are spaced
                    // 6 dp apart.
                    val cardModifier = modifier.fillMaxWidth(1.0f).padding(10.dp)
                    // column layout node
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(6.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = H0.a_2.c(cardModifier, composer)
                    val constructor = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != columnKeyHash) {
                        A.e.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)
                    // box layout node holding the choice button and its dropdown
                    val boxModifier = modifier.fillMaxWidth(1.0f)
                    // The box node is built with the same sequence as the column above; only the
                    // policy, the locals and the modifier differ.
                    val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = H0.a_2.c(boxModifier, composer)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(setMeasurePolicy, boxPolicy, composer)
                    v0.b_2.A(setLocals, boxLocals, composer)
                    if (composer.O || composer.N() != boxKeyHash) {
                        A.e.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, boxMaterialized, composer)
                    composer.Z(-1633490746)
                    val expanded = state as v0.V_2<Any?>
                    // The toggle action is rebuilt only when the expanded state or the index
                    // changes. It is IndexedStateAction kind 1, built with the index first and
                    // then the expanded state.
                    val toggleChanged = composer.h(expanded) or composer.f(index)
                    var onToggle = composer.N()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = IndexedStateAction(index, expanded, 1)
                        composer.k0(onToggle)
                    }
                    composer.q(false)
                    val buttonModifier = modifier.fillMaxWidth(1.0f)
                    val choices = source as ArrayList<*>
                    val route = target as RouteDraft
                    // The button content is a ChoiceButtonContent of kind 9 over the same choices
                    // and route that the dropdown uses.
                    s0.Q1.h(
                        onToggle as M5.a_2, buttonModifier, false, null, null, null, null,
                        D0.o_2.d(-1203314397, ChoiceButtonContent(9, choices, route), composer), composer,
                        805306416, 508
                    )
                    // Only the card whose index equals the stored value shows its dropdown. If
                    // expanded holds 2, card 2 is open and cards 0 and 1 stay closed; null keeps
                    // every card closed.
                    val current = expanded.value as Int?
                    val isExpanded = current != null && current == index
                    composer.Z(5004770)
                    val dismissChanged = composer.h(expanded)
                    var onDismiss = composer.N()
                    if (dismissChanged || onDismiss === empty) {
                        // Dismissal uses StateAction kind 28 on the expanded state alone, so its
                        // cached instance depends only on that state.
                        onDismiss = StateAction(28, expanded)
                        composer.k0(onDismiss)
                    }
                    composer.q(false)
                    val routesState = routes as v0.V_2<Any?>
                    // The dropdown content is a new kind 0 RouteChoiceContent over these same
                    // values, so its items share this card's routes state, route and expanded
                    // state.
                    s0.l_2.a(
                        isExpanded, onDismiss as M5.a_2, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        D0.o_2.d(-1192544234, RouteChoiceContent(choices, routesState, index, route, expanded), composer),
                        composer, 0, 2044
                    )
                    composer.q(true)
                    val label = route.label
                    val labelModifier = modifier.fillMaxWidth(1.0f)
                    composer.Z(-1746271574)
                    // The label and value callbacks both depend on the routes state, the index and
                    // the route. RouteFieldChange kind 0 is wired to the label field and kind 1 to
                    // the value field.
                    val labelChanged = composer.h(routesState) or composer.f(index) or composer.h(route)
                    var onLabelChange = composer.N()
                    if (labelChanged || onLabelChange === empty) {
                        onLabelChange = RouteFieldChange(routesState, index, route, 0)
                        composer.k0(onLabelChange)
                    }
                    composer.q(false)
                    s0.A1_2.a(
                        label, onLabelChange as M5.c_2, labelModifier, false, false, null, RouteEditorLabels.labelField,
                        null, null, null, false, null, null, null, true, 0, 0, null, null, composer,
                        1573248, 12582912, 8257464
                    )
                    val valueModifier = modifier.fillMaxWidth(1.0f)
                    val keyboardOptions = s3.c_2.q(3, 123, composer, -1746271574)
                    val valueChanged = composer.h(routesState) or composer.f(index) or composer.h(route)
                    var onValueChange = composer.N()
                    if (valueChanged || onValueChange === empty) {
                        onValueChange = RouteFieldChange(routesState, index, route, 1)
                        composer.k0(onValueChange)
                    }
                    composer.q(false)
                    val valueLabel = RouteEditorLabels.valueField
                    s0.A1_2.a(
                        route.value, onValueChange as M5.c_2, valueModifier, false, false, null, valueLabel,
                        null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composer,
                        1573248, 12779520, 8224696
                    )
                    composer.Z(-1633490746)
                    val segmentChanged = composer.h(routesState) or composer.f(index)
                    var onSegmentChange = composer.N()
                    if (segmentChanged || onSegmentChange === empty) {
                        // The segment callback does not capture the route, so it depends only on
                        // the routes state and the index. The picker shows route.targetSegment as
                        // its current value.
                        onSegmentChange = RouteSegmentChange(routesState, index, 0)
                        composer.k0(onSegmentChange)
                    }
                    composer.q(false)
                    RouteFields.segmentPicker(6, onSegmentChange as M5.c_2, "Cílový úsek", composer, route.targetSegment)
                    composer.Z(-1633490746)
                    val actionChanged = composer.h(routesState) or composer.f(index)
                    var onAction = composer.N()
                    if (actionChanged || onAction === empty) {
                        // Here IndexedStateAction is built with the routes state first and kind 2.
                        // The toggle above instead passes the index, then the expanded state, with
                        // kind 1.
                        onAction = IndexedStateAction(routesState, index, 2)
                        composer.k0(onAction)
                    }
                    composer.q(false)
                    s0.Q1.l(
                        onAction as M5.a_2, null, false, null, null, null, RouteEditorLabels.actionButton, composer,
                        805306368, 510
                    )
                    composer.q(true)
                }
                return unit
            }
            else -> {
                p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as v0.n_2
                val composerWithKeyTracking = (p3 as Number).toInt()
                if ((composerWithKeyTracking and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val routeChoice = source as RouteStop
                    val selection = target as Map<*, *>
                    val routeMap = routes as Map<*, *>
                    val items = state as List<*>
                    // The shown text comes entirely from RouteChoiceTexts.format, using the index,
                    // the stop id, the item list, the route map and the selection map; nothing
                    // here is cached.
                    val optionLabel = RouteChoiceTexts.format(index, routeChoice.id, items, routeMap, selection)
                    s0.H3_2.b(optionLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
        }
    }
}
