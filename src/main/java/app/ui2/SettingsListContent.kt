/*
 * Provides about thirty small UI fragments through one Function3 object. invoke switches on the
 * index fixed at construction and either draws the fragment inline or hands the same three
 * arguments to a private builder. Every body casts p2 to the v0.n_2 composer and p3 to an Int flag
 * set, returns Unit, and never reads p1. Each body reads stateA, siteState or both, and casts
 * their value to the type that branch expects, so the index must match the holders passed with it.
 * Click and change handlers are read back with N() and rebuilt only when N() returns the empty
 * marker or, in branches that check keys, when a key reports a change; the new handler is then
 * passed to k0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.OrganizationSiteDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * Both holders are typed as Any? and reinterpreted in each branch. For example, index 2 hands
 * stateA to FormScreens.isLoading and reads siteState as an AuthMode, while index 22 reads stateA
 * as a list of pairs and siteState as a String. index is a val, so one instance always takes the
 * same branch of invoke.
 */
class SettingsListContent(
    @JvmField val stateA: v0.V_2<Any?>,
    @JvmField val siteState: v0.V_2<Any?>,
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Renders the block-editor header. A row holds a weighted column with the bold title and the
     * note about per-device order and site-wide visibility. The add button follows, and a notice
     * appears when the server sent no block types. siteState must hold an OrganizationSiteDto;
     * stateA is used only by the add action.
     */
    private fun buildBlocksSection(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        // Worked example of the flag test: with changed = 16, the result of 16 and 0x11 is 16, so
        // C() is consulted and T() is called when C() is true. With changed = 17 or 0, the masked
        // value is 17 or 0, so the body is always built.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // This s0.Q1.f call is emitted before the row and takes only the composer and constant
            // arguments, so it does not depend on either holder.
            s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val modifier = androidx.compose.ui.Modifier
            // Row with the title column and the add button
            val rowPolicy = c0.o0_2.a(Arrangement.Start, verticalAlignment, composer, 48)
            // The key hash is saved before the node is created, so the comparison made after
            // creation uses the value from this point.
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowModifier = H0.a_2.c(modifier, composer)
            val nodeFactory = g1.k_2.b
            // The sequence is d0(), then either m(nodeFactory) or n0() depending on composer.O.
            // The same sequence is repeated for the column below and for the rows in buildModeTabs
            // and in branches 0, 1 and 14, so a change to it must be made in each copy.
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = g1.k_2.f
            // The measure policy, the locals, the key hash and the modifier are applied in this
            // fixed order through the setter objects read from g1.k_2. The column below reuses the
            // setter values held in these locals.
            v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
            val setLocals = g1.k_2.e
            v0.b_2.A(setLocals, rowLocals, composer)
            val setKeyHash = g1.k_2.g
            // A.e.s runs on the O path, or when N() returns something other than the saved hash.
            // On a later pass with an unchanged hash it is not called.
            if (composer.O || composer.N() != rowKeyHash) {
                A.e.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, rowModifier, composer)
            // The weight used below is the constant 1.0, which is greater than zero, so this guard
            // does not call d0.a_2.a.
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // The true argument is the fill flag, so the column fills the width it is given. With
            // weight 1.0 it takes the row space the add button does not use, which places the
            // button at the row's end.
            val element = LayoutWeightElement(1.0f, true)
            // Weighted column with the title and description
            val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = H0.a_2.c(element, composer)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
            v0.b_2.A(setLocals, columnLocals, composer)
            if (composer.O || composer.N() != columnKeyHash) {
                A.e.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, columnModifier, composer)
            // The title style comes from the value provided under s0.P3_2.a, cast to s0.O3_2; its
            // g field is passed as the text style. Branches 0 and 1 use the same lookup for their
            // titles.
            val titleStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
            s0.H3_2.b("Bloky stránky", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                196614, 0, 65502)
            s0.H3_2.b("Pořadí a šířka se upravují pro právě zvolené zařízení. Viditelnost platí pro celý web.",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            composer.q(true)
            composer.Z(5004770)
            // The add action is keyed on stateA. If h(stateA) reports a change, or N() returns the
            // empty marker, a new BlockAddAction(20, stateA) is built and passed to k0; otherwise
            // the value from N() is reused.
            val stateChanged = composer.h(stateA)
            var cur = composer.N()
            if (stateChanged || cur == v0.k_2.a) {
                cur = BlockAddAction(20, stateA)
                composer.k0(cur)
            }
            // The cast requires the value from N() to be a function with no arguments, which holds
            // for the BlockAddAction passed to k0 just above.
            val onClick = cur as () -> Unit
            composer.q(false)
            // The button is enabled only when the site's editor lists at least one block type. The
            // same list is tested again just below. With an empty list the button is disabled and
            // the notice is drawn; with one or more types the button is enabled and no notice
            // appears.
            s0.Q1.b(onClick, null, !(siteState.value as OrganizationSiteDto).editor.blockTypes.isEmpty(), null,
                null, null, null, null, BlockEditorLabels.addBlock, composer, 805306368, 506)
            composer.q(true)
            if ((siteState.value as OrganizationSiteDto).editor.blockTypes.isEmpty()) {
                // The notice says that saving the existing draft is still possible. Its color is
                // the w field of the value provided under s0.l0_2.a.
                s0.H3_2.b(
                    "Server zatím neposlal popis blokového editoru. " +
                            "Uložení stávajícího konceptu zůstává dostupné.",
                    null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131066,
                )
            }
        }
        return Unit
    }

    /**
     * Draws a full-width submit button for the account form. The button is disabled while
     * EditorStates.isSaving(stateA) returns true.
     */
    private fun buildAccountToggle(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val enabled = !EditorStates.isSaving(stateA)
            val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
            composer.Z(5004770)
            var cur = composer.N()
            // There is no key check here. CreateItemAction(29, siteState) is built only when N()
            // returns the empty marker, so the handler built on the first pass keeps the siteState
            // it captured then.
            if (cur == v0.k_2.a) {
                cur = CreateItemAction(29, siteState)
                composer.k0(cur)
            }
            val onClick = cur as () -> Unit
            composer.q(false)
            s0.Q1.b(onClick, modifier, enabled, null, null, null, null, null, AccountLabels.submit, composer, 805306422, 504)
        }
        return Unit
    }

    /**
     * Draws a refresh button for the terms list. Its handler, CreateItemAction(19, stateA), is
     * rebuilt when stateA changes. The button is disabled while TermsStates.isLoading(siteState)
     * returns true.
     */
    private fun buildSettingsItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            composer.Z(5004770)
            val stateChanged = composer.h(stateA)
            var cur = composer.N()
            if (stateChanged || cur == v0.k_2.a) {
                cur = CreateItemAction(19, stateA)
                composer.k0(cur)
            }
            val onClick = cur as () -> Unit
            composer.q(false)
            s0.Q1.g(onClick, null, !TermsStates.isLoading(siteState), null, TermsLabels.refresh, composer, 196608, 26)
        }
        return Unit
    }

    /**
     * Draws the label of the terms toggle button. stateA must hold a Boolean that adds the leading
     * element, and siteState a Boolean that selects the text.
     */
    private fun buildTermsToggleButton(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            composer.Z(-291717050)
            // When stateA is true, an 18dp element from s0.M1.a and an 8dp spacer come before the
            // text; when it is false, only the text is emitted.
            if (stateA.value as Boolean) {
                val modifier = androidx.compose.ui.Modifier
                s0.M1.a(modifier.size(18f.dp), 0L, 2f, 0L, 0, composer, 390, 26)
                c0.c_2.d(modifier.width(8f.dp), composer)
            }
            composer.q(false)
            // true in siteState gives the hide label "Skrýt termíny"; false gives the show label
            // "Zobrazit termíny".
            s0.H3_2.b(if (siteState.value as Boolean) "Skrýt termíny" else "Zobrazit termíny",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Draws a full-width row of selectable chips, one per ViewMode entry, 8dp apart. stateA holds
     * the current ViewMode or null, and siteState holds a TripOverview.
     */
    private fun buildModeTabs(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
            val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
            val keyHash = composer.P
            val locals = composer.n()
            val rowModifier = H0.a_2.c(modifier, composer)
            val nodeFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, rowPolicy, composer)
            v0.b_2.A(g1.k_2.e, locals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
                A.e.s(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, rowModifier, composer)
            composer.Z(-76907180)
            // Entries are visited in declaration order, so the chip order follows the enum. Each
            // pass has its own Z(-76906020) call and its own q(false) call, even when the MAP chip
            // is left out, so the two calls occur the same number of times.
            for (viewMode in ViewMode.entries) {
                composer.Z(-76906020)
                // The map tab is only offered when map data is present
                if (viewMode != ViewMode.MAP || (siteState.value as TripOverview).mapData != null) {
                    // If stateA holds MAP while mapData is null, no drawn chip is selected,
                    // because the MAP chip is not emitted. A null stateA also selects none.
                    val selected = (stateA.value as ViewMode?) == viewMode
                    composer.Z(-1633490746)
                    // or is used instead of ||, so both h(stateA) and f(viewMode.ordinal) run on
                    // every pass, even when the first call already reports a change.
                    val keysChanged = composer.h(stateA) or composer.f(viewMode.ordinal)
                    var cur = composer.N()
                    if (keysChanged || cur == v0.k_2.a) {
                        cur = ViewModeSelectAction(1, viewMode, stateA)
                        composer.k0(cur)
                    }
                    val onClick = cur as () -> Unit
                    composer.q(false)
                    // Each chip gets two content lambdas from D0.o_2.d, built over
                    // ViewModeChipContent for the same mode with variant 0 and variant 1.
                    s0.i0_2.c(
                        selected, onClick, D0.o_2.d(-344839754, ViewModeChipContent(viewMode, 0), composer), null, false,
                        D0.o_2.d(718824083, ViewModeChipContent(viewMode, 1), composer), null, null, null, null, composer, 196992, 4056,
                    )
                }
                composer.q(false)
            }
            composer.q(false)
            composer.q(true)
        }
        return Unit
    }

    /**
     * Draws a full-width button whose content is StateButtonContent(2, siteState). Its handler,
     * ExpandAction(6, stateA), is rebuilt when stateA changes.
     */
    private fun buildMapItem(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            composer.Z(5004770)
            val stateChanged = composer.h(stateA)
            var cur = composer.N()
            if (stateChanged || cur == v0.k_2.a) {
                cur = ExpandAction(6, stateA)
                composer.k0(cur)
            }
            val onClick = cur as () -> Unit
            composer.q(false)
            s0.Q1.h(
                onClick, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), false, null, null, null, null,
                D0.o_2.d(1155279347, StateButtonContent(2, siteState), composer), composer, 805306416, 508,
            )
        }
        return Unit
    }

    private fun buildHistoryEmptyText(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // Chooses one of three empty-list texts. The offline message needs
            // HistoryStates.isFlagSet(stateA) to be true and siteState to hold null. Otherwise
            // stateA, read as a Boolean, selects the ended-incident text when true and the
            // no-active-incident-or-trip text when false. With the flag set and a non-null list in
            // siteState, the code falls through to that Boolean test.
            val s = if (HistoryStates.isFlagSet(stateA) && (siteState.value as List<*>?) == null) {
                "Historie není v offline kopii dostupná."
            } else if (stateA.value as Boolean) {
                "Pro vybraný filtr není žádná ukončená mimořádnost."
            } else "Pro vybraný filtr není aktivní mimořádnost ani dostupná jízda."
            // The color is one fixed value built by O0.G_2.d, shared by all three texts.
            s0.H3_2.b(s, null, O0.G_2.d(4290299605L), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                384, 0, 131066)
        }
        return Unit
    }

    /**
     * Only p2 and p3 are read in the inline branches; p1 is passed on to the private builders,
     * which ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        // empty holds the marker that N() is compared with; a match leads each branch to build a
        // new handler and pass it to k0.
        val empty = v0.k_2.a
        when (index) {
            // Draws the budgets header. SpaceBetween in a full-width row puts the title at the
            // start and the "new budget" button at the end. The button is disabled while
            // FormScreens.isBusy(siteState) returns true. CreateItemAction(4, stateA) is built
            // only on the empty marker, so it is not rebuilt when stateA changes.
            0 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val rowPolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val rowModifier = H0.a_2.c(fillWidth, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowModifier, composer)
                    s0.H3_2.b("Rozpočty", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534)
                    composer.Z(5004770)
                    var cur = composer.N()
                    if (cur == empty) {
                        cur = CreateItemAction(4, stateA)
                        composer.k0(cur)
                    }
                    val onClick = cur as () -> Unit
                    composer.q(false)
                    s0.Q1.h(onClick, null, !FormScreens.isBusy(siteState), null, null, null, null, CatalogLabels.newBudget,
                        composer, 805306374, 506)
                    composer.q(true)
                }
                return Unit
            }
            // Same layout as index 0, but with the profiles title, CreateItemAction(5, stateA) and
            // CatalogLabels.newProfile.
            1 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val rowPolicy = c0.o0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val rowModifier = H0.a_2.c(fillWidth, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowModifier, composer)
                    s0.H3_2.b("Profily", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534)
                    composer.Z(5004770)
                    var cur = composer.N()
                    if (cur == empty) {
                        cur = CreateItemAction(5, stateA)
                        composer.k0(cur)
                    }
                    val onClick = cur as () -> Unit
                    composer.q(false)
                    s0.Q1.h(onClick, null, !FormScreens.isBusy(siteState), null, null, null, null, CatalogLabels.newProfile,
                        composer, 805306374, 506)
                    composer.q(true)
                }
                return Unit
            }
            // Draws the content of the auth submit button. While FormScreens.isLoading(stateA)
            // returns true, a 20dp square element from s0.M1.a replaces the text; otherwise the
            // text follows siteState read as an AuthMode. Each path sits between its own Z call,
            // with a different constant, and a q(false) call.
            2 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else if (FormScreens.isLoading(stateA)) {
                    composer.Z(1930024697)
                    val indicatorSize = 20f
                    s0.M1.a(
                        modifier.height(indicatorSize.dp).width(indicatorSize.dp),
                        0L, 0.0f, 0L, 0, composer, 6, 30,
                    )
                    composer.q(false)
                } else {
                    composer.Z(1930134933)
                    // A null mode, or any mode not listed below, falls to the sign-in text
                    // "Přihlásit".
                    val label = when (siteState.value as AuthMode?) {
                        AuthMode.REGISTER -> "Založit účet"
                        AuthMode.RESET_REQUEST -> "Poslat odkaz"
                        AuthMode.VERIFY -> "Ověřit a pokračovat"
                        AuthMode.RESET_CONFIRM -> "Uložit nové heslo"
                        else -> "Přihlásit"
                    }
                    s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.q(false)
                }
                return Unit
            }
            // Draws the number field for the decisive gradient in per mille. stateA holds the text
            // and receives edits through TextChangeAction(29, stateA).
            // FormScreens.isLocked(siteState) supplies the lock flag. The 9 passed after that flag
            // differs from the 0 used in branches 4 and 5.
            3 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val value = stateA.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = TextChangeAction(29, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    FormScreens.numberField("Rozhodný spád / stoupání (‰)", value, onChange, FormScreens.isLocked(siteState), 9,
                        composer, 24582, 0)
                }
                return Unit
            }
            // Branches 4 and 5 draw the same number field with different labels, the speed from
            // TJŘ and the required braking percentage. Their handlers are FieldChangeAction 0 and
            // 1, each rebuilt when stateA changes.
            4 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val value = stateA.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(0, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    FormScreens.numberField("Stanovená rychlost z TJŘ (km/h)", value, onChange, FormScreens.isLocked(siteState), 0,
                        composer, 6, 16)
                }
                return Unit
            }
            5 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val value = stateA.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(1, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    FormScreens.numberField("Potřebná brzdicí procenta", value, onChange, FormScreens.isLocked(siteState), 0,
                        composer, 6, 16)
                }
                return Unit
            }
            // Draws a full-width free-text note field bound to stateA through FieldChangeAction(2,
            // stateA). The field is enabled only while FormScreens.isLocked(siteState) returns
            // false.
            6 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val value = stateA.value as String
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val enabled = !FormScreens.isLocked(siteState)
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(2, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    s0.A1_2.a(value, onChange, fillWidth, enabled, false, null, BrakeLabels.note, null, null, null, false, null,
                        null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864240)
                }
                return Unit
            }
            // Branches 7 to 10 draw confirmation check rows that differ only in their text and
            // their FieldChangeAction code, 3 to 6. stateA holds the Boolean checked value, and a
            // row is enabled only while siteState is not locked.
            7 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val checked = stateA.value as Boolean
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(3, stateA)
                        composer.k0(cur)
                    }
                    val onCheckedChange = cur as (Boolean) -> Unit
                    composer.q(false)
                    FormScreens.checkRow(6, onCheckedChange,
                        "Ověřil/a jsem zábrzdnou vzdálenost a rozhodný sklon v platných TTP",
                        composer, checked, !FormScreens.isLocked(siteState))
                }
                return Unit
            }
            8 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val checked = stateA.value as Boolean
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(4, stateA)
                        composer.k0(cur)
                    }
                    val onCheckedChange = cur as (Boolean) -> Unit
                    composer.q(false)
                    FormScreens.checkRow(6, onCheckedChange,
                        "Ověřil/a jsem rychlost a potřebná procenta v platném TJŘ",
                        composer, checked, !FormScreens.isLocked(siteState))
                }
                return Unit
            }
            9 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val checked = stateA.value as Boolean
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(5, stateA)
                        composer.k0(cur)
                    }
                    val onCheckedChange = cur as (Boolean) -> Unit
                    composer.q(false)
                    FormScreens.checkRow(6, onCheckedChange,
                        "Ověřil/a jsem hmotnosti, režimy a brzdicí váhy na vozidlech nebo v dokumentaci",
                        composer, checked, !FormScreens.isLocked(siteState))
                }
                return Unit
            }
            10 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val checked = stateA.value as Boolean
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = FieldChangeAction(6, stateA)
                        composer.k0(cur)
                    }
                    val onCheckedChange = cur as (Boolean) -> Unit
                    composer.q(false)
                    FormScreens.checkRow(6, onCheckedChange, "Odborně způsobilá osoba provedla zkoušku brzdy", composer,
                        checked, !FormScreens.isLocked(siteState))
                }
                return Unit
            }
            // Branches 11 and 12 draw a section header with a "Nový koncept" (new draft) action.
            // DraftAction(stateA, siteState, 13 or 14) is built only on the empty marker and is
            // not rebuilt when either holder changes.
            11 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1633490746)
                    var cur = composer.N()
                    if (cur == empty) {
                        cur = DraftAction(stateA, siteState, 13)
                        composer.k0(cur)
                    }
                    val onClick = cur as () -> Unit
                    composer.q(false)
                    DraftScreens.sectionHeader("Traťové tarify",
                        "Zastávky a vzdálenosti se převezmou z uložené trasy; nic se nekreslí.",
                        "Nový koncept", onClick, composer, 3510)
                }
                return Unit
            }
            12 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    composer.Z(-1633490746)
                    var cur = composer.N()
                    if (cur == empty) {
                        cur = DraftAction(stateA, siteState, 14)
                        composer.k0(cur)
                    }
                    val onClick = cur as () -> Unit
                    composer.q(false)
                    DraftScreens.sectionHeader("Kilometrové tarify", "Publikovaná revize je neměnná.",
                        "Nový koncept", onClick, composer, 3510)
                }
                return Unit
            }
            // Draws an error line from stateA and a success line from siteState, each only when
            // its value is not null. Both, one or neither can appear, and the error line comes
            // first. Branch 15 has the same body with a different Z constant.
            13 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val message = stateA.value as String?
                    composer.Z(-1529054102)
                    if (message != null) {
                        s0.H3_2.b(message, null, StatusColors.error, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 196992, 0, 131034)
                    }
                    // The q(false) call comes after the error text and before the success text, so
                    // only the error line sits between the Z call and this call.
                    composer.q(false)
                    val info = siteState.value as String?
                    if (info != null) {
                        s0.H3_2.b(info, null, StatusColors.success, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 196992, 0, 131034)
                    }
                }
                return Unit
            }
            // Draws two chips that choose the report type. stateA holds the String "final" or
            // "interim"; any other value, including null, selects neither chip.
            14 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val rowModifier = H0.a_2.c(modifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, locals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        A.e.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowModifier, composer)
                    val isFinal = (stateA.value as String?) == "final"
                    composer.Z(-1633490746)
                    // The final chip's handler is keyed on both holders, with or so that both h
                    // calls run. The interim chip's SelectAction(24, stateA) is keyed only on
                    // stateA.
                    val keysChanged = composer.h(stateA) or composer.h(siteState)
                    var cur = composer.N()
                    if (keysChanged || cur == empty) {
                        cur = DraftAction(stateA, siteState, 21)
                        composer.k0(cur)
                    }
                    val onFinalClick = cur as () -> Unit
                    composer.q(false)
                    s0.i0_2.c(isFinal, onFinalClick, ReportLabels.finalOption, null, false, null, null, null, null, null, composer,
                        384, 4088)
                    val isInterim = (stateA.value as String?) == "interim"
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var interimCur = composer.N()
                    if (stateChanged || interimCur == empty) {
                        interimCur = SelectAction(24, stateA)
                        composer.k0(interimCur)
                    }
                    val onInterimClick = interimCur as () -> Unit
                    composer.q(false)
                    s0.i0_2.c(isInterim, onInterimClick, ReportLabels.interimOption, null, false, null, null, null, null, null,
                        composer, 384, 4088)
                    composer.q(true)
                }
                return Unit
            }
            15 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val message = stateA.value as String?
                    composer.Z(-1838909840)
                    if (message != null) {
                        s0.H3_2.b(message, null, StatusColors.error, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 196992, 0, 131034)
                    }
                    composer.q(false)
                    val info = siteState.value as String?
                    if (info != null) {
                        s0.H3_2.b(info, null, StatusColors.success, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 196992, 0, 131034)
                    }
                }
                return Unit
            }
            // Draws a full-width report submit button that is disabled while stateA holds true.
            // SelectAction(26, siteState) is built only on the empty marker.
            16 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val enabled = !(stateA.value as Boolean)
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    composer.Z(5004770)
                    var cur = composer.N()
                    if (cur == empty) {
                        cur = SelectAction(26, siteState)
                        composer.k0(cur)
                    }
                    val onClick = cur as () -> Unit
                    composer.q(false)
                    s0.Q1.b(onClick, fillWidth, enabled, null, null, null, null, null, ReportLabels.submit, composer, 805306422, 504)
                }
                return Unit
            }
            // Branches 17 to 19 draw option pickers in which siteState holds the option list and
            // stateA the selected String. They differ in the OptionChangeAction code (22, 24 or
            // 25) and in the first int passed to optionPicker.
            17 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val options = siteState.value as List<*>
                    val selection = stateA.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = OptionChangeAction(22, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    OptionPickers.optionPicker(3072, 0, onChange, selection, options, composer, false)
                }
                return Unit
            }
            18 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val options = siteState.value as List<*>
                    val selection = stateA.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = OptionChangeAction(24, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    OptionPickers.optionPicker(3072, 0, onChange, selection, options, composer, false)
                }
                return Unit
            }
            19 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val options = siteState.value as List<*>
                    val selection = stateA.value as String
                    composer.Z(5004770)
                    val stateChanged = composer.h(stateA)
                    var cur = composer.N()
                    if (stateChanged || cur == empty) {
                        cur = OptionChangeAction(25, stateA)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    // The last argument is true only when there is more than one option. Two
                    // options give true; one option or an empty list gives false. Branches 17 and
                    // 18 always pass false.
                    OptionPickers.optionPicker(0, 0, onChange, selection, options, composer,
                        (siteState.value as List<*>).size > 1)
                }
                return Unit
            }
            // Draws one menu item per entry of MenuOptions.items, which must be a list of pairs.
            // Each label comes from OptionLabel(option, 5). Each handler,
            // OptionSelectAction(option, stateA, siteState, 0), is rebuilt when that option
            // changes.
            20 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    for (option in MenuOptions.items as List<Pair<*, *>>) {
                        val label = D0.o_2.d(-1203031416, OptionLabel(option, 5), composer)
                        composer.Z(-1746271574)
                        val optionChanged = composer.h(option)
                        var cur = composer.N()
                        if (optionChanged || cur == empty) {
                            cur = OptionSelectAction(option, stateA, siteState, 0)
                            composer.k0(cur)
                        }
                        val onClick = cur as () -> Unit
                        composer.q(false)
                        s0.l_2.b(label, onClick, null, null, false, null, null, composer, 6, 508)
                    }
                }
                return Unit
            }
            // The bodies for indices 21 and 23 to 28 live in the private builders, which receive
            // the same three arguments.
            21 -> return buildBlocksSection(p1, p2, p3)
            22 -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                // Here the flag test is written negated. The body is drawn when the masked flags
                // are not 16 or C() is false; only otherwise is T() called.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // stateA holds a list of pairs. The first pair whose first element equals the
                    // String in siteState supplies the display text from its second element.
                    val label = (stateA.value as List<*>).firstOrNull {
                        (it as Pair<*, *>).first == siteState.value as String?
                    } as Pair<*, *>?
                    val text2 = label?.second as String? ?: run {
                        val value = siteState.value as String
                        val s = if (!value.isBlank()) value else null
                        if (s != null) {
                            "Uložený hlas: $s (nyní není v nabídce)"
                        } else "Vyberte hlas"
                    }
                    s0.H3_2.b("Hlas: $text2", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 131070)
                    return Unit
                }
                composer.T()
                return Unit
            }
            23 -> return buildAccountToggle(p1, p2, p3)
            24 -> return buildSettingsItem(p1, p2, p3)
            25 -> return buildTermsToggleButton(p1, p2, p3)
            26 -> return buildModeTabs(p1, p2, p3)
            27 -> return buildMapItem(p1, p2, p3)
            28 -> return buildHistoryEmptyText(p1, p2, p3)
            else -> {
                val composer = p2 as v0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val options = stateA.value as List<*>
                    val selection = siteState.value as String
                    composer.Z(5004770)
                    var cur = composer.N()
                    if (cur == empty) {
                        cur = SelectionChangeAction(19, siteState)
                        composer.k0(cur)
                    }
                    val onChange = cur as (String) -> Unit
                    composer.q(false)
                    OptionPickers.optionPicker(384, 8, onChange, selection, options, composer, false)
                }
                return Unit
            }
        }
    }
}
