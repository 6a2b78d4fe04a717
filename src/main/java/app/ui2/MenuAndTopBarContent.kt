/*
 * Supplies two composable bodies, chosen by kind: kind 0 draws the price-list dropdown items, and
 * any other kind draws a top-bar box with a menu icon button and a dropdown. The dropdown's
 * content is a new kind-0 instance of this same class, built from the same captured state.
 * menuExpanded is the Boolean state shared by the icon button, the close handler and the third
 * menu item's action. Each click handler is remembered in the composition and rebuilt only when
 * the inputs it captures report a change.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.controls.ActionButton
import app.controls.DropdownPanel
import app.controls.IconActionButton
import app.functions.Function2 as SaveCallback
import app.functions.ValueCallback2
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import v0.V_2

class MenuAndTopBarContent private constructor(
    val kind: Int,
    val uiState: CategoryState,
    val onDismiss: ValueCallback2,
    val viewModel: CoroutineScope,
    val navigator: LazyListState?,
    val readOnly: Boolean,
    val onAction: SaveCallback,
    val menuExpanded: MutableState<*>,
    val selectionState: MutableState<*>,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Gives kind 0, the menu-item body. Overload resolution depends only on parameter order,
     * because both public constructors take the same parameter types.
     */
    constructor(
        uiState: CategoryState,
        onDismiss: ValueCallback2,
        viewModel: CoroutineScope,
        navigator: LazyListState?,
        readOnly: Boolean,
        onAction: SaveCallback,
        menuExpanded: MutableState<*>,
        selectionState: MutableState<*>,
    ) : this(0, uiState, onDismiss, viewModel, navigator, readOnly, onAction, menuExpanded, selectionState)

    /**
     * Gives kind 1, the top-bar body. menuExpanded comes first so this signature differs from the
     * kind-0 constructor.
     */
    constructor(
        menuExpanded: MutableState<*>,
        uiState: CategoryState,
        onDismiss: ValueCallback2,
        viewModel: CoroutineScope,
        navigator: LazyListState?,
        readOnly: Boolean,
        onAction: SaveCallback,
        selectionState: MutableState<*>,
    ) : this(1, uiState, onDismiss, viewModel, navigator, readOnly, onAction, menuExpanded, selectionState)

    override fun invoke(p1: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Dropdown menu items
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Saving is enabled only when the state is not busy and detail statistics
                    // count at least one item; a count of 0 disables the button.
                    val ownerMember = !uiState.isBusy() && uiState.detail().stats.count > 0
                    val firstText = ComposableLambdas2.saveInProgressLambda
                    composer.startReplaceGroup(-1224400529)
                    // The non-short-circuit `or` makes every changed() call run on each pass. Each
                    // call reads and updates its own slot, so stopping early would leave later
                    // slots out of step.
                    val firstInvalid = composer.changedInstance(uiState) or
                        composer.changed(onDismiss) or
                        composer.changedInstance(viewModel) or
                        composer.changed(navigator) or
                        composer.changed(readOnly) or
                        composer.changedInstance(onAction)
                    var firstClick = composer.rememberedValue()
                    if (firstInvalid || firstClick === Composer.Empty) {
                        // The trailing 0 picks LoadAction's kind 0: closes the menu and saves the draft.
                        firstClick = LoadAction(V_2.of<Any?>(selectionState), onAction, uiState, readOnly, onDismiss, viewModel, navigator, 0)
                        composer.updateRememberedValue(firstClick)
                    }
                    composer.endReplaceGroup()
                    // The remembered handler is cast to Function0, so whatever was stored in this
                    // slot must be a no-argument function.
                    ActionButton(firstText, firstClick as Function0<*>, null, null, ownerMember, null, null, composer, 6, 476)

                    // This uses the same enable rule as the save button: not busy, and a
                    // statistics count above zero.
                    val ownerMember2 = !uiState.isBusy() && uiState.detail().stats.count > 0
                    val secondText = ComposableLambdas2.reviewNewPricesLambda
                    composer.startReplaceGroup(-1224400529)
                    val secondInvalid = composer.changedInstance(uiState) or
                        composer.changed(onDismiss) or
                        composer.changedInstance(viewModel) or
                        composer.changed(navigator) or
                        composer.changedInstance(onAction) or
                        composer.changed(readOnly)
                    var secondClick = composer.rememberedValue()
                    if (secondInvalid || secondClick === Composer.Empty) {
                        // Uses a LoadAction constructor with a different parameter order and no
                        // trailing kind argument, unlike the save item.
                        secondClick = LoadAction(onDismiss, onAction, viewModel, navigator, uiState, V_2.of<Any?>(selectionState), readOnly)
                        composer.updateRememberedValue(secondClick)
                    }
                    composer.endReplaceGroup()
                    ActionButton(secondText, secondClick as Function0<*>, null, null, ownerMember2, null, null, composer, 6, 476)

                    // The third item appears only when the "can_edit_society" permission is
                    // present and granted. If the lookup returns null, the item is not drawn at
                    // all.
                    val sharedValue = uiState.permissions().find("can_edit_society")
                    if (sharedValue != null && sharedValue.isGranted()) {
                        // Unlike the first two items, this one ignores the statistics count and is
                        // disabled only while the state is busy.
                        val editEnabled = !uiState.isBusy()
                        val editText = ComposableLambdas2.defaultTariffLambda
                        composer.startReplaceGroup(-1224400529)
                        val editInvalid = composer.changedInstance(uiState) or
                            composer.changed(onDismiss) or
                            composer.changedInstance(viewModel) or
                            composer.changed(navigator) or
                            composer.changed(readOnly) or
                            composer.changedInstance(onAction) or
                            // menuExpanded is part of this check because SendStateAction captures
                            // it as well as selectionState.
                            composer.changed(menuExpanded)
                        var editClick = composer.rememberedValue()
                        if (editInvalid || editClick === Composer.Empty) {
                            editClick = SendStateAction(uiState, onDismiss, viewModel, navigator, readOnly, onAction, V_2.of<Any?>(selectionState), V_2.of<Any?>(menuExpanded))
                            composer.updateRememberedValue(editClick)
                        }
                        composer.endReplaceGroup()
                        ActionButton(editText, editClick as Function0<*>, null, null, editEnabled, null, null, composer, 6, 476)
                    }
                }
            }

            else -> {
                // Top bar actions: menu button with its dropdown
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Top-start alignment with false for propagating minimum constraints gives the
                    // layout a plain Box uses, laying out the icon button and the dropdown as
                    // children.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition a new layout node is created. On later passes the
                    // existing node is reused and only the updaters below apply changes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed to the node only on insert or when it
                    // differs from the remembered hash, which avoids a redundant node update on
                    // every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(5004770)
                    var openMenu = composer.rememberedValue()
                    // Remembered with no change check, so the handler from first composition keeps
                    // the menuExpanded instance it captured then. The same applies to closeMenu
                    // below.
                    if (openMenu === Composer.Empty) {
                        openMenu = StateToggle(2, menuExpanded)
                        composer.updateRememberedValue(openMenu)
                    }
                    composer.endReplaceGroup()
                    IconActionButton(openMenu as Function0<*>, null, false, null, ComposableLambdas2.priceListMenuLambda, composer, 196614, 30)
                    // Reading the state here subscribes this body to it, so toggling the menu
                    // recomposes the dropdown. The cast assumes menuExpanded always holds a
                    // Boolean.
                    val expanded = menuExpanded.value as Boolean
                    composer.startReplaceGroup(5004770)
                    var closeMenu = composer.rememberedValue()
                    if (closeMenu === Composer.Empty) {
                        closeMenu = StateToggle(3, menuExpanded)
                        composer.updateRememberedValue(closeMenu)
                    }
                    composer.endReplaceGroup()
                    // The dropdown's visibility follows expanded, and dismissing it calls
                    // closeMenu. Its content is a tracked composable lambda wrapping a kind-0
                    // instance.
                    DropdownPanel(
                        expanded, closeMenu as Function0<*>, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        composableLambda(
                            composer, -417430840, true,
                            MenuAndTopBarContent(uiState, onDismiss, viewModel, navigator, readOnly, onAction, selectionState, menuExpanded)
                        ),
                        composer, 48, 2044
                    )
                    // Closes the node opened by startReusableNode. Every child emitted above,
                    // including the dropdown, belongs to this node.
                    composer.endNode()
                }
            }
        }
    }
}
