/*
 * Renders one of six Compose bodies chosen by kind: an organizer list, a recurring-service card, a
 * line-list create button with a hint, a ticket status filter row, ticket page navigation buttons,
 * or an actions navigation bar. The constructors only store payload, extra, flag and enabled.
 * invoke receives a scope, the composer and a change-bits Number, casts payload and extra to the
 * types its branch expects, and drives the composer through a fixed call sequence. Click handlers
 * are cached: each is rebuilt only when the composer reports a changed input or returns the
 * sentinel held in nothing, then stored back with composer.k0.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import app.ui.actions2.ActionsTab
import app.ui.actions2.ActionsTabContent
import cz.valrator.kontrola.data.EventOrganizerDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.RegularLineListDto
import cz.valrator.kontrola.data.TicketInventoryPageDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * Composable content bodies shared by several screens; [kind] selects which one is rendered.
 */
class ComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 is the organizer list, 1 the recurring-service card, 2 the
     * line-list create button, 3 the ticket status filter and 4 ticket page navigation. Any other
     * value falls to the actions navigation bar. The first constructor always sets 4.
     */
    val kind: Int
    /**
     * Its type depends on kind: List<EventOrganizerDto> for 0, ManagedRecurringServiceDto for 1, a
     * () -> Unit click handler for 2, the selected filter key String for 3, TicketInventoryPageDto
     * for 4, and otherwise a v0.V_2 whose value is an ActionsTab. extra is a Function1 callback
     * for 0, 1, 3 and 4, a nullable RegularLineListDto for 2, and a v0.V_2 holding a List in the
     * default branch. A mismatched type throws ClassCastException when invoke casts it.
     */
    val payload: Any?
    val extra: Any?
    val flag: Boolean
    /**
     * Together with flag it gates interaction, and its sense differs by kind. In 2, 3 and 4 a
     * control is enabled only when flag and enabled are both false. In 0 the organizer button
     * receives !enabled. In 1 it is only handed to the button content. In the default branch the
     * activity tab needs flag and enabled both true.
     */
    val enabled: Boolean

    /**
     * Fixes kind to 4, so the page object and the page-change callback always reach the ticket
     * pagination branch.
     */
    constructor(data: TicketInventoryPageDto, onPage: Function1<*, *>, flag: Boolean, enabled: Boolean) {
        kind = 4
        payload = data
        extra = onPage
        this.flag = flag
        this.enabled = enabled
    }

    /**
     * Stores callback in extra and takes kind as given, so the caller must supply the payload type
     * that branch casts to.
     */
    constructor(payload: Any?, flag: Boolean, callback: Function1<*, *>, enabled: Boolean, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.flag = flag
        extra = callback
        this.enabled = enabled
    }

    /**
     * The only constructor that accepts an extra which is not a Function1, such as branch 2's
     * RegularLineListDto or the default branch's v0.V_2.
     */
    constructor(payload: Any?, flag: Boolean, enabled: Boolean, extra: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.flag = flag
        this.enabled = enabled
        this.extra = extra
    }

    /**
     * p1 is the layout or lazy-item scope, p2 the composer cast to v0.n_2, and p3 a Number holding
     * change bits. Each branch first tests those bits together with composer.C() to decide between
     * calling composer.T() and emitting its content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        // Sentinel compared by identity with composer.N(). A match means no handler is cached yet,
        // so one is built and stored with composer.k0.
        val nothing = v0.k_2.a
        when (kind) {
            0 -> {
                val column = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                // With changed = 16, 16 and 0x11 gives 16, so the body is skipped whenever
                // composer.C() is also true. With changed = 17 the result is 17, so the body
                // always renders.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Emits one row per organizer in list order, and an empty list renders
                    // nothing. Each element is cast to EventOrganizerDto only when its fields are
                    // read.
                    for (organizer in payload as List<EventOrganizerDto>) {
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        // Row children are separated by 10 dp and aligned to the top, so the logo
                        // and the text column start at the same height.
                        val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.n()
                        val rowMaterialized = H0.a_2.c(rowModifier, composer)
                        val nodeFactory = g1.k_2.b
                        // Every layout node in this class uses this order: d0, then m(nodeFactory)
                        // when composer.O is true or n0 otherwise, then the measure policy, the
                        // locals, the conditional hash and the materialized modifier through the
                        // g1.k_2 setters.
                        composer.d0()
                        if (composer.O) composer.m(nodeFactory) else composer.n0()
                        val setMeasurePolicy = g1.k_2.f
                        v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                        val setLocals = g1.k_2.e
                        v0.b_2.A(setLocals, rowLocals, composer)
                        val setHash = g1.k_2.g
                        // The hash setter runs only when composer.O is true or when composer.N()
                        // differs from the hash read before the node was started.
                        if (composer.O || composer.N() != rowHash) {
                            A.e.s(rowHash, composer, rowHash, setHash)
                        }
                        val setModifier = g1.k_2.d
                        v0.b_2.A(setModifier, rowMaterialized, composer)
                        // Every composer.Z(...) here is closed by a later composer.q(false), and
                        // every composer.d0() by composer.q(true). Keep these pairs balanced when
                        // adding, removing or moving a conditional block or node.
                        composer.Z(1037944607)
                        // The logo is emitted only for a non-blank logoUrl, passing the organizer
                        // name as the second argument and a 42 dp size. With a blank URL the text
                        // column becomes the first child of the row.
                        if (!organizer.logoUrl.isBlank()) {
                            a3.q_2.c(organizer.logoUrl, organizer.name,
                                modifier.size(42f.dp), null, composer, 384, 4088)
                        }
                        composer.q(false)
                        if (!(1.0f > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill set to true makes the text column take whatever row
                        // width is left after the logo and any button.
                        val weightModifier = LayoutWeightElement(1.0f, true)
                        val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnMaterialized = H0.a_2.c(weightModifier, composer)
                        composer.d0()
                        if (composer.O) composer.m(nodeFactory) else composer.n0()
                        v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                        v0.b_2.A(setLocals, columnLocals, composer)
                        if (composer.O || composer.N() != columnHash) {
                            A.e.s(columnHash, composer, columnHash, setHash)
                        }
                        v0.b_2.A(setModifier, columnMaterialized, composer)
                        // Shows the name in bold, then a role line whose text depends only on
                        // organizer.isLead.
                        s0.H3_2.b(organizer.name, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 196608, 0, 131038)
                        s0.H3_2.b(if (organizer.isLead) "Vedoucí spolek" else "Spolupořadatel", null, 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                        // Closes the text column, so the button below is its sibling in the row.
                        composer.q(true)
                        composer.Z(1037961133)
                        // The relation button appears only when flag is set, the organizer is not
                        // the lead and relationId is non-null. A lead organizer or a missing
                        // relation gets no button at all, not a disabled one.
                        if (flag && !organizer.isLead && organizer.relationId != null) {
                            composer.Z(-1633490746)
                            val callback = extra as Function1<*, *>
                            // The handler is rebuilt when composer.h reports a change for either
                            // the callback or the organizer, or when nothing is cached. Otherwise
                            // the earlier OrganizerCallbackAction is reused.
                            val changedInputs = composer.h(callback) or composer.h(organizer)
                            var actionCallback = composer.N()
                            if (changedInputs || actionCallback === nothing) {
                                actionCallback = OrganizerCallbackAction((callback as (Any?) -> Any?), organizer, 0)
                                composer.k0(actionCallback)
                            }
                            composer.q(false)
                            // Passes !enabled as the third argument, with
                            // CollaborationLabels.relationButtonContent as the button content.
                            s0.Q1.l(actionCallback as () -> Unit, null, !enabled, null, null, null,
                                CollaborationLabels.relationButtonContent, composer, 805306368, 506)
                        }
                        composer.q(false)
                        // Closes this organizer's row before the next iteration starts a new one.
                        composer.q(true)
                    }
                }
            }
            1 -> {
                val card = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Builds a full-width card column with 16 dp padding and 6 dp between
                    // children. It holds a header row, then the summary, optional weekday, count
                    // and warning lines, and finally a full-width button.
                    val columnModifier = modifier.fillMaxWidth(1.0f).padding(16f.dp)
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(6.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = H0.a_2.c(columnModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory) else composer.n0()
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        A.e.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnMaterialized, composer)
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val alignment = androidx.compose.ui.Alignment.CenterVertically
                    // The header row centres the name and the status pill vertically. Because the
                    // name carries weight 1, the pill keeps its own width at the end of the row.
                    val rowPolicy = c0.o0_2.a(Arrangement.Start, alignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory) else composer.n0()
                    v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                    v0.b_2.A(setLocals, rowLocals, composer)
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    v0.b_2.A(setModifier, rowMaterialized, composer)
                    val recurring = payload as ManagedRecurringServiceDto
                    val name = recurring.name
                    val bodyStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    val fontWeight = FontWeight.Bold
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    s0.H3_2.b(name, LayoutWeightElement(1.0f, true), 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, bodyStyle, composer, 196608, 0, 65500)
                    // The pill's text and its last argument both follow generationEnabled.
                    StudioUi.statusPill(0, if (recurring.generationEnabled) "Aktivní" else "Návrh / pauza", composer,
                        recurring.generationEnabled)
                    composer.q(true)
                    val calendarModeLabel = recurring.calendarModeLabel
                    // Uses calendarModeLabel when it is non-blank, and weekdaysLabel otherwise.
                    val text = if (calendarModeLabel.isBlank()) recurring.weekdaysLabel else calendarModeLabel
                    val validFrom = recurring.validFrom
                    val validUntil = recurring.validUntil
                    // With text W, validFrom F and validUntil U this yields "W · F–U", with the
                    // bounds concatenated as they are.
                    val col = text + " · " + validFrom + "–" + validUntil
                    val mutedColor = StudioUi.subtleTextColor
                    s0.H3_2.b(col, null, mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 131066)
                    composer.Z(-912528377)
                    // Shown only when calendarMode equals "rule" exactly and weekdaysLabel is
                    // non-blank. If calendarModeLabel is also blank, the same weekday text has
                    // already opened the summary line above.
                    if (recurring.calendarMode == "rule" && !recurring.weekdaysLabel.isBlank()) {
                        s0.H3_2.b(recurring.weekdaysLabel, null, mutedColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 384, 0, 131066)
                    }
                    composer.q(false)
                    // With generatedOccurrenceCount 12 this reads "12 jízd · " followed by
                    // syncStatusLabel, drawn in StudioUi.accentColor.
                    val occurrences = "${recurring.generatedOccurrenceCount} jízd · ${recurring.syncStatusLabel}"
                    s0.H3_2.b(occurrences, null, StudioUi.accentColor, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 384, 0, 131066)
                    composer.Z(-912514068)
                    // Adds a warning line only for a positive conflictCount; zero or a negative
                    // count shows nothing.
                    if (recurring.conflictCount > 0) {
                        s0.H3_2.b("${recurring.conflictCount} konfliktů vyžaduje kontrolu", null,
                            StudioUi.warningColor, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 196992, 0, 131034)
                    }
                    composer.q(false)
                    // The button depends on flag alone, while enabled is only handed to
                    // ActionButtonContent3 for the button's content.
                    val actionEnabled = !flag
                    val btnMod = modifier.fillMaxWidth(1.0f)
                    composer.Z(-1633490746)
                    val callback = extra as Function1<*, *>
                    // The handler is rebuilt when composer.h reports a changed callback, when
                    // composer.j reports a changed service, or when nothing is cached.
                    // CallbackAction receives 18, the callback and the service.
                    val n4 = composer.h(callback) or composer.j(recurring)
                    var actionCallback = composer.N()
                    if (n4 || actionCallback === nothing) {
                        actionCallback = CallbackAction(18, callback, recurring)
                        composer.k0(actionCallback)
                    }
                    composer.q(false)
                    s0.Q1.h(actionCallback as () -> Unit, btnMod, actionEnabled, null, null, null, null,
                        D0.o_2.d(-567431780, ActionButtonContent3(enabled, 19), composer), composer,
                        805306416, 504)
                    // Closes the card column opened at the top of this branch.
                    composer.q(true)
                }
            }
            2 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val buttonModifier = modifier.fillMaxWidth(1.0f)
                    // extra may be null here. The create button is enabled only when flag and
                    // enabled are both false and the line list is non-null. payload is passed
                    // straight through as its click handler, without caching.
                    val lines = extra as RegularLineListDto?
                    val buttonEnabled = !flag && !enabled && lines != null
                    val content = LineListContent.createButtonContent
                    s0.Q1.b(payload as () -> Unit, buttonModifier, buttonEnabled, null, null, null, null, null,
                        content, composer, 805306416, 504)
                    // The hint appears only when the list exists and has no route choices, so a
                    // null list shows neither the hint nor an enabled button.
                    if (lines != null && lines.choices.routes.isEmpty()) {
                        s0.H3_2.b("Novou jednosměrnou trasu můžete vytvořit přímo při zakládání linky.",
                            null, LineListUi.hintTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 390, 0, 65530)
                    }
                }
            }
            3 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val rowModifier = Y3.i6_2.c(modifier.fillMaxWidth(1.0f),
                        Y3.i6_2.b(composer), false)
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory) else composer.n0()
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, rowLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowMaterialized, composer)
                    composer.Z(1368068895)
                    // The selected chip is the one whose key equals payload; a payload matching
                    // none of the four keys leaves every chip unselected.
                    val options = listOf(Pair("", "Vše"), Pair("valid", "Platné"), Pair("used", "Použité"),
                        Pair("revoked", "Zneplatněné"))
                    for (option in options) {
                        val key = option.first
                        val label = option.second
                        val selectedOption = (payload as String) == key
                        // All four chips share one enabled state, which is true only when flag and
                        // enabled are both false.
                        val optionEnabled = !flag && !enabled
                        composer.Z(-1633490746)
                        val callback = extra as Function1<*, *>
                        // Each chip's handler is cached per key and rebuilt when the callback or
                        // that key changes, or when nothing is cached. StringCallbackAction
                        // receives the callback, the chip's key and 20.
                        val n3 = composer.h(callback) or composer.h(key)
                        var actionCallback = composer.N()
                        if (n3 || actionCallback === nothing) {
                            actionCallback = StringCallbackAction((callback as (Any?) -> Any?), key, 20)
                            composer.k0(actionCallback)
                        }
                        composer.q(false)
                        // Passes the selection first, then the cached handler, then a label
                        // content built from the option's label text.
                        s0.i0_2.c(selectedOption, actionCallback as () -> Unit,
                            D0.o_2.d(-2069974211, LabelTextContent(label, 19), composer),
                            null, optionEnabled, null, null, null, null, null, composer, 384, 4072)
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            4 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // SpaceBetween puts the previous button at the start of the full-width row and
                    // the next button at its end.
                    val rowPolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = H0.a_2.c(rowModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) composer.m(nodeFactory) else composer.n0()
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, rowLocals, composer)
                    val setHash = g1.k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        A.e.s(rowHash, composer, rowHash, setHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowMaterialized, composer)
                    composer.Z(-1633490746)
                    // Both handlers are built from the same page and callback and differ only in
                    // the final 0 or 1 passed to TicketPageNavigation.
                    val page = payload as TicketInventoryPageDto
                    val pageChanged = composer.j(page)
                    val callback = extra as Function1<*, *>
                    val n3 = pageChanged or composer.h(callback)
                    var actionCallback = composer.N()
                    if (n3 || actionCallback === nothing) {
                        actionCallback = TicketPageNavigation(page, (callback as (Any?) -> Any?), 0)
                        composer.k0(actionCallback)
                    }
                    composer.q(false)
                    // Enabled only when page.previousPage is non-null and flag and enabled are
                    // both false. When previousPage is null the button is still emitted, with that
                    // argument false.
                    s0.Q1.h(actionCallback as () -> Unit, null, page.previousPage != null && !flag && !enabled, null,
                        null, null, null, TicketInventoryContent.previousPageContent, composer, 805306368, 506)
                    composer.Z(-1633490746)
                    val n4 = composer.j(page) or composer.h(callback)
                    var nextCallback = composer.N()
                    if (n4 || nextCallback === nothing) {
                        nextCallback = TicketPageNavigation(page, (callback as (Any?) -> Any?), 1)
                        composer.k0(nextCallback)
                    }
                    composer.q(false)
                    // Applies the same rule as the previous button, keyed on page.nextPage.
                    s0.Q1.h(nextCallback as () -> Unit, null, page.nextPage != null && !flag && !enabled, null,
                        null, null, null, TicketInventoryContent.nextPageContent, composer, 805306368, 506)
                    composer.q(true)
                }
            }
            else -> {
                // Default branch: up to three navigation bar items in a RowScope, all sharing one
                // state.
                val navigationBar = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as v0.n_2
                var changed = (p3 as Number).toInt()
                // When bits 6 are unset they are filled from composer.h(navigationBar). For
                // example, changed 16 becomes 20 if it reports true and 18 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(navigationBar)) 4 else 2
                }
                // Continuing that example, 20 and 0x13 gives 16, so the content always renders. 18
                // and 0x13 gives 18, so the content is skipped whenever composer.C() is true.
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    // state.value must be an ActionsTab, and each tab's selected flag compares it
                    // with that tab's constant.
                    val state = payload as v0.V_2<Any?>
                    val catalogSelected = (state.value as ActionsTab) == ActionsTab.CATALOG
                    composer.Z(5004770)
                    val n1 = composer.h(state)
                    var resetCallback = composer.N()
                    if (n1 || resetCallback === nothing) {
                        // Each tab handler is built from state alone and rebuilt only when
                        // composer.h(state) reports a change or nothing is cached. The three
                        // ResetStateAction instances differ only in 21, 22 and 23.
                        resetCallback = ResetStateAction(21, state)
                        composer.k0(resetCallback)
                    }
                    composer.q(false)
                    val catalogIcon = ActionsTabContent.catalogIcon
                    val catalogLabel = ActionsTabContent.catalogLabel
                    // Keeps bits 0xe of changed and adds fixed bits. With changed 20 this gives 4
                    // or 0x180c00, which is 0x180c04, and all three tabs reuse that value.
                    val itemFlags = (changed and 0xe) or 0x180c00
                    // The catalog tab is always emitted, whatever flag, enabled or extra hold.
                    s0.o1_2.b(navigationBar, catalogSelected, resetCallback as () -> Unit, catalogIcon, null, false,
                        catalogLabel, false, null, composer, itemFlags)
                    composer.Z(-1589796731)
                    // The activity tab needs flag and enabled both true. Otherwise its group is
                    // still opened and closed, but it holds nothing.
                    if (flag && enabled) {
                        val memberSelected = (state.value as ActionsTab) == ActionsTab.MY_ACTIVITY
                        composer.Z(5004770)
                        val n2 = composer.h(state)
                        var resetCallback2 = composer.N()
                        if (n2 || resetCallback2 === nothing) {
                            resetCallback2 = ResetStateAction(22, state)
                            composer.k0(resetCallback2)
                        }
                        composer.q(false)
                        s0.o1_2.b(navigationBar, memberSelected, resetCallback2 as () -> Unit,
                            ActionsTabContent.myActivityIcon, null, false, ActionsTabContent.myActivityLabel, false,
                            null, composer, itemFlags)
                    }
                    composer.q(false)
                    // The management tab appears only when extra's value is a non-empty list; a
                    // value that is not a List throws ClassCastException.
                    if (!((extra as v0.V_2<Any?>).value as List<*>).isEmpty()) {
                        val mgmtSelected = (state.value as ActionsTab) == ActionsTab.MANAGEMENT
                        composer.Z(5004770)
                        val n3 = composer.h(state)
                        var resetCallback3 = composer.N()
                        if (n3 || resetCallback3 === nothing) {
                            resetCallback3 = ResetStateAction(23, state)
                            composer.k0(resetCallback3)
                        }
                        composer.q(false)
                        s0.o1_2.b(navigationBar, mgmtSelected, resetCallback3 as () -> Unit,
                            ActionsTabContent.managementIcon, null, false, ActionsTabContent.managementLabel, false,
                            null, composer, itemFlags)
                    }
                }
            }
        }
        // Every branch returns Unit, whether it was skipped or rendered.
        return Unit
    }
}
