/*
 * Supplies the bodies of many small composable pieces through one Function2, and the index picks
 * which piece is built: action buttons with cached click handlers, text labels computed from the
 * shared state, and two columns holding either a text field or scan-outcome details. Each call
 * casts p1 to the Composer and p2 to a Number, and that number together with comp.skipping decides
 * whether the body is skipped. Every branch reads the single stateHolder, and the type its value
 * must have depends on the index, so a holder of the wrong type fails with ClassCastException.
 * Each startReplaceGroup and startReusableNode is closed by a matching end call in reverse order,
 * which keeps the composer's groups balanced.
 */
package app.ui2

import app.ui.actions2.TokenSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import ui.ModifierFactory
import app.util.SlotUtils
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.SystemErrorDetailDto
import androidx.compose.ui.graphics.Color
import layout.ColumnPolicies as LayoutFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import material.ButtonsKt
import material.MaterialTextField
import material.TextKt
import node.ComposeUiNodeCompanion
import runtime.Composer
import runtime.MutableState
import runtime.NodeUpdater
import androidx.compose.ui.text.font.FontWeight

// One composable body per index, all reading the same captured state.
class RewardEditorLambda(
    val index: Int,
    val stateHolder: MutableState<*>
) : Function2<Any?, Any?, Unit> {

    /**
     * The index is fixed when the object is built, so one instance always renders the same branch.
     * p1 must be a Composer and p2 a Number, or a cast throws before anything is emitted. Every
     * branch, including a skipped one, returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        // This is the sentinel that rememberedValue returns for a slot that was never written.
        // Comparing against it by identity separates the first composition from a cached value.
        val empty = androidx.compose.runtime.Composer.Empty
        // Indices 0 to 21 each have their own branch, and any other value, including a negative
        // one, falls through to else.
        when (index) {
            0 -> {
                val comp = p1 as Composer
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // The remember step gets its own replace group, closed with end(false) before
                    // the button is emitted. This keeps the cached click action in a stable slot
                    // apart from the button's own slots.
                    comp.startReplaceGroup(5004770)
                    // This records whether the holder instance differs from the one seen in the
                    // previous composition. If it does, the click action is rebuilt so that it
                    // captures the current holder.
                    val p2Changed = comp.changed(stateHolder)
                    var obj = comp.rememberedValue()
                    if (p2Changed || obj === empty) {
                        // The action is built only when the holder changed or the slot is empty,
                        // then stored so that later recompositions reuse the same Function0
                        // instance.
                        obj = StateClickAction(27, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    // Emits the button with the cached handler and StudioFieldKeys.buttonContent
                    // as its content.
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, StudioFieldKeys.buttonContent, comp, 805306368, 510)
                }
                return Unit
            }
            1 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // The value must be a non-null Boolean, because the cast throws on null. True
                    // selects the first title and false selects the second.
                    val title = if (stateHolder.value as Boolean) "Zrušit naplánované odeslání?" else "Změnit plán připomenutí"
                    TextKt.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                }
                return Unit
            }
            2 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // This is a non-null String cast, so a null value throws here instead of being
                    // counted as zero.
                    val comment = stateHolder.value as String
                    val trimmed = comment.trim()
                    // Counts Unicode code points rather than UTF-16 units, and ignores leading and
                    // trailing whitespace. For example, "  a😀 " trims to "a😀", whose length is 3
                    // but whose count is 2, so the label starts "2/5000".
                    val trimmedLength = trimmed.codePointCount(0, trimmed.length)
                    // The 5000 appears only in the displayed text; nothing in this branch limits
                    // the length of the comment.
                    val titleText = "$trimmedLength/5000 znaků · cestujícímu se neposílá"
                    TextKt.Text(titleText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                }
                return Unit
            }
            3 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // A null reservation, or one whose title is null, falls back to the fixed
                    // label.
                    val reservation = stateHolder.value as ReservationEventSummaryDto?
                    val title = reservation?.title ?: "Rezervace"
                    TextKt.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, comp, 0, 3120, 120830)
                }
                return Unit
            }
            4 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // The fixed label is used when the detail, its route or the route name is
                    // null.
                    val detail = stateHolder.value as ManagedRouteDetailDto?
                    val displayTitle = detail?.route?.name ?: "Železniční trasy"
                    TextKt.Text(displayTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, comp, 0, 3120, 120830)
                }
                return Unit
            }
            5 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // A bare Modifier is materialized below, so the column adds no size, padding
                    // or other modifiers of its own.
                    val modifier = Modifier
                    // Children are stacked from the start edge with 10 dp between neighbours.
                    val columnMeasurePolicy = LayoutFactory.columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, comp, 6)
                    // The key hash and the composition locals are read before the node is started
                    // and are pushed into the node once it exists.
                    val compositeKeyHash = comp.compositeKeyHash
                    val currentCompositionLocalMap = comp.currentCompositionLocalMap
                    val modifierComposed = ModifierFactory.materialize(modifier, comp)
                    val factory = ComposeUiNodeCompanion.Constructor
                    // Emit the column's layout node.
                    comp.startReusableNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node at this position is reused.
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    // The measure policy, composition locals and modifier are set on every pass,
                    // while the key hash is handled conditionally below.
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, columnMeasurePolicy, comp)
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, currentCompositionLocalMap, comp)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The hash is handed to the SlotUtils helper only on insertion or when it
                    // differs from the current slot value. Unchanged recompositions skip that
                    // call.
                    if (comp.inserting || comp.rememberedValue() != compositeKeyHash) {
                        SlotUtils.StringHelpers.concatIntString(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, modifierComposed, comp)
                    // A fixed explanatory text is the column's first child and sits above the text
                    // field.
                    TextKt.Text("Vrátí se pouze jedno použití právě zvoleného úseku nebo služby. Původní kontrola zůstane v historii.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 6, 0, 131070)
                    // This cast allows null, so a null text is passed to TextField as it is.
                    val changedText = stateHolder.value as String?
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    // Only an empty slot triggers construction, and stateHolder is not checked for
                    // changes. The handler built in the first composition therefore stays in use
                    // across later recompositions.
                    if (obj === empty) {
                        obj = TextChangeHandler(5, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onValueChange = obj as Function1<*, *>
                    comp.end(false)
                    // The field shows the holder's string, routes edits through the cached
                    // handler, and takes StudioFieldKeys.studioKey62 as one of its slot arguments.
                    MaterialTextField.TextField(
                        changedText,
                        onValueChange,
                        null,
                        false,
                        false,
                        null,
                        StudioFieldKeys.studioKey62,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        2,
                        null,
                        null,
                        comp,
                        1572912,
                        805306368,
                        7864252
                    )
                    // Closes the node opened by startReusableNode. It has to come after every
                    // child so that the text and the field are placed inside the column.
                    comp.end(true)
                }
                return Unit
            }
            6 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Same column setup as index 5, but with 8 dp spacing.
                    val columnMeasurePolicy = LayoutFactory.columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, comp, 6)
                    val compositeKeyHash = comp.compositeKeyHash
                    val currentCompositionLocalMap = comp.currentCompositionLocalMap
                    val modifierComposed = ModifierFactory.materialize(modifier, comp)
                    val factory = ComposeUiNodeCompanion.Constructor
                    // Emit the column's layout node.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetMeasurePolicy, columnMeasurePolicy, comp)
                    NodeUpdater.set(ComposeUiNodeCompanion.SetResolvedCompositionLocals, currentCompositionLocalMap, comp)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (comp.inserting || comp.rememberedValue() != compositeKeyHash) {
                        SlotUtils.StringHelpers.concatIntString(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(ComposeUiNodeCompanion.SetModifier, modifierComposed, comp)
                    // The hint depends only on whether validationTargetId is null. A null outcome
                    // also gives null here, so it shows the first sentence.
                    val outcomeState = stateHolder.value as ScanOutcome?
                    val hintText = if (outcomeState?.validationTargetId == null) {
                        "Po potvrzení bude běžná jízdenka označena jako použitá."
                    } else {
                        "Po potvrzení se odečte pouze zvolený úsek nebo služba."
                    }
                    TextKt.Text(hintText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                    // Each optional line below re-reads stateHolder.value and sits in its own
                    // replace group. The group is opened whether or not its Text is emitted, so
                    // the siblings that follow keep stable positions.
                    val labelState = stateHolder.value as ScanOutcome?
                    val validationLabel = if (labelState != null) labelState.validationTargetLabel else null
                    comp.startReplaceGroup(888915350)
                    if (validationLabel != null) {
                        // Medium weight marks the validation target, and its label is appended to
                        // a fixed prefix. Nothing is shown when the outcome or the label is null.
                        TextKt.Text("Čerpá se: " + validationLabel, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 196608, 0, 131038)
                    }
                    comp.end(false)
                    val ticketLabelState = stateHolder.value as ScanOutcome?
                    val ticketLabel = if (ticketLabelState != null) ticketLabelState.ticketType else null
                    comp.startReplaceGroup(888919964)
                    if (ticketLabel != null) {
                        // The ticket type is shown in bold only when it is present.
                        TextKt.Text(ticketLabel, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 196608, 0, 131038)
                    }
                    comp.end(false)
                    val codeLabelState = stateHolder.value as ScanOutcome?
                    val codeLabel = if (codeLabelState != null) codeLabelState.code else null
                    comp.startReplaceGroup(888922572)
                    if (codeLabel != null) {
                        // The code is drawn in Palette.codeText, and the line is left out when the
                        // outcome or the code is null.
                        TextKt.Text(codeLabel, null, Palette.codeText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 384, 0, 131066)
                    }
                    // The run block first closes the group opened for the code line, then opens
                    // the offline group, and only then yields the value. Reordering these calls
                    // would leave the groups unbalanced.
                    val offlineState = run { comp.end(false); comp.startReplaceGroup(888924440); stateHolder.value } as ScanOutcome?
                    if (offlineState != null && offlineState.offline) {
                        // The colour is given as a packed Long, wrapped in Color and converted
                        // back through its value for the colour argument.
                        TextKt.Text("Telefon je offline. Štípnutí se bezpečně uloží a odešle při připojení.", null, Color(4294955642L).value.toLong(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 390, 0, 131066)
                    }
                    // Closes the offline group first, and end(true) then closes the column node,
                    // in reverse order of opening.
                    comp.end(false)
                    comp.end(true)
                }
                return Unit
            }
            7 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // No changed check is made here, so the StateSetAction stored on first
                    // composition keeps its original holder.
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        obj = StateSetAction(26, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    // Emits the button with FieldSpecTableB.buttonContent as its content.
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, FieldSpecTableB.buttonContent, comp, 805306374, 510)
                }
                return Unit
            }
            8 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // A null value, or any string other than "ratio", selects the second label.
                    val percentText = if (stateHolder.value as String? == "ratio") "Podíl první cesty (%)" else "Sleva návratu (%)"
                    TextKt.Text(percentText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                }
                return Unit
            }
            9 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    // As in index 0, a different holder instance causes the click action to be
                    // rebuilt.
                    val p2Changed = comp.changed(stateHolder)
                    var obj = comp.rememberedValue()
                    if (p2Changed || obj === empty) {
                        obj = StateClickAction(6, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    // Emits the button with SecondaryPropertyTable.secondaryKey22 as its content.
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, SecondaryPropertyTable.secondaryKey22, comp, 805306368, 510)
                }
                return Unit
            }
            10 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // Cached on first composition only. Index 13 uses the same button content
                        // but with a different action argument.
                        obj = StateClickAction(8, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, ComposableLambdaHolderC.buttonContent, comp, 805306374, 510)
                }
                return Unit
            }
            11 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    // A change of holder instance forces a new StateClickAction to be built before
                    // the button is emitted.
                    val p2Changed = comp.changed(stateHolder)
                    var obj = comp.rememberedValue()
                    if (p2Changed || obj === empty) {
                        obj = StateClickAction(18, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    // Emits the button with ComposableSingletonsExtra.lambda9 as its content.
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, ComposableSingletonsExtra.lambda9, comp, 805306368, 510)
                }
                return Unit
            }
            12 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // The value must be a SystemErrorDetailDto or null. When the detail or its
                    // reference is null, the fixed label is shown.
                    val errorDetail = stateHolder.value as SystemErrorDetailDto?
                    val reference = errorDetail?.reference ?: "Chyby systému"
                    TextKt.Text(reference, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                }
                return Unit
            }
            13 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // Same button content as index 10, but with a different first argument to
                        // StateClickAction.
                        obj = StateClickAction(20, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, ComposableLambdaHolderC.buttonContent, comp, 805306374, 510)
                }
                return Unit
            }
            14 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // Builds the same action arguments as index 0, but without the changed
                        // check and with SettingKeysPrimary.buttonContent as the content.
                        obj = StateClickAction(27, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, SettingKeysPrimary.buttonContent, comp, 805306374, 510)
                }
                return Unit
            }
            15 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // Pairs with index 14: same remember pattern, with
                        // SettingKeysPrimary.secondaryButtonContent as the content.
                        obj = StateClickAction(28, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, SettingKeysPrimary.secondaryButtonContent, comp, 805306374, 510)
                }
                return Unit
            }
            16 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // A StateResetAction2 is cached once and used as the handler for the
                        // GalleryFields.galleryFieldAL button.
                        obj = StateResetAction2(4, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, GalleryFields.galleryFieldAL, comp, 805306374, 510)
                }
                return Unit
            }
            17 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    // Same remember pattern as the field in index 5. Here the field stands alone
                    // without a surrounding column and takes GalleryFields.galleryFieldAN.
                    val changedText = stateHolder.value as String?
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        obj = TextChangeHandler(18, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onValueChange = obj as Function1<*, *>
                    comp.end(false)
                    MaterialTextField.TextField(
                        changedText,
                        onValueChange,
                        null,
                        false,
                        false,
                        null,
                        GalleryFields.galleryFieldAN,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        comp,
                        1572912,
                        0,
                        8388540
                    )
                }
                return Unit
            }
            18 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // A StateResetAction2 is cached on first composition only, for the
                        // CatalogFieldKeys.catalogKey17 button.
                        obj = StateResetAction2(17, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, CatalogFieldKeys.catalogKey17, comp, 805306374, 510)
                }
                return Unit
            }
            19 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    // This is the one StateResetAction2 branch that checks the holder, so a new
                    // holder instance replaces the cached action.
                    val p2Changed = comp.changed(stateHolder)
                    var obj = comp.rememberedValue()
                    if (p2Changed || obj === empty) {
                        obj = StateResetAction2(19, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, CardTokens.buttonContent, comp, 805306368, 510)
                }
                return Unit
            }
            20 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // Index 20 and index 21 both use ResetStateAction and differ only in its
                        // first argument and in the SettingItemTable content.
                        obj = ResetStateAction(3, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, SettingItemTable.setting30, comp, 805306374, 510)
                }
                return Unit
            }
            21 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // The same pattern as index 20, with SettingItemTable.setting34 as the
                        // content.
                        obj = ResetStateAction(4, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.ActionButton(onClick, null, false, null, null, null, SettingItemTable.setting34, comp, 805306374, 510)
                }
                return Unit
            }
            else -> {
                // Reached for every index outside 0 to 21. It is the only branch that emits
                // FilledActionButton.
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    comp.startReplaceGroup(5004770)
                    var obj = comp.rememberedValue()
                    if (obj === empty) {
                        // The ResetStateAction is cached on first composition and is not rebuilt
                        // when the holder changes.
                        obj = ResetStateAction(27, stateHolder)
                        comp.updateRememberedValue(obj)
                    }
                    val onClick = obj as Function0<*>
                    comp.end(false)
                    ButtonsKt.FilledActionButton(onClick, null, false, null, null, null, null, null, TokenSet.buttonContent, comp, 805306374, 510)
                }
                return Unit
            }
        }
    }
}
