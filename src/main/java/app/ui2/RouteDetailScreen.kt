/*
 * Supplies Compose function bodies that pack each call site's captured values into eight untyped
 * slots, which invoke casts back. Each public constructor fixes a kind and the order in which its
 * arguments fill first to eighth, so every cast in invoke must match what that constructor stored.
 * Kind 0 feeds remembered state callbacks to managedRouteForm, kind 1 builds list content inside
 * the receiver's padding, kind 2 hands a remembered ReloadListFunction to s0.Q1.g, and kind 3
 * emits the route detail actions. Compose calls the instance as a (receiver, Composer, changed)
 * function, and every body reads busy.
 */
package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import layout.LayoutWeightElement
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteReverseActionDto
import cz.valrator.kontrola.data.ManagedRouteSharingDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Four composable bodies share this class; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
class RouteDetailScreen private constructor(
    val kind: Int,
    val busy: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
) : (Any?, Composer, Int) -> Unit {

    /**
     * Builds a kind 1 body. The slots hold listState, workspace, onSelect and scope, then the
     * three actions in order, then workspaceState. This puts the LazyListState in first, where
     * both the remembered content and the list call read it.
     */
    constructor(
        onSelect: Function1<*, *>,
        primaryAction: Function2<*, *, *>,
        secondaryAction: Function2<*, *, *>,
        tertiaryAction: Function2<*, *, *>,
        scope: CoroutineScope,
        listState: LazyListState,
        workspace: FareWorkspace,
        workspaceState: MutableState<*>,
        busy: Boolean,
    ) : this(1, busy, listState, workspace, onSelect, scope, primaryAction, secondaryAction, tertiaryAction, workspaceState)

    /**
     * Builds the kind 3 body. Detail and route go to first and second, followed by onArchive,
     * onDeletePreview, onSharingToggle, onDatasetAction and onSecondaryAction. onCopyDefaults is
     * the third parameter but is stored last, in eighth.
     */
    constructor(
        detail: ManagedRouteDetailDto,
        busy: Boolean,
        onCopyDefaults: () -> Unit,
        route: ManagedRouteDto,
        onArchive: () -> Unit,
        onDeletePreview: () -> Unit,
        onSharingToggle: () -> Unit,
        onDatasetAction: () -> Unit,
        onSecondaryAction: () -> Unit,
    ) : this(3, busy, detail, route, onArchive, onDeletePreview, onSharingToggle, onDatasetAction, onSecondaryAction, onCopyDefaults)

    /**
     * Builds the kind 0 body. The launcher lands in first, and items, though passed second, ends
     * up in eighth. The text, toggle, second text and three choice states fill the slots in
     * between.
     */
    constructor(
        busy: Boolean,
        launcher: ActivityResultLauncher<Any?>,
        items: MutableState<List<*>>,
        text: MutableState<String>,
        toggled: MutableState<Boolean>,
        secondText: MutableState<String>,
        firstChoice: MutableState<*>,
        secondChoice: MutableState<*>,
        thirdChoice: MutableState<*>,
    ) : this(0, busy, launcher, text, toggled, secondText, firstChoice, secondChoice, thirdChoice, items)

    /**
     * Builds the kind 2 body. Scope, resultState, errorState and savingState fill first to fourth,
     * and application and the two keys fill fifth to seventh. loadingState, though passed second,
     * is stored in eighth.
     */
    constructor(
        busy: Boolean,
        loadingState: MutableState<Boolean>,
        resultState: MutableState<*>,
        scope: CoroutineScope,
        application: M131Application,
        firstKey: String,
        secondKey: String,
        errorState: MutableState<*>,
        savingState: MutableState<Boolean>,
    ) : this(2, busy, scope, resultState, errorState, savingState, application, firstKey, secondKey, loadingState)

    /**
     * Only kind 1 reads receiver, which then carries the padding; changed carries the caller's
     * change flags, which decide whether a body may be skipped.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the changed flags and composer.skipping both show that nothing new must be
                // drawn, the whole group is skipped and the previous output stays.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading each state's value during composition subscribes this body to it, so
                    // edits to items, text, toggle or second text recompose the form.
                    val items = (eighth as MutableState<List<*>>).value
                    val textState = second as MutableState<String>
                    val text = textState.value
                    // The text callback is remembered without a key and built only on the first
                    // composition, so callers must keep passing the same text state object for
                    // edits to reach it.
                    composer.startReplaceableGroup(5004770)
                    var onTextChange = composer.rememberedValue()
                    if (onTextChange === Composer.Empty) {
                        onTextChange = StateLambdas(0, textState)
                        composer.updateRememberedValue(onTextChange)
                    }
                    composer.endReplaceableGroup()
                    val toggledState = third as MutableState<Boolean>
                    val toggled = toggledState.value
                    composer.startReplaceableGroup(5004770)
                    var onToggledChange = composer.rememberedValue()
                    if (onToggledChange === Composer.Empty) {
                        onToggledChange = StateLambdas(1, toggledState)
                        composer.updateRememberedValue(onToggledChange)
                    }
                    composer.endReplaceableGroup()
                    val secondTextState = fourth as MutableState<String>
                    val secondText = secondTextState.value
                    composer.startReplaceableGroup(5004770)
                    val launcher = first as ActivityResultLauncher<Any?>
                    val launcherChanged = composer.changedInstance(launcher)
                    var onLaunch = composer.rememberedValue()
                    // Unlike the state callbacks, onLaunch is rebuilt whenever a different
                    // launcher instance arrives, so it does not keep calling an old launcher.
                    if (launcherChanged || onLaunch === Composer.Empty) {
                        onLaunch = LauncherLambdas(launcher, 3)
                        composer.updateRememberedValue(onLaunch)
                    }
                    composer.endReplaceableGroup()
                    // The choice callback closes over all three choice states at once and, like
                    // the text callbacks, is created only once for this slot.
                    composer.startReplaceableGroup(-1746271574)
                    var onChoice = composer.rememberedValue()
                    if (onChoice === Composer.Empty) {
                        onChoice = ChoiceLambdas(
                            fifth as MutableState<*>,
                            sixth as MutableState<*>,
                            seventh as MutableState<*>,
                            1,
                        )
                        composer.updateRememberedValue(onChoice)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(5004770)
                    var onSecondTextChange = composer.rememberedValue()
                    if (onSecondTextChange === Composer.Empty) {
                        onSecondTextChange = StateLambdas(2, secondTextState)
                        composer.updateRememberedValue(onSecondTextChange)
                    }
                    composer.endReplaceableGroup()
                    // Each remembered callback is cast back to the function type managedRouteForm
                    // takes, and busy is forwarded unchanged.
                    AiSettingsScreens.managedRouteForm(
                        items,
                        text,
                        onTextChange as Function1<*, *>,
                        toggled,
                        onToggledChange as Function1<*, *>,
                        secondText,
                        busy,
                        onLaunch as () -> Unit,
                        onChoice as Function1<*, *>,
                        onSecondTextChange as Function1<*, *>,
                        composer,
                        905994624,
                    )
                }
            }
            1 -> {
                // Kind 1 requires a PaddingValues receiver; any other receiver fails this cast.
                val padding = receiver as androidx.compose.foundation.layout.PaddingValues
                var dirty = changed
                // If the caller supplied no change information for padding, the composer is asked
                // directly, and the answer is merged into dirty before the skip check.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The receiver padding is applied first, then a 16 dp horizontal inset; the
                    // test tag lets UI tests find this list.
                    val modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(padding).padding(horizontal = 16f.dp).testTag("fare-workspace")
                    // The same 12 dp value sets the gap between items and the top and bottom
                    // content padding, so changing it alters both.
                    val spacing = 12f
                    val verticalArrangement = Arrangement.spacedBy(spacing.dp)
                    val contentPadding = PaddingValues(vertical = spacing.dp)
                    composer.startReplaceableGroup(-1224400529)
                    val workspace = second as FareWorkspace
                    // The content lambda is rebuilt when any captured value changes, busy
                    // included, so list items get the current callbacks, scope, state and busy
                    // flag.
                    val workspaceChanged = composer.changedInstance(workspace) or composer.changed(third) or
                        composer.changedInstance(fourth) or composer.changed(first) or composer.changed(busy) or
                        composer.changedInstance(fifth) or composer.changedInstance(sixth) or composer.changedInstance(seventh)
                    var content = composer.rememberedValue()
                    if (workspaceChanged || content === Composer.Empty) {
                        content = FareWorkspaceListContent(
                            third as Function1<*, *>,
                            fifth as Function2<*, *, *>,
                            sixth as Function2<*, *, *>,
                            seventh as Function2<*, *, *>,
                            fourth as CoroutineScope,
                            first as LazyListState,
                            workspace,
                            eighth as MutableState<*>,
                            busy,
                        )
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceableGroup()
                    // first is passed again here, so the remembered content and this call share
                    // one LazyListState.
                    Y3.v7.a(
                        modifier,
                        first as LazyListState,
                        contentPadding,
                        verticalArrangement,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        24960,
                        488,
                    )
                }
            }
            2 -> {
                // While busy, this body emits nothing and s0.Q1.g is not called at all, so nothing
                // appears in its place.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!busy) {
                    composer.startReplaceableGroup(-1224400529)
                    val loadingState = eighth as MutableState<Boolean>
                    // The action is rebuilt when the loading state, result state, scope,
                    // application, either key or the error state changes. savingState in fourth is
                    // not among these keys, since it is read only for the third argument below.
                    val actionChanged = composer.changed(loadingState) or composer.changed(second) or
                        composer.changedInstance(first) or composer.changedInstance(fifth) or
                        composer.changed(sixth) or composer.changed(seventh) or composer.changed(third)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === Composer.Empty) {
                        // ReloadListFunction takes the slots in its own order: scope,
                        // loadingState, the result state, application, the two keys, then third,
                        // plus a trailing 0.
                        action = ReloadListFunction(
                            first as CoroutineScope,
                            loadingState,
                            second as MutableState<String?>,
                            fifth as M131Application,
                            sixth as String,
                            seventh as String,
                            third as MutableState<Int>,
                            0,
                        )
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceableGroup()
                    // The third argument is true only while neither loadingState nor the
                    // savingState in fourth is set; for example, loading false and saving true
                    // gives false.
                    s0.Q1.g(
                        action as () -> Unit,
                        null,
                        !loadingState.value && !(fourth as MutableState<Boolean>).value,
                        null,
                        CoordinationLabels.refreshIcon,
                        composer,
                        196608,
                        26,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 3 builds its outer node from columnPolicy with 8 dp spacing and start
                    // alignment. The same 8 dp spacing is reused for the buttons row further down.
                    val spacing = 8f
                    val modifier = androidx.compose.ui.Modifier
                    val columnPolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                    // The compound key hash and the composition locals are captured before the
                    // node opens so that they can be written onto the node once it is created or
                    // reused.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = H0.a_2.c(modifier, composer)
                    val nodeFactory = g1.k_2.b
                    // Each startReusableNode must be matched by an endNode. This outer node stays
                    // open until the final endNode, and every child below is emitted into it.
                    composer.startReusableNode()
                    // A node is created only on first insertion; on recomposition the existing
                    // node is reused and only its properties are applied again.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = g1.k_2.f
                    v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = g1.k_2.e
                    v0.b_2.A(setLocals, columnLocals, composer)
                    val setKeyHash = g1.k_2.g
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, which avoids a redundant update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    val setModifier = g1.k_2.d
                    v0.b_2.A(setModifier, columnModifier, composer)
                    val detail = first as ManagedRouteDetailDto
                    val sharing: ManagedRouteSharingDto? = detail.sharing
                    // The sharing toggle only shows when the user may change it.
                    val toggle: ManagedRouteSharingDto? =
                        if (sharing == null || !sharing.canToggle || sharing.readOnly) null else sharing
                    // Each conditional child sits in a replaceable group whose end call runs on
                    // both branches, so the group structure stays balanced whether or not the
                    // toggle row appears.
                    composer.startReplaceableGroup(-1072987051)
                    if (toggle != null) {
                        // The toggle row fills the width and centers its children vertically. The
                        // label gets weight 1, so it takes whatever width the next child leaves.
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        val rowPolicy = c0.o0_2.a(Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val materializedRow = H0.a_2.c(rowModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
                        v0.b_2.A(setLocals, rowLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            composer.updateRememberedValue(rowHash)
                            composer.apply(rowHash, setKeyHash)
                        }
                        v0.b_2.A(setModifier, materializedRow, composer)
                        s0.H3_2.b(
                            toggle.label, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131068,
                        )
                        // toggle.enabled goes in as the first argument of a_2.a, and !busy as the
                        // fourth.
                        val enabled = toggle.enabled
                        composer.startReplaceableGroup(5004770)
                        val onSharingToggle = fifth as () -> Unit
                        val toggleChanged = composer.changed(onSharingToggle)
                        var onCheckedChange = composer.rememberedValue()
                        if (toggleChanged || onCheckedChange === Composer.Empty) {
                            // The Boolean passed to this callback is ignored and onSharingToggle
                            // decides what happens. The lambda is rebuilt whenever a different
                            // onSharingToggle instance arrives.
                            onCheckedChange = { _: Boolean -> onSharingToggle() }
                            composer.updateRememberedValue(onCheckedChange)
                        }
                        composer.endReplaceableGroup()
                        androidx.compose.material3.a_2.a(
                            enabled, onCheckedChange as (Boolean) -> Unit, null, !busy, null, composer, 0, 108,
                        )
                        // Closing the row here places the help text below it, in the outer node,
                        // rather than inside the row.
                        composer.endNode()
                        s0.H3_2.b(
                            toggle.help, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(s0.P3_2.a) as s0.O3_2).l, composer, 0, 0, 65534,
                        )
                    }
                    composer.endReplaceableGroup()
                    // The buttons row holds the dataset and secondary actions, each with weight 1,
                    // so the two split the width equally.
                    val buttonsModifier = modifier.fillMaxWidth(1.0f)
                    val buttonsPolicy = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                    val buttonsHash = composer.compoundKeyHash
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val materializedButtons = H0.a_2.c(buttonsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.A(setMeasurePolicy, buttonsPolicy, composer)
                    v0.b_2.A(setLocals, buttonsLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                        composer.updateRememberedValue(buttonsHash)
                        composer.apply(buttonsHash, setKeyHash)
                    }
                    v0.b_2.A(setModifier, materializedButtons, composer)
                    // The dataset action needs both a non-busy screen and an active dataset; a
                    // null activeDataset turns this flag off even when idle.
                    val datasetEnabled = !busy && detail.activeDataset != null
                    s0.Q1.h(
                        sixth as () -> Unit, LayoutWeightElement(1.0f, true), datasetEnabled, null, null, null, null,
                        RouteActionContents.datasetButton, composer, 805306368, 504,
                    )
                    // createRouteDraft runs on every composition just to compute this flag, and a
                    // null draft turns it off.
                    val secondaryEnabled = !busy && createRouteDraft(detail) != null
                    // The secondary content is built from detail through DetailScreenContent and
                    // wrapped by D0.o_2.d under a fixed key.
                    val secondaryContent = D0.o_2.d(216108354, DetailScreenContent(16, detail), composer)
                    s0.Q1.h(
                        seventh as () -> Unit, LayoutWeightElement(1.0f, true), secondaryEnabled, null, null, null, null,
                        secondaryContent, composer, 805306368, 504,
                    )
                    // Ends the buttons row, so the remaining actions are full-width children of
                    // the outer node.
                    composer.endNode()
                    composer.startReplaceableGroup(-1072935216)
                    // The copy defaults action appears only when detail.copyDefaults is present,
                    // and it receives !busy.
                    if (detail.copyDefaults != null) {
                        s0.Q1.h(
                            eighth as () -> Unit, modifier.fillMaxWidth(1.0f), !busy,
                            null, null, null, null, RouteActionContents.copyDefaultsButton, composer, 805306416, 504,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1072926590)
                    val reverseAction: ManagedRouteReverseActionDto? = detail.reverseAction
                    // The safe call makes this comparison false when reverseAction is null, so the
                    // !! below cannot throw. Any state other than unavailable shows nothing.
                    if (reverseAction?.state == "unavailable") {
                        s0.H3_2.b(
                            detail.reverseAction!!.help, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(s0.P3_2.a) as s0.O3_2).l, composer, 0, 0, 65534,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1072920257)
                    val route = second as ManagedRouteDto
                    // Any non-null isArchived, true or false, shows the archive action, whose
                    // content RouteContentLambdas builds from route with 2.
                    if (route.isArchived != null) {
                        val archiveContent = D0.o_2.d(381176570, RouteContentLambdas(route, 2), composer)
                        s0.Q1.h(
                            third as () -> Unit, modifier.fillMaxWidth(1.0f), !busy,
                            null, null, null, null, archiveContent, composer, 805306416, 504,
                        )
                    }
                    composer.endReplaceableGroup()
                    // deletePreviewAvailable is nullable, and null counts the same as false, so
                    // the flag is on only for an explicit true while not busy.
                    val deleteEnabled = !busy && detail.deletePreviewAvailable == true
                    s0.Q1.l(
                        fourth as () -> Unit, modifier.fillMaxWidth(1.0f), deleteEnabled,
                        null, null, null, RouteActionContents.deletePreviewButton, composer, 805306416, 504,
                    )
                    composer.startReplaceableGroup(-1072894770)
                    // The fixed notice appears exactly when availability is not true, null
                    // included; busy alone never shows it.
                    if (detail.deletePreviewAvailable != true) {
                        s0.H3_2.b(
                            "Podrobný dopad zatím není dostupný. Obnovte detail po aktualizaci serveru.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(s0.P3_2.a) as s0.O3_2).l, composer, 6, 0, 65534,
                        )
                    }
                    composer.endReplaceableGroup()
                    // Closes the outer node opened at the start of kind 3; without it the node
                    // stack would be left unbalanced.
                    composer.endNode()
                }
            }
        }
    }
}
