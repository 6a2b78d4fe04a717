/*
 * Renders one of nine admin detail blocks as a single three-argument composable function object.
 * The blocks are a creation-export task panel, direction rule settings, a fundraising bank profile
 * card, a fundraising report card, return-mode content, a required-segment map picker, a two-field
 * row with a remove button, template action buttons and a volunteer organization picker. A
 * constructor stores a block's inputs in five untyped slots plus flag and fixes kind. invoke then
 * switches on kind, casts the slots back to the types that block needs, and emits its UI through
 * the composer passed as the second argument. Each block first checks the change bits in the third
 * argument and the composer's skipping state, and may skip its whole group. Callbacks given to
 * buttons are wrapped in small action objects, kept in the composer's remembered slots and rebuilt
 * only when their inputs change.
 */
package app.ui2

import app.ui2.ClickHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import ui.ModifierFactory
import layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import pointer.SuspendPointerInputElement
import checks.InlineChecks
import common.BoundAction
import format.HashCombiner
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationExportPreviewDto
import cz.valrator.kontrola.data.CreationTaskDto
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.StringJoins
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import androidx.compose.ui.text.font.FontWeight
import format.StringFormatter
import app.util.StringHelpers
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import labels.ButtonLabels
import app.ui.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import layout.BoxMeasure
import layout.ColumnPolicies as ColumnMeasure
import androidx.compose.foundation.layout.PaddingValues
import layout.RowMeasure
import layout.RowScopes
import androidx.compose.ui.unit.dp
import layout.Spacers
import material.ActionButton
import material.ActionIcon
import material.ActionTextField
import material.ColorPalette
import material.ColorPaletteLocal as PaletteLocals
import material.Texts
import material.TypographyLocals
import material.TypographyStyles
import node.NodeSetters
import outlines.ComposeOutlines
import pointer.PointerDefaults
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeHelpers
import shared.Canvases
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Density
import unit.toDp
import unit.toPx
import layout.density
import cz.valrator.kontrola.data.M131Api
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

/**
 * Composable content used by several admin detail screens; [kind] selects which content is emitted.
 */
class AdminDetailContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the block invoke renders: 0 creation export panel, 1 direction rules, 2 bank profile
     * card, 3 report card, 4 return mode, 5 segment picker, 6 field row and 7 template actions.
     * Any other value, including the 8 set by the organization constructor, falls through to the
     * volunteer picker.
     */
    val kind: Int
    /**
     * The five slots hold different things for each kind and are cast back inside invoke. A
     * constructor that stores a value of the wrong type for its kind fails only when invoke casts
     * it, with a ClassCastException during composition.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * fifth holds a callback for most kinds. For kinds 0 and 8 it is a MutableState that the block
     * reads and hands to its actions, and for kinds 1 and 4 it is a String.
     */
    val fifth: Any?

    constructor(
        density: Density,
        segments: List<*>,
        selection: M131Api,
        requiredSegments: List<*>,
        flag: Boolean,
        onToggle: Function1<*, *>,
    ) {
        // Kind 5 routes invoke to requiredSegmentsPicker, which reads these five slots with
        // exactly these casts. A change on either side must be matched on the other.
        kind = 5
        first = density
        second = segments
        third = selection
        fourth = requiredSegments
        this.flag = flag
        fifth = onToggle
    }

    /**
     * Organization-picker form. Its parameter order differs from the slot order: menuExpanded goes
     * to fifth, organizations to third and onSelect to fourth, matching the casts in invoke's else
     * branch.
     */
    constructor(
        organization: VolunteerOrganizationDto?,
        flag: Boolean,
        onSubmit: Function0<*>,
        menuExpanded: MutableState<*>,
        organizations: List<*>,
        onSelect: Function1<*, *>,
    ) {
        kind = 8
        first = organization
        this.flag = flag
        second = onSubmit
        fifth = menuExpanded
        third = organizations
        fourth = onSelect
    }

    /**
     * General form that takes kind explicitly and accepts any kind whose slot types fit. It
     * differs from the next constructor only in whether the Boolean comes third or second, and
     * that position is what overload resolution uses to tell them apart.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Same slot mapping as the constructor above, with flag as the second parameter. The position
     * of the Boolean, not its meaning, selects this overload.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Typed form whose slots fit kinds 2 and 3: two strings for the highlight check, a DTO, a
     * one-argument open callback in fourth and a two-argument action callback in fifth. Nothing
     * here enforces that kind is 2 or 3.
     */
    constructor(
        first: String?,
        second: String?,
        third: Any?,
        flag: Boolean,
        fourth: Function1<*, *>,
        fifth: Function2<*, *, *>,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        flag: Boolean,
        firstValue: String?,
        onFirstChange: Function1<*, *>,
        secondValue: String?,
        onSecondChange: Function1<*, *>,
        onRemove: Function0<*>,
    ) {
        // Kind 6 maps to fieldRow. It reads first and third as the two field texts and second and
        // fourth as their change callbacks, and flag disables all three controls.
        kind = 6
        this.flag = flag
        first = firstValue
        second = onFirstChange
        third = secondValue
        fourth = onSecondChange
        fifth = onRemove
    }

    /**
     * Kind 3: a padded column card for the FundraisingReportDto in third. It shows a highlight
     * note, then title, organization, period, amount summary and outcome. Then comes one text per
     * line item, one outlined button per document and, when allowedActions is non-empty, a row
     * with approve and return buttons. first and second are the strings passed to
     * AttachmentUtils.isHighlighted together with the report id.
     */
    private fun fundraisingReportCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposerImpl
        val changedFlags = (p3 as Number).toInt()
        // Recomposes unless the masked change bits equal 16 while the composer is skipping. For
        // example, p3 = 16 with skipping true jumps to skipToGroupEnd, while p3 = 17 gives 17
        // after masking and recomposes.
        if ((changedFlags and 0x11) != 16 || !composer.skipping) {
            val modifier = Modifier
            val padded = modifier.padding(16f.dp)
            val arrangement = Arrangement.Top
            // Children are stacked top to bottom with 7 dp between them and aligned to the start
            // edge.
            val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.spacedBy(7.dp), Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierFactory.materialize(padded, composer)
            val nodeFactory = NodeSetters.constructor
            // Emits the column layout node. createNode runs on first composition and useNode
            // reuses the existing node on recomposition. The measure policy, local map and
            // modifier are then written into that node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(NodeSetters.setMeasurePolicy, columnPolicy, composer)
            RuntimeHelpers.set(NodeSetters.setCompositionLocalMap, localMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is pushed to the node only when inserting or when the stored
            // value differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                StringHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.set(NodeSetters.setModifier, materialized, composer)
            // Each optional or repeated part sits in its own replace group, so the slot table
            // stays aligned whether or not the part is emitted.
            composer.startReplaceGroup(-34601133)
            val report = third as FundraisingReportDto
            // The highlight note depends on isHighlighted with first, second, the
            // fundraising_report type and the report id. When that returns false the group stays
            // empty.
            if (AttachmentUtils.isHighlighted(first as String, second as String, "fundraising_report", arrayOf(report.id))) {
                Texts.text("Otevřeno z upozornění", null, AttachmentUtils.highlightColor, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 196998, 0, 131034)
            }
            composer.end(false)
            Texts.text(report.campaignTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyLocals.local) as TypographyStyles).cardTitle, composer, 0, 0, 65534)
            Texts.text(report.organizationName, null, AttachmentUtils.mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 384, 0, 131066)
            Texts.text(StringHelpers.joinFive(report.kindLabel, " · ", report.periodFrom, "–", report.periodUntil), null,
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            val receivedAmount = report.receivedAmount
            val refundedAmount = report.refundedAmount
            val remainingAmount = report.remainingAmount
            // The summary is built from the received, refunded and remaining amounts in that
            // order, each followed by its Kč unit. The amounts are shown as the report supplies
            // them; remaining is not recomputed from the other two.
            Texts.text(HashCombiner.appendTail(StringFormatter.startSummary("Přijato ", receivedAmount, " Kč · vráceno ", refundedAmount,
                " Kč · zůstává "), remainingAmount, " Kč"), null, 0L, 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            Texts.text(report.outcome, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070)
            composer.startReplaceGroup(-34572983)
            // One text per report line. An empty lines list leaves the group empty.
            for (line in report.lines) {
                Texts.text(StringHelpers.joinFour(line.label, ": ", line.amount, " Kč"), null, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
            composer.end(false)
            composer.startReplaceGroup(-34569273)
            val empty = androidx.compose.runtime.Composer.Empty
            // One full-width outlined button per document, labelled through DocumentLabel and
            // disabled while flag is set.
            for (document in report.documents) {
                val enabled = !flag
                val fullWidth = modifier.fillMaxWidth(1.0f)
                composer.startReplaceGroup(-1633490746)
                val onOpenDocument = fourth as (Any?) -> Unit
                // The click wrapper is cached in the remembered slot and rebuilt only when the
                // callback or the document changes, or when the slot is still empty. The
                // non-short-circuit or makes every changed call run on each pass, so each keeps
                // its stored comparison value in step.
                val changed = composer.changed(onOpenDocument) or composer.changed(document)
                var openDocument = composer.rememberedValue()
                if (changed || openDocument === empty) {
                    openDocument = ClickHandler(16, onOpenDocument, document)
                    composer.updateRememberedValue(openDocument)
                }
                composer.end(false)
                ActionButton.outlinedButton(openDocument as () -> Unit, fullWidth, enabled, null, null, null, null,
                    ComposableLambdas.remember(1320008637, DocumentLabel(23, document), composer), composer, 805306416, 504)
            }
            composer.end(false)
            // A null allowedActions is treated as empty, so no action row is emitted at all.
            val allowedActions = report.allowedActions ?: emptyList()
            composer.startReplaceGroup(-34546010)
            if (!allowedActions.isEmpty()) {
                val rowArrangement = Arrangement.Top
                // The action row spaces its buttons 8 dp apart. It is emitted as its own node,
                // using the same sequence as the column.
                val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = ModifierFactory.materialize(modifier, composer)
                val rowFactory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, rowPolicy, composer)
                RuntimeHelpers.set(NodeSetters.setCompositionLocalMap, rowLocalMap, composer)
                val rowSetKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    StringHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, rowMaterialized, composer)
                composer.startReplaceGroup(-1498855121)
                // Approve and return are checked independently. For example, [approve, return]
                // shows both buttons, [return] shows only the outlined one, and a list holding
                // only an unknown value gives an empty row.
                val canApprove = allowedActions.contains("approve")
                val onReportAction = fifth as (Any?, Any?) -> Unit
                if (canApprove) {
                    composer.startReplaceGroup(-1633490746)
                    val changed = composer.changed(onReportAction) or composer.changedInstance(report)
                    var approve = composer.rememberedValue()
                    if (changed || approve === empty) {
                        // ApprovalReporter gets the callback, the report and a number: 0 here and
                        // 1 for the return button. Each instance is cached in its own group
                        // against the callback and the report instance.
                        approve = ApprovalReporter(onReportAction, report, 0)
                        composer.updateRememberedValue(approve)
                    }
                    composer.end(false)
                    if (!(1.0f > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Both buttons carry a weight element of 1.0, so when both are present they
                    // are given equal shares of the row.
                    ActionButton.filledButton(approve as () -> Unit, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false,
                        null, null, null, null, null, ServicesSection.approveLabel, composer, 805306368, 508)
                }
                composer.end(false)
                composer.startReplaceGroup(-1498847661)
                if (allowedActions.contains("return")) {
                    composer.startReplaceGroup(-1633490746)
                    val changed = composer.changed(onReportAction) or composer.changedInstance(report)
                    var returnReport = composer.rememberedValue()
                    if (changed || returnReport === empty) {
                        returnReport = ApprovalReporter(onReportAction, report, 1)
                        composer.updateRememberedValue(returnReport)
                    }
                    composer.end(false)
                    if (!(1.0f > 0.0)) {
                        InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    ActionButton.outlinedButton(returnReport as () -> Unit, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false,
                        null, null, null, null, ServicesSection.returnLabel, composer, 805306368, 508)
                }
                composer.end(false)
                // end(true) closes the row node; the end(true) further down closes the column
                // node.
                composer.end(true)
            }
            composer.end(false)
            composer.end(true)
        } else {
            // A skipped group keeps the output from its previous composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 4 receives the padding as the first argument and pads a modifier with it. It passes the
     * application, flag, the callback in second and the strings from third, fourth and fifth to
     * ReturnModeSection.content.
     */
    private fun returnModeContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as ComposerImpl
        val changedFlags = (p3 as Number).toInt()
        // When the caller passed no information about padding (bits 6 clear), the composer
        // compares it itself and adds 4 if it changed or 2 if not. For example, p3 = 16 with
        // unchanged padding becomes 18, which matches the 0x13 test and skips while skipping.
        // Changed padding gives 20, which masks to 16, so the block recomposes.
        val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(padding)) 4 else 2) else changedFlags
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padded = Modifier.padding(padding)
            val application = first as M131Application
            val ticketId = third as String
            ReturnModeSection.content(application, flag, second as () -> Unit, ticketId, fourth as String, fifth as String, padded, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 5: inside a BoxWithConstraints, lays the segment map out for the available size and
     * shows it with a prompt. It then overlays a full-size canvas whose pointer handler receives
     * flag, the required segments, the computed layout, the density and the callback in fifth.
     */
    private fun requiredSegmentsPicker(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as ComposerImpl
        val changedFlags = (p3 as Number).toInt()
        // Same change-bit handling as returnModeContent, applied to the constraints scope instead
        // of the padding.
        val flags = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(scope)) 4 else 2) else changedFlags
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraints = scope.constraints
            val boundedWidth = constraints.hasBoundedWidth
            val scopeDensity = scope.density
            // Max width is converted to dp with the scope's own density and then to px with the
            // Density in first; an unbounded width becomes infinity. For example, 1080 px at scope
            // density 3 gives 360 dp, which becomes 1080 px again if first has density 3 but 720
            // px if it has density 2.
            val maxWidthDp = if (boundedWidth) scopeDensity.toDp(constraints.maxWidth) else Float.POSITIVE_INFINITY
            val density = first as Density
            val width = density.toPx(maxWidthDp)
            // Height goes through the same round trip, becoming infinity when it is unbounded.
            val height = density.toPx(if (constraints.hasBoundedHeight) scopeDensity.toDp(constraints.maxHeight) else Float.POSITIVE_INFINITY)
            composer.startReplaceGroup(-1746271574)
            val segments = second as List<*>
            // The segment layout is recomputed only when the segments list or either pixel size
            // changes. The result is the NativeMapViewport later shared with the pointer handler.
            val changed = composer.changed(segments) or composer.changed(width) or composer.changed(height)
            var segmentLayout = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed || segmentLayout === empty) {
                segmentLayout = MapScreenKt.buildSegments(segments, width, height, false)
                composer.updateRememberedValue(segmentLayout)
            }
            val keys = arrayOfNulls<Any>(3)
            val canvasContext = segmentLayout as NativeMapViewport
            composer.end(false)
            // The map is emitted before the canvas, so the canvas is the later child in the box
            // and lies over it.
            MapScreenKt.segmentMap(third as M131Api, second as List<*>, false, null, "Klepněte na úsek, který má být povinný",
                null, composer, 24960, 40)
            val fillSize = androidx.compose.ui.Modifier.fillMaxSize()
            val requiredSegments = fourth as List<*>
            // The keys array is filled only here, after the layout is known, because it carries
            // the remembered layout itself alongside the required list and flag.
            keys[0] = requiredSegments
            keys[1] = canvasContext
            keys[2] = flag
            composer.startReplaceGroup(-1224400529)
            val onToggle = fifth as (Any?) -> Unit
            // The handler is rebuilt when flag, the required-segment list, the layout, the density
            // or the callback changes. changedInstance compares requiredSegments by identity, so a
            // new list with equal contents still rebuilds it.
            val handlerChanged = composer.changed(flag) or composer.changedInstance(requiredSegments) or composer.changed(canvasContext) or
                composer.changed(density) or composer.changed(onToggle)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === empty) {
                handler = GestureEventHandler(flag, requiredSegments, canvasContext, density, onToggle)
                composer.updateRememberedValue(handler)
            }
            val pointerHandler = handler as PointerInputEventHandler
            composer.end(false)
            val emptyEvent = PointerDefaults.emptyEvent
            val pointerModifier = fillSize.then(SuspendPointerInputElement(null, null, keys, pointerHandler))
            composer.startReplaceGroup(1849434622)
            var onDraw = composer.rememberedValue()
            // The draw callback has no inputs, so it is created once for this slot and reused on
            // every recomposition.
            if (onDraw === empty) {
                onDraw = ItemMapper(16)
                composer.updateRememberedValue(onDraw)
            }
            val drawSegments = onDraw as (Any?) -> Unit
            composer.end(false)
            // The canvas fills the box and carries the pointer modifier, so taps anywhere over the
            // map reach the handler.
            Canvases.canvas(pointerModifier, drawSegments, composer, 48)
        }
        return Unit
    }

    /**
     * Kind 6: a full-width row holding a 112 dp numeric field, a weighted second field that takes
     * the remaining width, and a compact remove button. All three are disabled while flag is set.
     */
    private fun fieldRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposerImpl
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            val arrangement = Arrangement.Top
            // Gaps of 10 dp and vertical centering keep both fields and the button on one line.
            val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.CenterVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierFactory.materialize(fullWidth, composer)
            val nodeFactory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(NodeSetters.setMeasurePolicy, rowPolicy, composer)
            RuntimeHelpers.set(NodeSetters.setCompositionLocalMap, localMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                StringHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeHelpers.set(NodeSetters.setModifier, materialized, composer)
            val firstWidth = modifier.width(112f.dp)
            // Only the first field gets the numeric keyboard; the second field is given null for
            // those options.
            val keyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
            val enabled = !flag
            val firstLabel = FieldLabels.firstFieldLabel
            val firstPlaceholder = FieldLabels.firstFieldPlaceholder
            ActionTextField.field(first as String, second as (Any?) -> Unit, firstWidth, enabled, false, null, firstLabel, firstPlaceholder, null, null, false, null, keyboard, null, true, 0,
                0, null, null, composer, 14156160, 12779520, 8224560)
            if (!(1.0f > 0.0)) {
                InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            val secondLabel = FieldLabels.secondFieldLabel
            ActionTextField.field(third as String, fourth as (Any?) -> Unit, weight, enabled, false, null, secondLabel, null, null, null, false, null, null, null,
                true, 0, 0, null, null, composer, 1572864, 12582912, 8257456)
            val removeLabel = FieldLabels.removeLabel
            ActionButton.compactButton(fifth as () -> Unit, null, enabled, null, removeLabel, composer, 196608, 26)
            // Closes the row node opened above.
            composer.end(true)
        }
        return Unit
    }

    /**
     * Kind 7: buttons for the TicketWorkshopTemplateDto in first. There is a workspace button plus
     * compact edit and delete buttons unless workspaceEditable is false, and a copy button in
     * every case. Each button wraps its callback and the template in a TemplateSelectAction with
     * its own number from 1 to 4.
     */
    private fun templateActions(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposerImpl
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(871121375)
            val template = first as TicketWorkshopTemplateDto
            // Only an explicit false counts as read-only. A null workspaceEditable shows the same
            // buttons as true.
            val readOnly = template.workspaceEditable == false
            val empty = androidx.compose.runtime.Composer.Empty
            if (!readOnly) {
                composer.startReplaceGroup(-1633490746)
                val onWorkspace = second as (Any?) -> Unit
                val changed = composer.changed(onWorkspace) or composer.changed(template)
                var openWorkspace = composer.rememberedValue()
                if (changed || openWorkspace === empty) {
                    openWorkspace = TemplateSelectAction(onWorkspace, template, 1)
                    composer.updateRememberedValue(openWorkspace)
                }
                composer.end(false)
                // The workspace button is disabled while flag is set, like the other three.
                ActionButton.outlinedButton(openWorkspace as () -> Unit, null, !flag, null, null, null, null, TemplateLabels.workspaceLabel, composer, 805306368, 506)
            }
            composer.end(false)
            composer.startReplaceGroup(-1633490746)
            val onCopy = third as (Any?) -> Unit
            val copyChanged = composer.changed(onCopy) or composer.changed(template)
            var copy = composer.rememberedValue()
            if (copyChanged || copy === empty) {
                copy = TemplateSelectAction(onCopy, template, 2)
                composer.updateRememberedValue(copy)
            }
            composer.end(false)
            val enabled = !flag
            ActionButton.outlinedButton(copy as () -> Unit, null, enabled, null, null, null, null, TemplateLabels.copyLabel, composer, 805306368, 506)
            // This is the readOnly condition written the other way round, so edit and delete
            // appear exactly when the workspace button does.
            if (template.workspaceEditable != false) {
                composer.startReplaceGroup(-1633490746)
                val onEdit = fourth as (Any?) -> Unit
                val editChanged = composer.changed(onEdit) or composer.changed(template)
                var edit = composer.rememberedValue()
                if (editChanged || edit === empty) {
                    edit = TemplateSelectAction(onEdit, template, 3)
                    composer.updateRememberedValue(edit)
                }
                composer.end(false)
                ActionButton.compactButton(edit as () -> Unit, null, enabled, null, TemplateLabels.editLabel, composer, 196608, 26)
                composer.startReplaceGroup(-1633490746)
                val onDelete = fifth as (Any?) -> Unit
                val deleteChanged = composer.changed(onDelete) or composer.changed(template)
                var delete = composer.rememberedValue()
                if (deleteChanged || delete === empty) {
                    delete = TemplateSelectAction(onDelete, template, 4)
                    composer.updateRememberedValue(delete)
                }
                composer.end(false)
                // Delete is also disabled for a protected test template. For example, flag false
                // with isProtectedTestTemplate true leaves the button visible but disabled.
                ActionButton.compactButton(delete as () -> Unit, null, !flag && !template.isProtectedTestTemplate, null, TemplateLabels.deleteLabel, composer, 196608, 26)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 0 to 2 and the volunteer picker are written inline, and kinds 3 to
     * 7 go to the private methods. Only kinds 4 and 5 read the first argument. flag gates controls
     * differently per kind. Kind 0 enables its generate, export and new-task actions only when
     * flag is true. Kinds 2, 3, 6, 7 and the volunteer picker disable controls when it is true.
     * Kind 1 hides its rule editor when it is true.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = Modifier
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            // Kind 0: export step for the CreationTaskDto in first, with CreationState in second,
            // CreationViewModel2 in third, the export preview in fourth and the review-checkbox
            // state in fifth. It shows the prompt and status and a block that depends on status.
            // Then it shows the export previews, collapsible instructions, the review checkbox and
            // the export and new-task buttons.
            0 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text("2. Obsah pro export", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.local) as TypographyStyles).cardTitle, composer, 6, 0, 65534)
                    val task = first as CreationTaskDto
                    Texts.text(task.prompt, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070)
                    // Both failed and any unknown status are labelled selhalo. For example, status
                    // cancelled gets that label but then reaches the empty else block below, so no
                    // failure message is shown.
                    val statusLabel = when (task.status) {
                        "accepted" -> "uloženo jako koncept"
                        "prepared" -> "připraveno"
                        "queued" -> "čeká ve frontě"
                        "rejected" -> "odmítnuto"
                        "ready" -> "čeká na kontrolu"
                        "running" -> "probíhá"
                        else -> "selhalo"
                    }
                    // The attempt suffix appears only for a positive count. With zero attempts the
                    // status line is just the prefix and the label.
                    val attempts = if (task.generationAttempts > 0) {
                        StringJoins.withCount(task.generationAttempts, " · pokusů ")
                    } else {
                        ""
                    }
                    Texts.text(StringHelpers.joinThree("Interní Codex · ", statusLabel, attempts), null, 0L, 0L, FontWeight.SemiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    val creationState = second as CreationState
                    val viewModel = third as CreationViewModel2
                    // Each status opens its own replace group with a distinct key, including an
                    // empty one for unknown statuses, so every pass opens and closes exactly one
                    // group here.
                    when (task.status) {
                        "accepted" -> {
                            composer.startReplaceGroup(1959336391)
                            val draftId = task.generatedDraftId
                            // An accepted task with no generatedDraftId shows nothing in this
                            // block.
                            if (draftId != null) {
                                composer.startReplaceGroup(-1633490746)
                                val changed = composer.changedInstance(viewModel) or composer.changed(draftId)
                                var openDraft = composer.rememberedValue()
                                if (changed || openDraft === empty) {
                                    openDraft = OpenDraftAction(viewModel, draftId, 0)
                                    composer.updateRememberedValue(openDraft)
                                }
                                composer.end(false)
                                ActionButton.outlinedButton(openDraft as () -> Unit, null, false, null, null, null, null, CreationLabels.draftLabel, composer, 805306368,
                                    510)
                            }
                            composer.end(false)
                        }
                        "failed" -> {
                            composer.startReplaceGroup(1959329693)
                            // failureCode is placed inside the parentheses of the message, and the
                            // text uses the palette's error color.
                            Texts.text(StringHelpers.joinThree("Generování selhalo (", task.failureCode,
                                "). Zadání zůstalo zachované; pro nový pokus je vytvořte jako nové zadání."),
                                null, (composer.consume(PaletteLocals.local) as ColorPalette).error, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 0, 0, 131066)
                            composer.end(false)
                        }
                        "prepared" -> {
                            composer.startReplaceGroup(608677444)
                            val capabilities = creationState.capabilities
                            // Generating needs flag plus capabilities that are present and allow
                            // content generation. Null capabilities keep the button disabled.
                            val canGenerate = flag && capabilities != null && capabilities.canGenerateContent
                            val fullWidth = modifier.fillMaxWidth(1.0f)
                            composer.startReplaceGroup(5004770)
                            val changed = composer.changedInstance(viewModel)
                            var prepare = composer.rememberedValue()
                            if (changed || prepare === empty) {
                                // CreationAction is built with the view model and a number that
                                // differs per button: 5 here, 6 for pending, 7 and 8 for the ready
                                // buttons and 9 for the secondary export. Each is cached against
                                // the view model alone.
                                prepare = CreationAction(viewModel, 5)
                                composer.updateRememberedValue(prepare)
                            }
                            composer.end(false)
                            ActionButton.filledButton(prepare as () -> Unit, fullWidth, canGenerate, null, null, null, null, null, CreationLabels.prepareLabel, composer, 805306416, 504)
                            composer.end(false)
                        }
                        "queued", "running" -> {
                            composer.startReplaceGroup(608904302)
                            // While queued or running, the button is enabled unless the creation
                            // state is busy; flag plays no part here.
                            val enabled = !creationState.busy
                            val fullWidth = modifier.fillMaxWidth(1.0f)
                            composer.startReplaceGroup(5004770)
                            val changed = composer.changedInstance(viewModel)
                            var pending = composer.rememberedValue()
                            if (changed || pending === empty) {
                                pending = CreationAction(viewModel, 6)
                                composer.updateRememberedValue(pending)
                            }
                            composer.end(false)
                            ActionButton.outlinedButton(pending as () -> Unit, fullWidth, enabled, null, null, null, null, CreationLabels.pendingLabel, composer, 805306416, 504)
                            composer.end(false)
                        }
                        "rejected" -> {
                            composer.startReplaceGroup(1959340662)
                            Texts.text("AI návrh byl odmítnut. Zadání lze stále exportovat nebo použít jako základ nového.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 131070)
                            composer.end(false)
                        }
                        "ready" -> {
                            composer.startReplaceGroup(609092131)
                            composer.startReplaceGroup(1959311570)
                            // Each generation issue is listed as path and message in the error
                            // color, before the proposal JSON.
                            for (issue in task.generationIssues) {
                                Texts.text(StringHelpers.joinLabelValue(issue.path, ": ", issue.message), null,
                                    (composer.consume(PaletteLocals.local) as ColorPalette).error, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                            }
                            composer.end(false)
                            FormWidgets.jsonBlock(48, task.proposal, "výsledný JSON ke kontrole", composer)
                            val capabilities = creationState.capabilities
                            val canGenerate = flag && capabilities != null && capabilities.canGenerateContent
                            val fullWidth = modifier.fillMaxWidth(1.0f)
                            composer.startReplaceGroup(5004770)
                            val changed = composer.changedInstance(viewModel)
                            var primary = composer.rememberedValue()
                            if (changed || primary === empty) {
                                primary = CreationAction(viewModel, 7)
                                composer.updateRememberedValue(primary)
                            }
                            composer.end(false)
                            // The primary ready action uses the same canGenerate rule as the
                            // prepared block. The secondary one just below depends on flag alone.
                            ActionButton.filledButton(primary as () -> Unit, fullWidth, canGenerate, null, null, null, null, null, CreationLabels.readyPrimaryLabel, composer, 805306416, 504)
                            val secondWidth = modifier.fillMaxWidth(1.0f)
                            composer.startReplaceGroup(5004770)
                            val secondaryChanged = composer.changedInstance(viewModel)
                            var secondary = composer.rememberedValue()
                            if (secondaryChanged || secondary === empty) {
                                secondary = CreationAction(viewModel, 8)
                                composer.updateRememberedValue(secondary)
                            }
                            composer.end(false)
                            val secondaryLabel = CreationLabels.readySecondaryLabel
                            ActionButton.outlinedButton(secondary as () -> Unit, secondWidth, flag, null, null, null, null, secondaryLabel, composer, 805306416, 504)
                            composer.end(false)
                        }
                        else -> {
                            composer.startReplaceGroup(610114790)
                            composer.end(false)
                        }
                    }
                    Texts.text("ZIP bude obsahovat zadání, pouze vybrané číselníky, úplné schéma, mapování polí, příklad a český návod. Údaje nikam neposíláme automaticky.",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    // The preview blocks, the instructions toggle, the checkbox and the export
                    // buttons appear for every status.
                    val preview = fourth as CreationExportPreviewDto
                    FormWidgets.jsonBlock(48, preview.content,
                        "přesný obsah zadání a vybraných podkladů", composer)
                    FormWidgets.jsonBlock(48, preview.documents, "všechny dokumenty v balíčku", composer)
                    val taskId = task.id
                    composer.startReplaceGroup(5004770)
                    val idChanged = composer.changed(taskId)
                    var instructionsState = composer.rememberedValue()
                    // The expanded state is keyed on the task id, so switching to another task
                    // resets the instructions to hidden.
                    if (idChanged || instructionsState === empty) {
                        instructionsState = RuntimeHelpers.mutableStateOf(false)
                        composer.updateRememberedValue(instructionsState)
                    }
                    val showInstructions = instructionsState as MutableState<*>
                    val stateChanged = ComposeOutlines.endAndChanged(composer, false, 5004770, showInstructions)
                    var toggleInstructions = composer.rememberedValue()
                    if (stateChanged || toggleInstructions === empty) {
                        toggleInstructions = ToggleAction(27, showInstructions)
                        composer.updateRememberedValue(toggleInstructions)
                    }
                    composer.end(false)
                    ActionButton.plainButton(toggleInstructions as () -> Unit, null, false, null, null, null,
                        ComposableLambdas.remember(1470045561, ToggleLabel(6, showInstructions), composer), composer,
                        805306368, 510)
                    composer.startReplaceGroup(1959359456)
                    // The instructions text is emitted only while the toggle state is true.
                    if (showInstructions.value as Boolean) {
                        Texts.text(preview.instructions, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070)
                    }
                    composer.end(false)
                    val reviewed = fifth as MutableState<*>
                    // The checkbox shows the value read on this pass, and the setter writes back
                    // into the same state object held in fifth.
                    val reviewedValue = reviewed.value as Boolean
                    composer.startReplaceGroup(5004770)
                    val reviewedChanged = composer.changed(reviewed)
                    var setReviewed = composer.rememberedValue()
                    if (reviewedChanged || setReviewed === empty) {
                        // The checkbox hands a Boolean: StateSetter's Boolean index (its index 1 takes a String).
                        setReviewed = StateSetter(11, reviewed)
                        composer.updateRememberedValue(setReviewed)
                    }
                    val onReviewedChange = setReviewed as (Any?) -> Unit
                    composer.end(false)
                    FormWidgets.checkboxRow(6, onReviewedChange, "Zkontroloval/a jsem obsah, který bude předán externí AI.", composer,
                        reviewedValue, flag)
                    // Export needs both flag and a ticked review box. For example, flag true with
                    // reviewed false keeps the button disabled.
                    val canExport = flag && (reviewed.value as Boolean)
                    val exportWidth = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(-1633490746)
                    val exportChanged = composer.changedInstance(viewModel) or composer.changed(reviewed)
                    var export = composer.rememberedValue()
                    if (exportChanged || export === empty) {
                        // The export action also holds the reviewed state and is rebuilt if a
                        // different state object is passed.
                        export = ConfirmedAction(viewModel, reviewed, 3)
                        composer.updateRememberedValue(export)
                    }
                    composer.end(false)
                    ActionButton.filledButton(export as () -> Unit, exportWidth, canExport, null, null, null, null, null, CreationLabels.exportLabel, composer, 805306416, 504)
                    composer.startReplaceGroup(5004770)
                    val secondaryExportChanged = composer.changedInstance(viewModel)
                    var secondaryExport = composer.rememberedValue()
                    if (secondaryExportChanged || secondaryExport === empty) {
                        secondaryExport = CreationAction(viewModel, 9)
                        composer.updateRememberedValue(secondaryExport)
                    }
                    composer.end(false)
                    val secondaryExportLabel = CreationLabels.secondaryExportLabel
                    // The secondary export depends only on flag, not on the review box.
                    ActionButton.outlinedButton(secondaryExport as () -> Unit, null, flag, null, null, null, null, secondaryExportLabel, composer, 805306368, 506)
                    val newTaskWidth = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(-1633490746)
                    val newTaskChanged = composer.changedInstance(viewModel) or composer.changedInstance(task)
                    var newTask = composer.rememberedValue()
                    if (newTaskChanged || newTask === empty) {
                        // The new-task action is bound to both the view model and this task, and
                        // is rebuilt when either instance changes.
                        newTask = BoundAction(8, viewModel, task)
                        composer.updateRememberedValue(newTask)
                    }
                    composer.end(false)
                    val newTaskLabel = CreationLabels.newTaskLabel
                    ActionButton.filledButton(newTask as () -> Unit, newTaskWidth, flag, null, null, null, null, null, newTaskLabel, composer, 805306416, 504)
                }
                return Unit
            }
            // Kind 1: settings for one direction in the WorkspaceEditor held in first. It shows an
            // offered switch and, unless flag is set, a rule dropdown with a rule or method
            // editor. Last comes a mileage section when adjacent rules lack confirmed distances.
            // second is the direction id, third the direction's rule object, fourth the rules
            // object and fifth the method name.
            1 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val workspace = first as WorkspaceEditor
                    val excluded = FormWidgets.stringList(workspace.currentSettings(), "excluded_direction_ids")
                    val directionId = second as String
                    // The direction counts as offered unless its id is in excluded_direction_ids.
                    // For example, excluded [a, b] with id c gives true.
                    val offered = !excluded.contains(directionId)
                    val enabled = !workspace.isSaving()
                    composer.startReplaceGroup(-1633490746)
                    val changed = composer.changedInstance(workspace) or composer.changed(directionId)
                    var setOffered = composer.rememberedValue()
                    if (changed || setOffered === empty) {
                        // DirectionRuleSetter with 12 backs the switch and with 13 the rule
                        // dropdown. Both bind the workspace and the direction id and are rebuilt
                        // when either changes.
                        setOffered = DirectionRuleSetter(workspace, directionId, 12)
                        composer.updateRememberedValue(setOffered)
                    }
                    val onOfferedChange = setOffered as (Any?) -> Unit
                    composer.end(false)
                    // The switch is disabled while the workspace is saving.
                    SettingRows.switchRow("Nabízet tuto cestu", offered, enabled, null, onOfferedChange, composer, 6, 8)
                    composer.startReplaceGroup(-1365428500)
                    val rules = fourth as JsonObject
                    if (!flag) {
                        val directionRules = third as JsonObject
                        val prefill = FormWidgets.stringValue(directionRules, "prefill", "")
                        // The options start with an empty value paired with the shared-fare label,
                        // followed by ServiceEditor.fareOptions. prefill picks the current entry
                        // and is empty when the key is missing.
                        val options = ComposeOutlines.pairList("",
                            "Použít společný základ jízdného") + ServiceEditor.fareOptions
                        val ruleEnabled = !workspace.isSaving()
                        composer.startReplaceGroup(-1633490746)
                        val ruleChanged = composer.changedInstance(workspace) or composer.changed(directionId)
                        var setRule = composer.rememberedValue()
                        if (ruleChanged || setRule === empty) {
                            setRule = DirectionRuleSetter(workspace, directionId, 13)
                            composer.updateRememberedValue(setRule)
                        }
                        val onRuleChange = setRule as (Any?) -> Unit
                        composer.end(false)
                        AiSettingsScreens.OptionDropdown(6, onRuleChange, "Pravidlo pro tuto cestu", prefill, options as List<Pair<String, String>>, composer, ruleEnabled)
                        // A non-empty direction rule object shows the rule editor at
                        // rules/direction_rules/<id>. Otherwise the method editor appears only for
                        // adjacent or matrix, and any other method leaves an empty group.
                        if (directionRules.content.size > 0) {
                            composer.startReplaceGroup(-1365415067)
                            ServiceEditor.ruleEditor(workspace, listOf("rules", "direction_rules", directionId),
                                FormWidgets.stringValue(directionRules, "prefill", ""), rules, composer, 0, 0)
                            composer.end(false)
                        } else {
                            val methods = listOf("adjacent", "matrix")
                            val method = fifth as String
                            if (methods.contains(method)) {
                                composer.startReplaceGroup(-1365409577)
                                ServiceEditor.methodEditor(workspace, listOf("rules"), method, rules, composer, 48)
                            } else {
                                composer.startReplaceGroup(622036618)
                            }
                            composer.end(false)
                        }
                    }
                    composer.end(false)
                    // The adjacent check sits outside the flag condition, so it runs whether or
                    // not flag is set.
                    val adjacent = FormWidgets.objectList(rules, "adjacent")
                    if (!adjacent.isEmpty()) {
                        // Items with a confirmed distance are skipped. The first item with no
                        // distance, a null distance or a source other than "confirmed" shows the
                        // section and stops the loop, so the section appears at most once.
                        for (item in adjacent as List<JsonObject>) {
                            // For example, with items [{distance_m 1200, source confirmed},
                            // {distance_m 900, source estimated}], the first is skipped and the
                            // second shows the section.
                            val distance = item.get("distance_m")
                            if (distance != null && distance !is JsonNull &&
                                FormWidgets.stringValue(item, "source", "") == "confirmed"
                            ) {
                                continue
                            }
                            // The second argument is whether the workspace state's confirmations
                            // object already has an entry for this direction id. The body is
                            // MileageContent bound to the rules, the adjacent list, the id and the
                            // workspace.
                            SettingRows.expandableSection("Doplnit nebo doložit chybějící kilometráž",
                                FormWidgets.objectValue(workspace.currentState(), "confirmations").content.containsKey(directionId), null, null, null,
                                ComposableLambdas.remember(577438745, MileageContent(rules, adjacent, directionId, workspace, 11), composer), composer, 196614, 28)
                            // Returning from invoke here ends the loop. The flag group was already
                            // closed above, so no group is left open.
                            return Unit
                        }
                    }
                }
                return Unit
            }
            // Kind 2: a card for the FundraisingBankProfileDto in third. It shows a highlight
            // note, organization, account and owner, a transparent-account button, verification
            // and direct-support status lines and an action row. first and second feed the
            // highlight check, fourth opens the account and fifth receives profile actions.
            2 -> {
                val composer = p2 as ComposerImpl
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = modifier.padding(16f.dp)
                    val arrangement = Arrangement.Top
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.spacedBy(7.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierFactory.materialize(padded, composer)
                    val nodeFactory = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.set(setMeasurePolicy, columnPolicy, composer)
                    val setCompositionLocalMap = NodeSetters.setCompositionLocalMap
                    RuntimeHelpers.set(setCompositionLocalMap, localMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        StringHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.set(setModifier, materialized, composer)
                    composer.startReplaceGroup(-1266104652)
                    val profile = third as FundraisingBankProfileDto
                    // The highlight note uses the fundraising_bank_profile type with the profile
                    // id; when isHighlighted is false the group stays empty.
                    if (AttachmentUtils.isHighlighted(first as String, second as String, "fundraising_bank_profile", arrayOf(profile.id))) {
                        Texts.text("Otevřeno z upozornění", null, AttachmentUtils.highlightColor, 0L, FontWeight.SemiBold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
                    }
                    composer.end(false)
                    Texts.text(profile.organizationName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, (composer.consume(TypographyLocals.local) as TypographyStyles).cardTitle, composer, 0, 0, 65534)
                    Texts.text(profile.displayAccount, null, AttachmentUtils.mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 384, 0, 131066)
                    Texts.text(profile.accountOwner, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                    // The account button is enabled only when flag is clear and the profile has a
                    // non-blank transparent-account URL.
                    val canOpenAccount = !flag && !profile.transparentAccountUrl.isBlank()
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(-1633490746)
                    val onOpenAccount = fourth as (Any?) -> Unit
                    val openChanged = composer.changed(onOpenAccount) or composer.changedInstance(profile)
                    var openAccount = composer.rememberedValue()
                    if (openChanged || openAccount === empty) {
                        openAccount = ClickHandler(15, onOpenAccount, profile)
                        composer.updateRememberedValue(openAccount)
                    }
                    composer.end(false)
                    ActionButton.outlinedButton(openAccount as () -> Unit, fullWidth, canOpenAccount, null, null, null, null, ServicesSection.transparentAccountLabel, composer, 805306416, 504)
                    Texts.text(if (profile.isVerified) "Ověřený účet" else "Čeká na ověření",
                        null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    Texts.text(if (profile.directSupportActive) "Přímé příspěvky zapnuté" else "Přímé příspěvky vypnuté",
                        null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    val allowedActions = profile.allowedActions ?: emptyList()
                    composer.startReplaceGroup(-1266063672)
                    // The row node reuses the column's factory and setters. It is emitted only
                    // when allowedActions, with null read as empty, is non-empty.
                    if (!allowedActions.isEmpty()) {
                        val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowMaterialized = ModifierFactory.materialize(modifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeHelpers.set(setMeasurePolicy, rowPolicy, composer)
                        RuntimeHelpers.set(setCompositionLocalMap, rowLocalMap, composer)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            StringHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        RuntimeHelpers.set(setModifier, rowMaterialized, composer)
                        val rowScope = RowScopes.instance
                        // At most one verification button appears, and unverify wins when both
                        // unverify and verify are allowed. The direct-support pair below works the
                        // same way, with deactivate winning over activate.
                        val canUnverify = allowedActions.contains("unverify")
                        val onProfileAction = fifth as (Any?, Any?) -> Unit
                        if (canUnverify) {
                            composer.startReplaceGroup(1732458412)
                            composer.startReplaceGroup(-1633490746)
                            val changed = composer.changed(onProfileAction) or composer.changedInstance(profile)
                            var unverify = composer.rememberedValue()
                            if (changed || unverify === empty) {
                                // BankProfileAction numbers are 0 for unverify, 1 for verify, 2
                                // for deactivate and 3 for activate. Each is cached against the
                                // callback and the profile instance.
                                unverify = BankProfileAction(onProfileAction, profile, 0)
                                composer.updateRememberedValue(unverify)
                            }
                            composer.end(false)
                            ActionButton.outlinedButton(unverify as () -> Unit, rowScope.weight(modifier, 1.0f), false, null, null, null, null, ServicesSection.unverifyLabel, composer, 805306368, 508)
                            composer.end(false)
                        } else if (allowedActions.contains("verify")) {
                            composer.startReplaceGroup(1732783478)
                            composer.startReplaceGroup(-1633490746)
                            val changed = composer.changed(onProfileAction) or composer.changedInstance(profile)
                            var verify = composer.rememberedValue()
                            if (changed || verify === empty) {
                                verify = BankProfileAction(onProfileAction, profile, 1)
                                composer.updateRememberedValue(verify)
                            }
                            composer.end(false)
                            ActionButton.outlinedButton(verify as () -> Unit, rowScope.weight(modifier, 1.0f), false, null, null, null, null, ServicesSection.verifyLabel, composer, 805306368, 508)
                            composer.end(false)
                        } else {
                            // An empty group keeps each pair of branches at exactly one group per
                            // pass.
                            composer.startReplaceGroup(1733055441)
                            composer.end(false)
                        }
                        // For example, [verify, activate_direct_support] gives verify and
                        // activate, while [unverify, verify, deactivate_direct_support] gives
                        // unverify and deactivate.
                        if (allowedActions.contains("deactivate_direct_support")) {
                            composer.startReplaceGroup(1733141280)
                            composer.startReplaceGroup(-1633490746)
                            val changed = composer.changed(onProfileAction) or composer.changedInstance(profile)
                            var deactivate = composer.rememberedValue()
                            if (changed || deactivate === empty) {
                                deactivate = BankProfileAction(onProfileAction, profile, 2)
                                composer.updateRememberedValue(deactivate)
                            }
                            composer.end(false)
                            ActionButton.filledButton(deactivate as () -> Unit, rowScope.weight(modifier, 1.0f), false, null, null, null, null, null, ServicesSection.deactivateLabel, composer,
                                805306368, 508)
                            composer.end(false)
                        } else if (allowedActions.contains("activate_direct_support")) {
                            composer.startReplaceGroup(1733495362)
                            composer.startReplaceGroup(-1633490746)
                            val changed = composer.changed(onProfileAction) or composer.changedInstance(profile)
                            var activate = composer.rememberedValue()
                            if (changed || activate === empty) {
                                activate = BankProfileAction(onProfileAction, profile, 3)
                                composer.updateRememberedValue(activate)
                            }
                            composer.end(false)
                            ActionButton.filledButton(activate as () -> Unit, rowScope.weight(modifier, 1.0f), false, null, null, null, null, null, ServicesSection.activateLabel, composer,
                                805306368, 508)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1733786545)
                            composer.end(false)
                        }
                        // Closes the action row node.
                        composer.end(true)
                    }
                    composer.end(false)
                    // Closes the card column.
                    composer.end(true)
                }
                return Unit
            }
            // Kinds 3 to 7 delegate with the same three arguments and return Unit, like the inline
            // branches.
            3 -> return fundraisingReportCard(p1, p2, p3)
            4 -> return returnModeContent(p1, p2, p3)
            5 -> return requiredSegmentsPicker(p1, p2, p3)
            6 -> return fieldRow(p1, p2, p3)
            7 -> return templateActions(p1, p2, p3)
            else -> {
                // Any other kind: a volunteer section with a title, a full-width box holding the
                // organization menu button and its dropdown, and a submit button. first is the
                // chosen organization or null, second the submit callback, third the
                // organizations, fourth the selection callback and fifth the menu's expanded
                // state.
                val composer = p2 as ComposerImpl
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacers.spacer(modifier.height(4f.dp), composer)
                    Texts.text("Správa dobrovolníků", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, (composer.consume(TypographyLocals.local) as TypographyStyles).sectionTitle, composer, 6, 0, 65534)
                    val menuAnchor = modifier.fillMaxWidth(1.0f).padding(top = 10f.dp)
                    // The box places the menu button and the dropdown together in one full-width
                    // container, 10 dp below the title.
                    val boxPolicy = BoxMeasure.boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierFactory.materialize(menuAnchor, composer)
                    val nodeFactory = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(NodeSetters.setMeasurePolicy, boxPolicy, composer)
                    RuntimeHelpers.set(NodeSetters.setCompositionLocalMap, localMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        StringHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Sets the node modifier, opens the remember group and reads its slot.
                    var openMenu = ComposeOutlines.setModifierAndRemember(composer, materialized, NodeSetters.setModifier, composer, 5004770)
                    val menuExpanded = fifth as MutableState<*>
                    // The open and dismiss toggles have no change keys and are created once per
                    // slot, so they keep the first menuExpanded they received. The caller needs to
                    // pass the same state object on every pass.
                    if (openMenu === empty) {
                        openMenu = MenuToggle(18, menuExpanded)
                        composer.updateRememberedValue(openMenu)
                    }
                    val onOpenMenu = openMenu as () -> Unit
                    composer.end(false)
                    val organization = first as VolunteerOrganizationDto?
                    ActionButton.outlinedButton(onOpenMenu, modifier.fillMaxWidth(1.0f), false, null, null, null, null,
                        ComposableLambdas.remember(1914101020, OrganizationLabel(13, organization), composer), composer,
                        805306422, 508)
                    // The dropdown follows the state's current value. Its items get the list, the
                    // selection callback and the same state.
                    val expanded = menuExpanded.value as Boolean
                    composer.startReplaceGroup(5004770)
                    var dismissMenu = composer.rememberedValue()
                    if (dismissMenu === empty) {
                        dismissMenu = MenuToggle(19, menuExpanded)
                        composer.updateRememberedValue(dismissMenu)
                    }
                    val onDismissMenu = dismissMenu as () -> Unit
                    composer.end(false)
                    ActionIcon.dropdown(expanded, onDismissMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        ComposableLambdas.remember(-1744335921, OrganizationMenuItems(third as List<*>, fourth as (Any?) -> Unit, menuExpanded, 18), composer), composer, 48, 2044)
                    // Closes the box; the submit button follows outside it.
                    composer.end(true)
                    // Submit requires a chosen organization and flag clear. For example, with no
                    // organization the button stays disabled even when flag is false.
                    val canSubmit = organization != null && !flag
                    val submitModifier = modifier.fillMaxWidth(1.0f).padding(top = 8f.dp)
                    val submitLabel = ButtonLabels.volunteerSubmit
                    ActionButton.filledButton(second as () -> Unit, submitModifier, canSubmit, null, null, null, null, null, submitLabel, composer, 805306416, 504)
                }
                return Unit
            }
        }
    }
}
