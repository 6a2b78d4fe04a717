/*
 * Renders the editor card for one site-editor block as a column. A header row holds the block's
 * label, its unit or type, and the visibility toggle. Below it are a summary line with title, grid
 * column, span out of 12 and a required marker, then a row of buttons. The move buttons send the
 * block's order minus or plus one to onValueChange, and the width buttons go through
 * WidthChangeAction with onSpanChange. Click handlers are kept in the composer and rebuilt only
 * when their callback or the block changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Every value and callback is fixed at construction, and invoke builds the whole card from these
 * fields on each call.
 */
internal class ColumnBlockCard(
    private val title: String,
    private val columnInfo: SiteEditorBlock,
    private val required: Boolean,
    private val onColumnChange: (String) -> Unit,
    private val label: String,
    private val unit: String,
    private val onValueChange: (Any?) -> Unit,
    private val canIncrease: Boolean,
    private val canDecrease: Boolean,
    private val onSpanChange: (Int) -> Unit,
    private val onIncrease: () -> Unit,
    private val onDecrease: () -> Unit,
) : Function3<androidx.compose.foundation.layout.ColumnScope, v0.n_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: v0.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val paddedModifier = modifier.padding(12.dp)
            val spacing = Arrangement.spacedBy(8.dp)
            val startAlignment = androidx.compose.ui.Alignment.Start

            // Outer column
            val columnPolicy = c0.v_2.a(spacing, startAlignment, composer, 6)
            // Each layout node here follows one order: read the key and locals, open with d0, call
            // m with nodeFactory when O is true or n0 otherwise, then hand over the policy,
            // locals, key and modifier. The header row, label column and button row repeat this
            // sequence.
            val columnKey = composer.P
            val columnLocals = composer.n()
            val columnModifier = H0.a_2.c(paddedModifier, composer)
            val nodeFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = g1.k_2.f
            v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
            val setLocals = g1.k_2.e
            v0.b_2.A(setLocals, columnLocals, composer)
            val setKeyHash = g1.k_2.g
            // The key is written only when O is true or the value read by N() differs from
            // columnKey, so an unchanged key is not rewritten.
            if (composer.O || composer.N() != columnKey) {
                A.e.s(columnKey, composer, columnKey, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, columnModifier, composer)

            // Header row: label and description next to the toggle
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val headerPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
            val headerKey = composer.P
            val headerLocals = composer.n()
            val headerModifier = H0.a_2.c(modifier, composer)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(setMeasurePolicy, headerPolicy, composer)
            v0.b_2.A(setLocals, headerLocals, composer)
            if (composer.O || composer.N() != headerKey) {
                A.e.s(headerKey, composer, headerKey, setKeyHash)
            }
            v0.b_2.A(setModifier, headerModifier, composer)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // The label column gets a weight of 1 in the header row, while the toggle that follows
            // it gets none.
            val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val labelPolicy = c0.v_2.a(Arrangement.Top, startAlignment, composer, 0)
            val labelKey = composer.P
            val labelLocals = composer.n()
            val labelModifier = H0.a_2.c(weightElement, composer)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(setMeasurePolicy, labelPolicy, composer)
            v0.b_2.A(setLocals, labelLocals, composer)
            if (composer.O || composer.N() != labelKey) {
                A.e.s(labelKey, composer, labelKey, setKeyHash)
            }
            v0.b_2.A(setModifier, labelModifier, composer)
            val fontWeight = FontWeight.Bold
            val typographyLocal = s0.P3_2.a
            val labelStyle = (composer.l(typographyLocal) as s0.O3_2).h
            s0.H3_2.b(label, null, 0L, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 196608, 0, 65502)
            // With a blank unit such as "  ", the second line shows block.type instead of the
            // unit.
            val blank = unit.isBlank()
            val block = columnInfo
            s0.H3_2.b(
                if (blank) block.type else unit, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(typographyLocal) as s0.O3_2).o, composer, 0, 0, 65534,
            )
            // This closes the label column. The next q(true) closes the header row, and the two at
            // the end close the button row and then the outer column.
            composer.q(true)
            androidx.compose.material3.a_2.a(block.visible, onColumnChange, null, false, null, composer, 0, 124)
            composer.q(true)

            // For a required block in column 2 with span 6, the line shows the title, column 2,
            // width 6/12 and the suffix. For other blocks the suffix is empty.
            val requiredSuffix = if (required) " · povinný blok" else ""
            val column = block.column
            val width = block.span
            s0.H3_2.b(
                title + " · sloupec " + column + ", šířka " + width + "/12" + requiredSuffix, null,
                (composer.l(s0.l0_2.a) as s0.j0_2).f, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131066,
            )

            // Button row: value and width controls
            val buttonRowPolicy = s3.c_2.d(4, centerVertically, composer, 54)
            val buttonRowKey = composer.P
            val buttonRowLocals = composer.n()
            val buttonRowModifier = H0.a_2.c(modifier, composer)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(setMeasurePolicy, buttonRowPolicy, composer)
            v0.b_2.A(setLocals, buttonRowLocals, composer)
            if (composer.O || composer.N() != buttonRowKey) {
                A.e.s(buttonRowKey, composer, buttonRowKey, setKeyHash)
            }
            v0.b_2.A(setModifier, buttonRowModifier, composer)

            composer.Z(5004770)
            val onValue = onValueChange
            // Using `or` rather than `||` makes both h and j run on every pass. The handler is
            // rebuilt when either reports a change or N() returns the same object as empty, so the
            // stored lambda never captures an outdated block.
            val valueChanged = composer.h(onValue) or composer.j(block)
            var increaseClick = composer.N()
            val empty = v0.k_2.a
            if (valueChanged || increaseClick === empty) {
                // Moving up asks for one position lower: a block with order 3 calls
                // onValueChange(2), and the down button below sends 4.
                increaseClick = { onValue(block.order - 1) }
                composer.k0(increaseClick)
            }
            @Suppress("UNCHECKED_CAST")
            val increaseAction = increaseClick as () -> Unit
            composer.q(false)
            s0.Q1.g(increaseAction, null, canIncrease, null, TableColumns.moveUpLabel, composer, 196608, 26)

            composer.Z(5004770)
            val valueChangedAgain = composer.h(onValue) or composer.j(block)
            var decreaseClick = composer.N()
            if (valueChangedAgain || decreaseClick === empty) {
                decreaseClick = { onValue(block.order + 1) }
                composer.k0(decreaseClick)
            }
            @Suppress("UNCHECKED_CAST")
            val decreaseAction = decreaseClick as () -> Unit
            composer.q(false)
            s0.Q1.g(decreaseAction, null, canDecrease, null, TableColumns.moveDownLabel, composer, 196608, 26)

            // Both width buttons share this group key and build WidthChangeAction from
            // onSpanChange and the block, with mode 0 for shrinking and 1 for widening.
            composer.Z(-1633490746)
            val onSpan = onSpanChange
            val spanChanged = composer.h(onSpan) or composer.j(block)
            var shrinkClick = composer.N()
            if (spanChanged || shrinkClick === empty) {
                shrinkClick = WidthChangeAction(onSpan, block, 0)
                composer.k0(shrinkClick)
            }
            @Suppress("UNCHECKED_CAST")
            val shrinkAction = shrinkClick as () -> Unit
            composer.q(false)
            // A span of 1 is the floor, so shrinking is disabled at width 1.
            val canShrink = width > 1
            s0.Q1.l(shrinkAction, null, canShrink, null, null, null, TableColumns.decreaseWidthButton, composer, 805306368, 506)

            composer.Z(-1633490746)
            val spanChangedAgain = composer.h(onSpan) or composer.j(block)
            var widenClick = composer.N()
            if (spanChangedAgain || widenClick === empty) {
                widenClick = WidthChangeAction(onSpan, block, 1)
                composer.k0(widenClick)
            }
            @Suppress("UNCHECKED_CAST")
            val widenAction = widenClick as () -> Unit
            composer.q(false)
            // The block may only grow while it still fits into the 12-column grid
            val canWiden = width < 13 - column
            s0.Q1.l(widenAction, null, canWiden, null, null, null, TableColumns.increaseWidthButton, composer, 805306368, 506)

            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            c0.c_2.d(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), composer)
            s0.Q1.g(onIncrease, null, false, null, TableColumns.editBlockLabel, composer, 196608, 30)
            // onDecrease is wired to the remove-labelled button. That button gets !required in the
            // position where the move buttons take their can-flags, so a required block passes
            // false there.
            s0.Q1.g(onDecrease, null, !required, null, TableColumns.removeBlockLabel, composer, 196608, 26)
            composer.q(true)
            composer.q(true)
        }
    }
}
