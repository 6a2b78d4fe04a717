/*
 * Draws one entry of a lazy list of editor blocks. From the item index it picks the block and
 * looks up its label, category and required flag in the site editor settings held in
 * requiredBlocks. It works out whether the block can move up or down in blocks, then passes these
 * with five actions to EditorBlockCard. Four actions are ConfigurationUpdateLambda or
 * EditorBlockCommand objects built from the same states and callbacks; the menu toggle needs only
 * the block and menuState. Each action has its own remembered slot, so the groups must keep their
 * order and balanced start and end calls across recompositions.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto
import kotlinx.coroutines.CoroutineScope

class EditorBlockItem(
    private val blockTypes: List<SiteEditorBlock>,
    private val options: List<OrganizationSiteEditorOptionDto>,
    private val blocks: List<SiteEditorBlock>,
    private val selectedBlock: MutableState<String?>,
    private val editorState: v0.a0_2,
    private val hoveredState: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val collapsed: MutableState<Any?>,
    private val dragState: MutableState<Any?>,
    private val controller: CoroutineScope,
    private val selection: MutableState<Any?>,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val requiredBlocks: MutableState<OrganizationSiteDto>,
    private val onMove: Function1<Any?, Unit>,
    private val moveState: v0.a0_2,
    private val category: MutableState<Any?>,
    private val blockType: MutableState<String>,
    private val optionValue: MutableState<String>,
    private val label: MutableState<Any?>,
    private val menuState: MutableState<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 1–2 of the mask describe scope and bits 4–5 describe index; where the caller left
        // them at zero they are filled by comparison, with 4 or 32 meaning changed and 2 or 16
        // unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when scope and index are both reported unchanged, the caller set bit 7, bit 0
        // is clear and the composer may skip; e.g. changed = 128 with the same scope and index
        // gives 146, a skip, while a new index gives 162, which masks to 130, so the item redraws.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        // An index outside blockTypes throws IndexOutOfBoundsException; nothing here clamps it.
        val block = blockTypes[index]
        composer.startReplaceGroup(421657489)
        // The first editor option whose value equals the block type supplies label and category;
        // with no match the label falls back to the raw type and the category to an empty string.
        val option = requiredBlocks.value.editor.blockTypes.firstOrNull { it.value == block.type }
        val requiredBlocks2 = requiredBlocks.value.editor.requiredBlocks
        // Required means the type is listed under the current blockType in the editor's
        // requiredBlocks map; an absent key counts as an empty list, giving false.
        val required = (requiredBlocks2[blockType.value] ?: emptyList()).contains(block.type)
        val label = option?.label ?: block.type
        val blockCategory = option?.category ?: ""
        // Shows the label of the option chosen in optionValue, or the stored value itself when no
        // option has that value.
        val optionLabel = options.firstOrNull { it.value == optionValue.value }?.label ?: optionValue.value
        // Position comes from blocks, not blockTypes, by equality and first match: with three
        // blocks the first gives up false and down true (0 < 2); a block absent from blocks has
        // index −1, so up is false and down true unless blocks is empty (lastIndex −1).
        val canMoveUpList = (blocks.indexOf(block) > 0)
        val canMoveDownList = (blocks.indexOf(block) < blocks.lastIndex)

        // This group, like the two update groups and the command group after it, rebuilds its
        // action when any listed input or the block instance differs; the MutableState inputs are
        // compared as holders, so writing a new value into one does not rebuild the action.
        composer.startReplaceGroup(-1224400529)
        val invalidEdit = composer.changed(selectedBlock) or composer.changed(editorState) or
            composer.changed(hoveredState) or composer.changed(visible) or composer.changed(collapsed) or
            composer.changed(dragState) or composer.changedInstance(controller) or composer.changed(selection) or
            composer.changedInstance(application) or composer.changed(organization) or
            composer.changed(requiredBlocks) or composer.changed(onMove) or composer.changed(moveState) or
            composer.changed(category) or composer.changed(blockType) or composer.changed(optionValue) or
            composer.changed(this.label) or composer.changedInstance(block)
        var editAction = composer.rememberedValue()
        if (invalidEdit || editAction === Composer.Empty) {
            // The visibility switch (ConfigurationUpdateLambda's mode 0), its states by name in the
            // roles the order and span actions below give them.
            editAction = ConfigurationUpdateLambda(
                callback = onMove, viewModel = controller, application = application, organization = organization, key = block,
                configurationState = selectedBlock, pageState = blockType, breakpointState = optionValue, undoState = hoveredState,
                redoState = visible, dirtyState = collapsed, scaleState = dragState, savingState = selection,
                selectionState = requiredBlocks, snapshotState = category, selectedBlockState = this.label,
                revisionState = editorState, savedRevisionState = moveState,
            )
            composer.updateRememberedValue(editAction)
        }
        // The slot only ever holds what this group stored, so the cast to a one-argument action
        // holds.
        val onEdit = editAction as Function1<Any?, Unit>

        composer.endReplaceGroup()
        // Every group here reuses the same key and is told apart by position, so making one
        // conditional or reordering them would hand later groups the wrong remembered value.
        composer.startReplaceGroup(-1224400529)
        val invalidMoveUp = composer.changed(selectedBlock) or composer.changed(editorState) or
            composer.changed(hoveredState) or composer.changed(visible) or composer.changed(collapsed) or
            composer.changed(dragState) or composer.changedInstance(controller) or composer.changed(selection) or
            composer.changedInstance(application) or composer.changed(organization) or
            composer.changed(requiredBlocks) or composer.changed(onMove) or composer.changed(moveState) or
            composer.changed(category) or composer.changed(blockType) or composer.changed(optionValue) or
            composer.changed(this.label) or composer.changedInstance(block)
        var moveUpAction = composer.rememberedValue()
        if (invalidMoveUp || moveUpAction === Composer.Empty) {
            // Same action type as the visibility switch, built with the trailing mode 1 (the
            // block's order); mode 2 below sets its span.
            moveUpAction = ConfigurationUpdateLambda(block, selectedBlock, blockType, optionValue, controller, editorState, hoveredState, visible, collapsed, dragState, onMove, selection, application, organization, requiredBlocks, moveState, category, this.label, 1)
            composer.updateRememberedValue(moveUpAction)
        }
        val onMoveUp = moveUpAction as Function1<Any?, Unit>

        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val invalidMoveDown = composer.changed(selectedBlock) or composer.changed(editorState) or
            composer.changed(hoveredState) or composer.changed(visible) or composer.changed(collapsed) or
            composer.changed(dragState) or composer.changedInstance(controller) or composer.changed(selection) or
            composer.changedInstance(application) or composer.changed(organization) or
            composer.changed(requiredBlocks) or composer.changed(onMove) or composer.changed(moveState) or
            composer.changed(category) or composer.changed(blockType) or composer.changed(optionValue) or
            composer.changed(this.label) or composer.changedInstance(block)
        var moveDownAction = composer.rememberedValue()
        if (invalidMoveDown || moveDownAction === Composer.Empty) {
            moveDownAction = ConfigurationUpdateLambda(block, selectedBlock, blockType, optionValue, controller, editorState, hoveredState, visible, collapsed, dragState, onMove, selection, application, organization, requiredBlocks, moveState, category, this.label, 2)
            composer.updateRememberedValue(moveDownAction)
        }
        val onMoveDown = moveDownAction as Function1<Any?, Unit>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1633490746)
        // Keyed on menuState and the block alone, so the toggle survives changes to the other
        // editor states.
        val invalidMenu = composer.changed(menuState) or composer.changedInstance(block)
        var menuAction = composer.rememberedValue()
        if (invalidMenu || menuAction === Composer.Empty) {
            menuAction = CallbackAction(0, block, menuState)
            composer.updateRememberedValue(menuAction)
        }
        val onToggleMenu = menuAction as Function0<Unit>

        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val invalidCommand = composer.changed(selectedBlock) or composer.changed(editorState) or
            composer.changed(hoveredState) or composer.changed(visible) or composer.changed(collapsed) or
            composer.changed(dragState) or composer.changedInstance(controller) or composer.changed(selection) or
            composer.changedInstance(application) or composer.changed(organization) or
            composer.changed(requiredBlocks) or composer.changed(onMove) or composer.changed(moveState) or
            composer.changed(category) or composer.changed(blockType) or composer.changed(optionValue) or
            composer.changed(this.label) or composer.changedInstance(block)
        var commandAction = composer.rememberedValue()
        if (invalidCommand || commandAction === Composer.Empty) {
            // The command action takes the same inputs as the three update actions, in its own
            // argument order.
            commandAction = EditorBlockCommand(onMove, controller, application, organization, block, selectedBlock, blockType, requiredBlocks, hoveredState, visible, collapsed, dragState, selection, category, optionValue, this.label, editorState, moveState)
            composer.updateRememberedValue(commandAction)
        }
        val onCommand = commandAction as Function0<Unit>
        composer.endReplaceGroup()

        // Passing 0 as the changed mask leaves every card argument marked uncertain, so the card
        // compares each one itself.
        EditorBlockCard(block, label, blockCategory, optionLabel, required, canMoveUpList, canMoveDownList, onEdit, onMoveUp, onMoveDown, onToggleMenu, onCommand, composer, 0)
        // Closes the per-item group opened before the lookups; it must stay after the card so the
        // card's slots sit inside it.
        composer.endReplaceGroup()
    }
}
