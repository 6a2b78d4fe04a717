/*
 * Provides two composable lambda bodies from one class, picked by kind. Kind 0 draws the screen
 * content from the ScreenUiState held in expanded through ScreenSections.content. Kind 1 builds a
 * full-size, padded container with 12 dp spacing and hands it a ListItems builder. The two public
 * constructors take the same values in different order and fix kind to 0 or 1. Both branches cache
 * their callback objects with rememberedValue and rebuild them only when a checked input changes,
 * so recompositions reuse the same lambdas.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable content of the list screen. [kind] 0 renders the header item of the list,
 * [kind] 1 renders the padded list itself.
 */
class ListScreenContent private constructor(
    @JvmField val kind: Int,
    @JvmField val model: ScreenModel,
    @JvmField val source: ScreenViewModel,
    @JvmField val expanded: MutableState<*>,
    @JvmField val onClick: () -> Unit,
    @JvmField val selected: MutableState<*>,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Parameter order model, source, expanded selects kind 0.
     */
    constructor(
        model: ScreenModel,
        source: ScreenViewModel,
        expanded: MutableState<*>,
        onClick: () -> Unit,
        selected: MutableState<*>,
    ) : this(0, model, source, expanded, onClick, selected)

    /**
     * Parameter order expanded, source, model selects kind 1. Overload resolution picks the kind
     * from the argument types' order alone.
     */
    constructor(
        expanded: MutableState<*>,
        source: ScreenViewModel,
        model: ScreenModel,
        onClick: () -> Unit,
        selected: MutableState<*>,
    ) : this(1, model, source, expanded, onClick, selected)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // p3 carries the change flags from Compose. When the masked flags equal 16 and the
                // composer reports it may skip, the previous output is kept and the body does not
                // run.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast fails if expanded holds anything other than a ScreenUiState.
                    val value = expanded.value as ScreenUiState
                    composer.startReplaceGroup(5004770)
                    val fVar = source
                    val sourceChanged = composer.changedInstance(fVar)
                    var viewModelAction = composer.rememberedValue()
                    // ViewModelAction is rebuilt when the view model instance differs from last
                    // time, or when nothing has been remembered yet.
                    if (sourceChanged || viewModelAction === empty) {
                        viewModelAction = ViewModelAction(fVar, 2)
                        composer.updateRememberedValue(viewModelAction)
                    }
                    val onViewModelAction = viewModelAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    var stateAction = composer.rememberedValue()
                    // StateAction captures only selected, and no change check guards it. It is
                    // therefore created on the first composition of this group and reused
                    // afterwards.
                    if (stateAction === empty) {
                        stateAction = StateAction(8, selected)
                        composer.updateRememberedValue(stateAction)
                    }
                    val onStateAction = stateAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1224400529)
                    // Non-short-circuit or makes every changed call run. Each call compares
                    // against and records its own slot, so the checks must happen in the same
                    // order every time.
                    val modelChanged = composer.changed(expanded) or composer.changedInstance(model) or
                        composer.changed(onClick)
                    var modelAction = composer.rememberedValue()
                    if (modelChanged || modelAction === empty) {
                        modelAction = ModelAction(model, onClick, expanded, selected, 2)
                        composer.updateRememberedValue(modelAction)
                    }
                    val onModelAction = modelAction as () -> Unit
                    composer.endReplaceGroup()
                    ScreenSections.content(value, model, onViewModelAction, onStateAction, onModelAction, composer, 3072)
                }
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer2 = p2 as Composer
                val intValue2 = (p3 as Number).toInt()
                // If the flag bits under mask 6 are zero, the parameter's state is unknown, so
                // changed(paddingValues) decides: 4 marks it changed, 2 unchanged. Example: flags
                // 16 with padding unchanged become 18.
                val dirty = if ((intValue2 and 6) == 0) {
                    intValue2 or (if (composer2.changed(paddingValues)) 4 else 2)
                } else {
                    intValue2
                }
                // Continuing the example, 18 and 0x13 gives 18, so an unchanged padding lets the
                // composer skip this group.
                if ((dirty and 0x13) == 18 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Fills the available space, applies the incoming padding, then adds 16 dp on
                    // each horizontal side.
                    val padding = androidx.compose.ui.Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16f.dp)
                    val spacing = Arrangement.spacedBy(12.dp)
                    composer2.startReplaceGroup(-1224400529)
                    val fVar = source
                    val contentChanged = composer2.changed(expanded) or composer2.changedInstance(fVar) or
                        composer2.changedInstance(model) or composer2.changed(onClick)
                    var listItems = composer2.rememberedValue()
                    // ListItems is rebuilt when expanded, the view model, the model or onClick
                    // change.
                    if (contentChanged || listItems === empty) {
                        listItems = ListItems(expanded, fVar, model, onClick, selected)
                        composer2.updateRememberedValue(listItems)
                    }
                    val content = listItems as (Any?) -> Unit
                    composer2.endReplaceGroup()
                    Y3.v7.a(padding, null, null, spacing, null, null, false, null, content, composer2, 24576, 494)
                }
            }
        }
    }
}
