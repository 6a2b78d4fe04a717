/*
 * Supplies fixed composable content for buttons, list rows and dashboard section cards, picked by
 * an integer index held in each SectionCards instance. invoke casts its three untyped arguments,
 * tests the changed bits against the composer's skipping state, and then either skips the whole
 * group or emits content. Indices 0 to 19 emit one text label each, while index 20 and above
 * delegate to the private card functions. Most cards build a padded row holding an accent-tinted
 * icon next to a column with a heading and a subtitle; productsCard and dispatcherCard build only
 * a padded column. Each card opens its nodes with startReusableNode, configures them in a fixed
 * order and closes each one with end(true); the bug-report icon vector is built on first use and
 * kept in BugReportIcon.cached.
 */
package app.ui2

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolunteerActivism
import common.NodeKeys
import app.util.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import icons.BugReportIcon
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnLayout
import layout.RowLayout
import androidx.compose.ui.unit.dp
import material.ColorScheme
import material.ColorSchemeLocal
import material.IconWidget
import material.TextWidget
import material.Typography
import material.TypographyLocal
import node.NodeOps
import runtime.Composer
import runtime.NodeUpdates
import vector.ImageVectorBuilder
import androidx.compose.foundation.layout.padding

/**
 * Renders the system-errors card. The outer row is 22.dp padded, spaces its children 16.dp apart
 * and centres them vertically. It holds the bug-report icon and an unpadded column with a heading
 * and a one-line subtitle. The col receiver is accepted but never read; it only fixes the shape
 * the dispatcher in invoke calls with. bits is the changed mask that invoke passes through
 * unchanged.
 */
private fun systemErrorsCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    // Skip when the inputs are unchanged and the composer allows skipping
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        // Skipping leaves the row, icon and texts from the previous composition in place. Nothing
        // below runs, so no node is started or ended on this path.
        composer.skipToGroupEnd()
    } else {
        // The bare Modifier is kept so that the inner column can reuse it without padding, because
        // the row already carries the 22.dp inset.
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        // Row children are spaced 16.dp apart and centred vertically, which lines the icon up with
        // the middle of the two-line text block.
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        // The key hash and the local map are read before startReusableNode, so they describe the
        // position and locals of the row node about to be opened, not those of a child.
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        // The padded modifier is materialized against the composer here, and the result is applied
        // to the node after it has been created or reused.
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // Opens the row node. It stays open across the icon and the inner column, so both become
        // its children until the matching end(true) further down.
        composer.startReusableNode()
        // On the first composition a fresh node is built through NodeOps.CONSTRUCTOR. On later
        // compositions useNode reuses the existing node and the setters below only update it.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        // The measure policy, local map, key hash and modifier are applied in this order after the
        // node exists. Moving a setter above the create/use branch would run it before a current
        // node is in place.
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // The key hash is written only while inserting or when the remembered value differs from
        // the current compound hash. A recomposition at an unchanged position therefore performs
        // no key update.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        // setModifier, setMeasurePolicy, setLocalMap and setKeyHash are kept in locals so that the
        // inner column node reuses the same operations below.
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // The icon is built once and cached
        var icon = BugReportIcon.cached
        // Only the first call takes this branch. Every later call, from any card instance that
        // reaches systemErrorsCard, reuses the stored vector and skips rebuilding the path.
        if (icon == null) {
            // The vector uses a 24 by 24 size and viewport, so every path coordinate below lies on
            // a 0 to 24 grid. The name string only labels the built vector.
            val builder = ImageVectorBuilder("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder(2)
            // Traced start of the outline: moveTo lands at (20, 8), and the relative horizontal
            // step of -2.81 then moves to (17.19, 8) before the first curve.
            path.moveTo(20.0f, 8.0f)
            path.horizontalLineToRelative(-2.81f)
            path.curveToRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f)
            path.lineTo(17.0f, 4.41f)
            path.lineTo(15.59f, 3.0f)
            path.lineToRelative(-2.17f, 2.17f)
            path.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f)
            path.curveToRelative(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f)
            path.lineTo(8.41f, 3.0f)
            path.lineTo(7.0f, 4.41f)
            path.lineToRelative(1.62f, 1.63f)
            path.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f)
            path.lineTo(4.0f, 8.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(2.09f)
            path.curveToRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f)
            path.verticalLineToRelative(1.0f)
            path.lineTo(4.0f, 12.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(1.0f)
            path.curveToRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f)
            path.lineTo(4.0f, 16.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(2.81f)
            path.curveToRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f)
            // The reflective curve mirrors the control point of the previous curve, so only one
            // control point and the end point are listed here.
            path.reflectiveCurveToRelative(4.15f, -1.21f, 5.19f, -3.0f)
            path.lineTo(20.0f, 18.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(-2.09f)
            path.curveToRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f)
            path.verticalLineToRelative(-1.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-1.0f)
            path.curveToRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f)
            path.lineTo(20.0f, 10.0f)
            path.lineTo(20.0f, 8.0f)
            // Closing returns the outline to (20, 8). The two subpaths that follow are separate
            // closed shapes added to the same path.
            path.close()
            // Traced rectangle: it starts at (14, 16), goes left 4 to (10, 16), up 2 to (10, 14)
            // and right 4 to (14, 14), then the next step down 2 returns to the start. The shape
            // spans x 10 to 14 and y 14 to 16.
            path.moveTo(14.0f, 16.0f); path.horizontalLineToRelative(-4.0f); path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            // The second rectangle uses the same steps from (14, 12), so it spans x 10 to 14 and y
            // 10 to 12, four units above the first one.
            path.moveTo(14.0f, 12.0f)
            path.horizontalLineToRelative(-4.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            // All three subpaths go into one path node filled with solid black. The card then
            // passes the colour scheme's accentColor to IconWidget when it draws the icon.
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            icon = builder.build()
            // Storing the built vector is what makes the null check above fire only once. If this
            // line were removed, every card render would rebuild the path.
            BugReportIcon.cached = icon
        }
        // The colour scheme comes from ColorSchemeLocal. If that local holds something other than
        // a ColorScheme, the cast throws ClassCastException during composition.
        IconWidget.show(icon, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        // The inner column stacks from the top with start alignment. It uses the unpadded base
        // modifier, so the texts sit inside the row's 22.dp inset with no extra padding.
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // These values are read again after the icon has been emitted, so they reflect the
        // column's own position inside the still-open row.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // This second node is opened while the row is still open, which nests the column inside
        // the row as its second child after the icon.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        // The heading uses headingStyle from TypographyLocal and takes every other text option at
        // its default-looking zero or null value.
        TextWidget.show(
            "Chyby systému",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        // The subtitle passes null in the style slot where the heading passes headingStyle.
        TextWidget.show(
            "Diagnostika webu a API, detail a mazání záznamů",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // The first end(true) closes the column and the second closes the row. The count must
        // match the two startReusableNode calls above, or the node nesting becomes unbalanced.
        composer.end(true)
        composer.end(true)
    }
    // Every card returns Unit so that invoke can hand it back as its Any? result.
    return Unit
}

/**
 * Renders the volunteering card with the same row-icon-column layout and the same node sequence as
 * systemErrorsCard. Only the icon and the two strings differ.
 */
private fun volunteeringCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    // Same skip test as the other cards: skipping happens only when the masked bits equal 16 and
    // the composer reports skipping.
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // The row node is opened here and stays open until the second end(true) at the bottom of
        // this branch.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // The key hash is rewritten only on insertion or when the position hash has changed since
        // the value was remembered.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // This icon is taken directly from the Material icons set, so this card needs no local
        // cache, unlike the bug-report icon.
        IconWidget.show(Icons.Filled.VolunteerActivism, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // The column node is opened inside the row, after the icon, and is closed by the first of
        // the two end(true) calls.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Dobrovolnictví",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Veřejné nabídky, moje přihlášky a správa dobrovolníků",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // Two closes balance the two startReusableNode calls: the column first, then the row.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the products-and-tickets card. Unlike the row cards, it builds a single padded column
 * with no icon, so it opens only one node and closes it with one end(true).
 */
private fun productsCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The 22.dp padding sits on the column itself here because there is no surrounding row to
        // carry it.
        val cardModifier = Modifier.padding(22.dp)
        // Top and Start arrangement stacks the heading above the subtitle, both flush to the left
        // of the padded area.
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(cardModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // This is the only node this card opens, so the heading and the subtitle become its direct
        // children.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The setters are called with the NodeOps values directly instead of through locals,
        // because no second node reuses them.
        NodeUpdates.set(NodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
        NodeUpdates.set(NodeOps.SET_LOCAL_MAP, locals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // Same rule as the row cards: the key hash is updated only on insertion or when the
        // position hash differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdates.set(NodeOps.SET_MODIFIER, materialized, composer)
        TextWidget.show(
            "Produkty a vstupenky",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Vstupy, poukazy a jízdenky bez konkrétní akce",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // A single end(true) matches the single startReusableNode of this card. Adding a second
        // one would close a node this card did not open.
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the depot card with the same row-icon-column structure as the other icon cards. Only the
 * Warehouse icon and the two strings differ.
 */
private fun depotCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // Opens the row node, which stays open across the icon and the inner column until the
        // final end(true).
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // The icon colour comes from the accentColor of the current ColorScheme, read fresh on
        // each composition that is not skipped.
        IconWidget.show(Icons.Filled.Warehouse, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // The column node is opened inside the row and is closed by the first of the two end(true)
        // calls at the bottom.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Depo a brzdění",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Technická data vozidel, řazení souprav a neměnné protokoly",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // The column closes first and the row closes second, mirroring the order in which they
        // were opened.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the club card. Its structure is identical to the other icon cards, and it shares the
 * Business icon with oplCard and platformCard.
 */
private fun clubCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // The row node is created on first insertion and reused on later passes, as in every card
        // here.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // The club, OPL and platform cards all use Icons.Filled.Business. They are told apart only by
        // their text.
        IconWidget.show(Icons.Filled.Business, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The column is configured with the same setter locals as the row but with its own policy,
        // locals, key hash and unpadded modifier.
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Můj spolek",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Profil, členové, role, weby, integrace a koš podle oprávnění",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // The two closes pair with the row and column starts of this branch.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the OPL management card: a padded row with the Business icon and a column holding the
 * heading and the subtitle.
 */
private fun oplCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // Opening, creating or reusing, and configuring the row follows exactly the sequence used
        // in clubCard.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // Same icon and tint as clubCard and platformCard, so only the text shown below tells
        // these three cards apart.
        IconWidget.show(Icons.Filled.Business, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // The nested column node is opened after the icon, so it is the row's second child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Správa OPL",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Všechny požadavky, řešitelé, interní poznámky a komunikace",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // The first close ends the column and the second ends the row.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the collections-and-support card with the Collections icon in the usual row-icon-column
 * layout.
 */
private fun collectionsCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // The row node spans the icon and the inner column until the last end(true) of this
        // branch.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // The tint is taken from ColorSchemeLocal, and a value of another type there makes the
        // cast throw during composition.
        IconWidget.show(Icons.Filled.Collections, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // Opens the inner column node within the row.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Sbírky a podpora",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Příspěvky spolku, sbírky, odměny a jejich správa",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // The closes balance the two node starts of this card.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the dispatcher card, which like productsCard is a single padded column with a heading
 * and a subtitle and no icon. It therefore ends with one end(true).
 */
private fun dispatcherCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val cardModifier = Modifier.padding(22.dp)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(cardModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // Only one node is opened here, so there is no row and no second start to balance.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(NodeOps.SET_MEASURE_POLICY, columnPolicy, composer)
        NodeUpdates.set(NodeOps.SET_LOCAL_MAP, locals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // The key hash is written on insertion or when the position hash has changed, and left
        // alone otherwise.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdates.set(NodeOps.SET_MODIFIER, materialized, composer)
        TextWidget.show(
            "Dispečer",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Nové poptávky zájemců a jejich vyřízení",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // A single close matches the single startReusableNode of this card.
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the events card, a padded row with the Event icon and a column holding the heading and
 * the subtitle.
 */
private fun eventsCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // Opens the row node, which is closed by the second end(true) below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // The Event icon is tinted with the accent colour of the current scheme.
        IconWidget.show(Icons.Filled.Event, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // The nested column is opened inside the row, after the icon.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Akce a termíny",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Časy, kapacita, rezervace, vyprodání a zveřejnění",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // The column is closed first, then the row.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Renders the platform administration card. invoke reaches it for index 29 and for any index not
 * matched by an earlier branch, including negative values.
 */
private fun platformCard(col: ColumnScope, composer: Composer, bits: Int): Unit {
    if ((bits and 0x11) == 16 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val rowModifier = base.padding(22.dp)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        val constructor = NodeOps.CONSTRUCTOR
        // The row node is created or reused and then configured with the same setter sequence as
        // the other icon cards.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        NodeUpdates.set(setLocalMap, rowLocals, composer)
        val setKeyHash = NodeOps.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        NodeUpdates.set(setModifier, rowMaterialized, composer)
        // The Business icon is shared with clubCard and oplCard.
        IconWidget.show(Icons.Filled.Business, null, null, (composer.consume(ColorSchemeLocal.LOCAL) as ColorScheme).accentColor, composer, 48, 4)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(base, composer)
        // Opens the inner column inside the row.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
        NodeUpdates.set(setLocalMap, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(setModifier, columnMaterialized, composer)
        TextWidget.show(
            "Správa platformy",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle,
            composer, 6, 0, 65534
        )
        TextWidget.show(
            "Účty, spolky, koš, nastavení, integrace, atlas a GRAPP",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        // Two closes pair with the row and column starts of this card.
        composer.end(true)
        composer.end(true)
    }
    return Unit
}

/**
 * Each instance renders the content chosen by its index, and instances act as the content lambdas
 * for buttons, list items and cards. The argument types depend on the index: indices 14, 15 and 18
 * require a LazyItemScope receiver, 20 and higher require a ColumnScope, and the rest require a
 * RowScope. A receiver of another type fails the cast with ClassCastException. The composer
 * argument must be a Composer and the changed argument must be a Number, otherwise the cast
 * throws.
 */
class SectionCards(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {

    // Each instance renders the content selected by its index
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Each branch casts the receiver before doing anything else. A wrong receiver type, or a
        // null one, fails at the cast even in the branches that never use the receiver afterwards.
        return when (index) {
            // Branches 0 to 13 are identical apart from the label: they require a RowScope, as
            // content inside a row-based container would provide, and emit one text label.
            0 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                // changedArg may be any Number; toInt truncates it, so a Long or Double mask is
                // narrowed to an Int before the bit test.
                val bits = (changedArg as Number).toInt()
                // Example: a mask of 16 skips when the composer is skipping, while 0 or 17 always
                // re-emits the label.
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label uses no explicit style, so it shows whatever default TextWidget
                    // applies for a null style.
                    TextWidget.show("Vytvořit rezervaci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070)
                }
                // Each text branch evaluates to Unit, which becomes the Any? result of invoke.
                Unit
            }
            1 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Storno podmínky této akce", null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            2 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Upravit hlídání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            3 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Poslat email", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                Unit
            }
            4 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Potvrdit přeřazení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            5 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Bez omezení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            // Index 6 follows the same pattern as the earlier branches, with its own label only.
            6 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Zrušit rezervaci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            7 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Emaily rezervace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            8 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Zrušit hledání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            9 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Potvrdit výběr", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            10 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 10 shows a short back label, and index 17 further down shows a back
                    // label with an arrow prefix.
                    TextWidget.show("Zpět", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                Unit
            }
            11 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Zrušit výběr", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            12 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Odpovědi k jízdenkám", null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            13 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                Unit
            }
            14 -> {
                // Indices 14, 15 and 18 expect a LazyItemScope, so they are meant to be emitted as
                // items of a lazy list rather than inside a row.
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This informational message is passed 0 where the other text calls in this
                    // branch pattern pass 6 in the same argument position.
                    TextWidget.show("Nemáte žádnou jízdu, u které můžete spravovat mimořádnosti. Průvodčí musí být ke konkrétnímu odjezdu přiřazen.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                Unit
            }
            15 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The colour is built from a packed Long, and its value is converted back to a
                    // Long so that it fits the colour slot of TextWidget.show.
                    val color = Color(4294937216L).value.toLong()
                    val style = (composer.consume(TypographyLocal.LOCAL) as Typography).headingStyle
                    // This is the only text here that sets both a colour and a SemiBold weight. It
                    // also applies headingStyle, so the explicit colour and weight sit alongside
                    // that style.
                    TextWidget.show("Konflikty offline kontrol", null, color, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, style, composer, 196998, 0, 65498)
                }
                Unit
            }
            16 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Potvrdit konflikt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                Unit
            }
            17 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The arrow is part of the label string itself, not a separate icon.
                    TextWidget.show("← Role", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                Unit
            }
            18 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 18 is a second lazy-list message, emitted with the same plain text
                    // settings as the button labels.
                    TextWidget.show("Nejsou dostupné žádné přiřazené jízdy. Připojte telefon k internetu a obnovte seznam.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            19 -> {
                receiver as RowScope
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                if ((bits and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.show("Odhlásit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                Unit
            }
            // From index 20 onward the casts happen inline in the call. The ColumnScope receiver
            // is required, but the card functions never read it.
            20 -> oplCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            21 -> collectionsCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            22 -> dispatcherCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            23 -> eventsCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            24 -> systemErrorsCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            25 -> volunteeringCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            26 -> productsCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            27 -> depotCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            // Index 28 maps to clubCard. The final else branch sends 29 and every unmatched index
            // to platformCard, so no index falls through without rendering.
            28 -> clubCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
            else -> platformCard(receiver as ColumnScope, composerArg as Composer, (changedArg as Number).toInt())
        }
    }

    /**
     * The companion holds one shared instance per index from 0 to 29, so callers can reuse them
     * instead of allocating a new lambda for each use.
     */
    companion object {
        @JvmField val CREATE_RESERVATION = SectionCards(0)
        @JvmField val CANCELLATION_TERMS = SectionCards(1)
        @JvmField val EDIT_WATCH = SectionCards(2)
        @JvmField val SEND_EMAIL = SectionCards(3)
        @JvmField val CONFIRM_REASSIGNMENT = SectionCards(4)
        @JvmField val NO_LIMIT = SectionCards(5)
        @JvmField val CANCEL_RESERVATION = SectionCards(6)
        @JvmField val RESERVATION_EMAILS = SectionCards(7)
        @JvmField val CANCEL_SEARCH = SectionCards(8)
        @JvmField val CONFIRM_SELECTION = SectionCards(9)
        @JvmField val BACK = SectionCards(10)
        @JvmField val CANCEL_SELECTION = SectionCards(11)
        @JvmField val TICKET_REPLIES = SectionCards(12)
        @JvmField val CANCEL = SectionCards(13)
        /**
         * Index 14, like 15 and 18, must be invoked with a LazyItemScope receiver.
         */
        @JvmField val NO_ASSIGNED_RIDES_NOTE = SectionCards(14)
        @JvmField val OFFLINE_CONFLICTS = SectionCards(15)
        @JvmField val CONFIRM_CONFLICT = SectionCards(16)
        @JvmField val BACK_TO_ROLES = SectionCards(17)
        @JvmField val NO_RIDES_AVAILABLE = SectionCards(18)
        @JvmField val LOG_OUT = SectionCards(19)
        /**
         * Index 20 and every later entry must be invoked with a ColumnScope receiver, because each
         * one is dispatched to a card function.
         */
        @JvmField val OPL_MANAGEMENT = SectionCards(20)
        @JvmField val COLLECTIONS_SUPPORT = SectionCards(21)
        @JvmField val DISPATCHER = SectionCards(22)
        /**
         * Index 23 renders eventsCard.
         */
        @JvmField val ACTIONS_AND_TERMS = SectionCards(23)
        @JvmField val SYSTEM_ERRORS = SectionCards(24)
        @JvmField val VOLUNTEERING = SectionCards(25)
        @JvmField val PRODUCTS_TICKETS = SectionCards(26)
        @JvmField val DEPOT = SectionCards(27)
        @JvmField val MY_CLUB = SectionCards(28)
        /**
         * Index 29 reaches platformCard through the else branch of invoke rather than through a
         * literal 29 branch.
         */
        @JvmField val PLATFORM_ADMIN = SectionCards(29)
    }
}
