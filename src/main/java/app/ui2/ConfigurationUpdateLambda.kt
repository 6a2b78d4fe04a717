/*
 * Acts as a one-argument callback that turns an edited control value into a new site configuration
 * and hands it to autoSaveChanges. On each call it reads the configuration map and page name from
 * the captured states, so it works on the values current at that moment rather than those present
 * at construction. Mode 0 applies a Boolean flag to the block, mode 1 stores an integer for the
 * current breakpoint, and any other mode rebuilds the page with the block's column. All three then
 * pass the same captured states on.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

// Applies an edited block value to the site configuration; mode selects which value is edited.
class ConfigurationUpdateLambda : (Any?) -> Unit {
    /**
     * Identifies the edited block; every mode reads its id, and only the last branch also reads
     * its column.
     */
    val key: SiteEditorBlock
    /**
     * Read as a Map<String, Any?> on each call; modes 0 and 1 cast it as non-null, so a null value
     * there throws, while the last branch accepts null.
     */
    val configurationState: MutableState<*>
    /**
     * Expected to hold the current page name as a String, with the same null rule as
     * configurationState.
     */
    val pageState: MutableState<*>
    /**
     * Read only in mode 1 and the last branch, where it supplies the breakpoint name.
     */
    val breakpointState: MutableState<*>
    /**
     * Despite the name this is the scope passed on to autoSaveChanges.
     */
    val viewModel: CoroutineScope
    /**
     * Not read here; like the other states not used to build the update, it is only forwarded to
     * autoSaveChanges.
     */
    val revisionState: v0.a0_2
    val undoState: MutableState<*>
    val redoState: MutableState<*>
    val dirtyState: MutableState<*>
    val scaleState: MutableState<*>
    val callback: (Any?) -> Any?
    val savingState: MutableState<*>
    val application: M131Application
    val organization: OrganizationEntity?
    val selectionState: MutableState<*>
    val savedRevisionState: v0.a0_2
    val snapshotState: MutableState<*>
    val selectedBlockState: MutableState<*>
    /**
     * Fixed at construction; 0 and 1 pick their own branches, and every other value falls to the
     * buildPageConfig branch.
     */
    val mode: Int

    constructor(
        callback: (Any?) -> Any?,
        viewModel: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity?,
        key: SiteEditorBlock,
        configurationState: MutableState<*>,
        pageState: MutableState<*>,
        breakpointState: MutableState<*>,
        undoState: MutableState<*>,
        redoState: MutableState<*>,
        dirtyState: MutableState<*>,
        scaleState: MutableState<*>,
        savingState: MutableState<*>,
        selectionState: MutableState<*>,
        snapshotState: MutableState<*>,
        selectedBlockState: MutableState<*>,
        revisionState: v0.a0_2,
        savedRevisionState: v0.a0_2,
    ) {
        // The first constructor always sets mode 0, so instances built through it only accept
        // Boolean input.
        this.mode = 0
        this.key = key
        this.configurationState = configurationState
        this.pageState = pageState
        this.viewModel = viewModel
        this.revisionState = revisionState
        this.breakpointState = breakpointState
        this.undoState = undoState
        this.redoState = redoState
        this.dirtyState = dirtyState
        this.callback = callback
        this.scaleState = scaleState
        this.application = application
        this.organization = organization
        this.savingState = savingState
        this.savedRevisionState = savedRevisionState
        this.selectionState = selectionState
        this.snapshotState = snapshotState
        this.selectedBlockState = selectedBlockState
    }

    /**
     * The second constructor takes mode last and lists the other parameters in a different order
     * from the first. Most of them share the type MutableState<*>, so a swapped argument still
     * compiles but wires the wrong state.
     */
    constructor(
        key: SiteEditorBlock,
        configurationState: MutableState<*>,
        pageState: MutableState<*>,
        breakpointState: MutableState<*>,
        viewModel: CoroutineScope,
        revisionState: v0.a0_2,
        undoState: MutableState<*>,
        redoState: MutableState<*>,
        dirtyState: MutableState<*>,
        scaleState: MutableState<*>,
        callback: (Any?) -> Any?,
        savingState: MutableState<*>,
        application: M131Application,
        organization: OrganizationEntity?,
        selectionState: MutableState<*>,
        savedRevisionState: v0.a0_2,
        snapshotState: MutableState<*>,
        selectedBlockState: MutableState<*>,
        mode: Int,
    ) {
        this.mode = mode
        this.key = key
        this.configurationState = configurationState
        this.pageState = pageState
        this.breakpointState = breakpointState
        this.viewModel = viewModel
        this.revisionState = revisionState
        this.undoState = undoState
        this.redoState = redoState
        this.dirtyState = dirtyState
        this.scaleState = scaleState
        this.callback = callback
        this.savingState = savingState
        this.application = application
        this.organization = organization
        this.selectionState = selectionState
        this.savedRevisionState = savedRevisionState
        this.snapshotState = snapshotState
        this.selectedBlockState = selectedBlockState
    }

    /**
     * p1 must match the mode, a Boolean in mode 0 and a Number otherwise, or the cast throws
     * ClassCastException before any state is read.
     */
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val checked = p1 as Boolean
                val configuration = this.configurationState.value as Map<String, Any?>
                val page = this.pageState.value as String
                val blockId = this.key.id
                // The flag is wrapped for this block id and handed to updatePage along with the
                // current page, which yields the new configuration.
                val updated = updatePage(configuration, page, BlockTransform(blockId, FlagUpdate(checked, 3), 2))
                autoSaveChanges(
                    this.viewModel,
                    this.configurationState,
                    this.revisionState,
                    this.undoState,
                    this.redoState,
                    this.dirtyState,
                    this.scaleState,
                    this.callback,
                    this.savingState,
                    this.application,
                    this.organization,
                    this.selectionState,
                    this.savedRevisionState,
                    this.snapshotState,
                    this.pageState,
                    this.breakpointState,
                    this.selectedBlockState,
                    updated,
                )
            }

            1 -> {
                // toInt truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
                val value = (p1 as Number).toInt()
                val configuration = this.configurationState.value as Map<String, Any?>
                val page = this.pageState.value as String
                val blockId = this.key.id
                val breakpoint = this.breakpointState.value as String
                // Because the breakpoint is read at call time, the same callback writes to
                // whichever breakpoint is active when the value arrives.
                val updated = updatePage(configuration, page, BreakpointValueUpdate(value, breakpoint, blockId))
                autoSaveChanges(
                    this.viewModel,
                    this.configurationState,
                    this.revisionState,
                    this.undoState,
                    this.redoState,
                    this.dirtyState,
                    this.scaleState,
                    this.callback,
                    this.savingState,
                    this.application,
                    this.organization,
                    this.selectionState,
                    this.savedRevisionState,
                    this.snapshotState,
                    this.pageState,
                    this.breakpointState,
                    this.selectedBlockState,
                    updated,
                )
            }

            else -> {
                val value = (p1 as Number).toInt()
                // Unlike modes 0 and 1, the casts here are nullable, so a missing configuration,
                // page or breakpoint reaches buildPageConfig instead of throwing.
                val configuration = this.configurationState.value as Map<String, Any?>?
                val page = this.pageState.value as String?
                val updated = buildPageConfig(
                    configuration,
                    page,
                    this.key.id,
                    this.breakpointState.value as String?,
                    this.key.column,
                    value,
                )
                // Every mode sends its result through autoSaveChanges with the same states, so
                // later steps stay shared.
                autoSaveChanges(
                    this.viewModel,
                    this.configurationState,
                    this.revisionState,
                    this.undoState,
                    this.redoState,
                    this.dirtyState,
                    this.scaleState,
                    this.callback,
                    this.savingState,
                    this.application,
                    this.organization,
                    this.selectionState,
                    this.savedRevisionState,
                    this.snapshotState,
                    this.pageState,
                    this.breakpointState,
                    this.selectedBlockState,
                    updated,
                )
            }
        }
    }
}
