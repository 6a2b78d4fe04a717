/*
 * Renders the body of a card in a column scope, choosing by variant among a brake calculation
 * summary, a route attention notice, a system error entry or a plain text line. invoke receives
 * the column scope, the composer and a change-flag number as untyped arguments and casts them. It
 * then either skips the whole body or emits layout nodes directly against the composer. Every node
 * follows one sequence: start a reusable node, create or reuse it, push measure policy, local map,
 * composite key hash and modifier, emit children, then close it with end(true). The tint colors
 * status text and, in variant 2, the badge, and payload must have the type its variant expects.
 */
package app.ui2

import layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import ui.ModifierFactory
import app.util.StringHelpers
import app.moderation.internal.DropdownHelpers
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import functions.ComposableFunction3
import graphics.BorderHelper
import app.ui.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope as ColumnContentScope
import layout.ColumnPolicies
import layout.RowPolicies
import androidx.compose.ui.unit.dp
import layout.Spacers
import material.ColorScheme2
import material.ColorSchemeLocal
import material.LocalColors
import material.LocalTypography
import material.TextComponents
import material.TextStyleHolder2
import node.UiNodeOps
import runtime.NodeUpdater
import runtime.UiComposer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight

/**
 * Card body content; [variant] selects which kind of item [payload] holds.
 */
class CardRenderer(
    val variant: Int,
    val tint: Long,
    val payload: Any?,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on variant and returns Unit from every branch. p1 must be a column scope, p2 the
     * composer and p3 a Number, and each cast throws ClassCastException otherwise. In variants 0
     * to 2, payload is cast only after the outer nodes are open, so a payload that does not match
     * its variant throws partway through composition.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = p1 as ColumnContentScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // When the flags masked with 0x11 equal 16 and the composer reports it may skip,
                // the body is skipped and the nodes emitted earlier stay unchanged. Otherwise
                // everything below is emitted again.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = Modifier.padding(14.dp)
                    val arrangement = Arrangement
                    // The outer column sits inside 14 dp padding, aligns children to the start and
                    // keeps them 4 dp apart.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start, composer, 6)
                    // The key hash and local map are captured before the node is opened, then
                    // applied to it right after.
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierFactory.materialize(paddedModifier, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Opens the column node. A new node is created only while inserting, otherwise
                    // the existing node is reused, and its properties are pushed before any child
                    // is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, columnLocals, composer)
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs, so an unchanged recomposition skips this update.
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        StringHelpers.updateCompositeKeyHash(columnKey, composer, columnKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, columnModifier, composer)
                    // The inner row spans the full width and holds the protocol number and the
                    // status label side by side.
                    val rowSize = Modifier.fillMaxWidth(1.0F)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, composer, 6)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = ModifierFactory.materialize(rowSize, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, rowPolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, rowLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        StringHelpers.updateCompositeKeyHash(rowKey, composer, rowKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, rowModifier, composer)
                    val dto = payload as BrakeCalculationDto
                    TextComponents.text(dto.protocolNumber, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    // Both header texts are bold, but only the status label takes the tint.
                    TextComponents.text(dto.resultStatusLabel, null, tint, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
                    // Closes the row, so the texts that follow are children of the column again.
                    composer.end(true)
                    // Consist and route names are passed to joinThree with " · " as the separator
                    // and shown on their own line under the header row.
                    TextComponents.text(StringHelpers.joinThree(dto.consistName, " · ", dto.routeName), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // Collects the optional detail parts. Percentage and limit are added only when
                    // non-null, and the timestamp is always added last. For example, percentage
                    // 87.6 and limit 100 join to "87 % skutečně · limit 100 km/h · " followed by
                    // the timestamp, because toInt truncates 87.6 to 87. With both values null,
                    // only the timestamp is shown.
                    val details = DropdownHelpers.newListBuilder<String>()
                    val percentage = dto.actualBrakePercentage
                    if (percentage != null) {
                        details.add(percentage.toInt().toString() + " % skutečně")
                    }
                    val limit = dto.combinedPlanningSpeedLimitKmh
                    if (limit != null) {
                        details.add("limit " + limit.toInt() + " km/h")
                    }
                    details.add(DateFormats.formatTimestamp(dto.createdAt))
                    // The joined details use the shared highlight color and the small body style
                    // read from LocalTypography.
                    TextComponents.text(DropdownHelpers.buildList(details).joinToString(" · "), null, FleetScreens.highlightColor.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).bodySmall, composer, 384, 0, 65530)
                    // Closes the outer column. Each end(true) must pair with a startReusableNode,
                    // or later nodes attach to the wrong parent.
                    composer.end(true)
                }
                Unit
            }
            1 -> {
                val scope = p1 as ColumnContentScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = Modifier.padding(14.dp)
                    // Unlike variant 0, this column has no spacing between children, so the gap
                    // under the kilometre line comes only from the explicit 4 dp spacer.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierFactory.materialize(paddedModifier, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, columnLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        StringHelpers.updateCompositeKeyHash(columnKey, composer, columnKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, columnModifier, composer)
                    val dto = payload as ManagedRouteAttentionDto
                    TextComponents.text(dto.title, null, tint, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
                    // The replace group wraps the optional kilometre line, so whether it appears
                    // does not shift the slots of the spacer and detail text after it. The group
                    // is closed with end(false) in both cases.
                    composer.startReplaceGroup(1815636726)
                    // The range text appears only when startKm is set. The third part is "–" plus
                    // endKm, or empty when endKm is null, so start 12 with end 15 passes "–15",
                    // while start 12 with no end passes an empty string.
                    if (dto.startKm != null) {
                        val km = dto.startKm
                        val endKm = dto.endKm
                        TextComponents.text(StringHelpers.buildConcatThree("km ", km, if (endKm == null) {
                            ""
                        } else {
                            "–" + endKm
                        }), null, RouteDetailContent.neutralColor.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).labelMedium, composer, 384, 0, 65530)
                    }
                    composer.end(false)
                    Spacers.spacer(Modifier.height(4.dp), composer)
                    TextComponents.text(dto.detail, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.end(true)
                }
                Unit
            }
            2 -> {
                val scope = p1 as ColumnContentScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The error card uses 16 dp padding and 7 dp gaps between its rows.
                    val paddedModifier = Modifier.padding(16.dp)
                    val arrangement = Arrangement
                    val spacing = Arrangement.spacedBy(7.dp)
                    val alignment = Alignment.Start
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, alignment, composer, 6)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnModifier = ModifierFactory.materialize(paddedModifier, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, columnLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        StringHelpers.updateCompositeKeyHash(columnKey, composer, columnKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, columnModifier, composer)
                    // The header row centers its children vertically and holds a weighted title
                    // column followed by the status badge.
                    val headerSize = Modifier.fillMaxWidth(1.0F)
                    val rowArrangement = Arrangement.Start
                    val headerPolicy = RowPolicies.measurePolicy(rowArrangement, Alignment.CenterVertically, composer, 54)
                    val headerKey = composer.compoundKeyHash
                    val headerLocals = composer.currentLocalMap()
                    val headerModifier = ModifierFactory.materialize(headerSize, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, headerPolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, headerLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != headerKey) {
                        StringHelpers.updateCompositeKeyHash(headerKey, composer, headerKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, headerModifier, composer)
                    // The weight is checked to be greater than zero before the element is built,
                    // and the constant 1.0 passes.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set to true makes the title column take the header width
                    // that remains after the badge is measured, so a long reference cannot push
                    // the badge out.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val titlePolicy = ColumnPolicies.measurePolicy(Arrangement.Top, alignment, composer, 0)
                    val titleKey = composer.compoundKeyHash
                    val titleLocals = composer.currentLocalMap()
                    val titleModifier = ModifierFactory.materialize(weightModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, titlePolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, titleLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != titleKey) {
                        StringHelpers.updateCompositeKeyHash(titleKey, composer, titleKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, titleModifier, composer)
                    // The error DTO is cast here, inside the title column, so both title texts
                    // read from it.
                    val dto = payload as SystemErrorListItemDto
                    TextComponents.text(dto.reference, null, 0L, 0L, FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    TextComponents.text(StringHelpers.joinThree(dto.sourceLabel, " · ", dto.statusLabel), null, tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).labelLarge, composer, 0, 0, 65530)
                    // Closes the title column, so the badge that follows is the header row's
                    // second child.
                    composer.end(true)
                    // The badge background is the tint at alpha 0.18, while statusContent receives
                    // the full tint as a Color built from the same packed Long bits.
                    val badgeColor = BorderHelper.withAlpha(0.18f, tint)
                    s0.f3_2.a(null, (composer.consume(ColorSchemeLocal.local) as ColorScheme2).cornerShape, badgeColor, 0L, 0f, 0f, null, ComposableLambdas.remember(-1238449724, statusContent(1, androidx.compose.ui.graphics.Color(tint.toULong()), dto), composer), composer, 12582912, 121)
                    // Closes the header row, so the remaining texts stack in the outer column.
                    composer.end(true)
                    val exceptionClass = dto.exceptionClass
                    // A blank exception class, whether empty or only whitespace, falls back to the
                    // status label as the bold heading.
                    TextComponents.text(if (exceptionClass.isBlank()) dto.statusLabel else exceptionClass, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    // Method and path are passed to joinThree with a single space between them and
                    // shown in a monospace font.
                    TextComponents.text(StringHelpers.joinThree(dto.method, " ", dto.path), null, 0L, 0L, null, androidx.compose.ui.text.font.FontFamily.Monospace, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 0, 3120, 120766)
                    // Uses the same replace-group pattern as the kilometre line. The message is
                    // emitted only when it is not blank, and the group keeps the footer's slots
                    // stable either way.
                    composer.startReplaceGroup(1488023167)
                    // The message uses the onSurfaceVariant color from the consumed color scheme,
                    // not the tint.
                    if (!dto.message.isBlank()) {
                        TextComponents.text(dto.message, null, composer.consume(s0.l0_2.real).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, composer, 0, 3120, 120826)
                    }
                    composer.end(false)
                    // The footer row spans the full width and shows the occurrence count followed
                    // by the last-seen time.
                    val footerSize = Modifier.fillMaxWidth(1.0F)
                    val footerPolicy = RowPolicies.measurePolicy(rowArrangement, Alignment.Top, composer, 6)
                    val footerKey = composer.compoundKeyHash
                    val footerLocals = composer.currentLocalMap()
                    val footerModifier = ModifierFactory.materialize(footerSize, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(UiNodeOps.setMeasurePolicy, footerPolicy, composer)
                    NodeUpdater.update(UiNodeOps.setLocalMap, footerLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != footerKey) {
                        StringHelpers.updateCompositeKeyHash(footerKey, composer, footerKey, UiNodeOps.setCompositeKeyHash)
                    }
                    NodeUpdater.update(UiNodeOps.setModifier, footerModifier, composer)
                    // The occurrence count gets a "×" suffix through appendSuffix and uses the
                    // error screen's text color.
                    TextComponents.text(StringHelpers.appendSuffix(dto.occurrenceCount, "×"), null, SystemErrorScreen.textColor.value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    // The last-seen time is formatted by formatLastSeen and shown in the small
                    // body style.
                    TextComponents.text(BusyFlagController.formatLastSeen(dto.lastSeenAt), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).bodySmall, composer, 0, 0, 65534)
                    // The first end closes the footer row and the second closes the outer column.
                    // Dropping either leaves the node tree unbalanced.
                    composer.end(true)
                    composer.end(true)
                }
                Unit
            }
            else -> {
                // The fallback branch uses the same argument casts and skip check as the other
                // variants.
                val scope = p1 as ColumnContentScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders payload as a single full-width, tinted text with 12 dp padding.
                    // payload must be a String here, or the cast throws. No layout node is opened
                    // directly, so no end call follows.
                    val paddedModifier = Modifier.fillMaxWidth(1.0F).padding(12.dp)
                    TextComponents.text(payload as String, paddedModifier, tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064)
                }
                Unit
            }
        }
    }
}
