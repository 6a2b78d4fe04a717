/*
 * Composes one lazy-list item of the creative-studio screen by reading about a dozen shared
 * MutableStates and forwarding them, with remembered setters and handlers, to
 * AiSettingsScreens.renderFormBlock. Setters that capture only states are created once per
 * composition slot. Handlers that capture viewModel, studioRepository, query or title are rebuilt
 * only when one of those inputs changes. The content handler marks statusState true and then loads
 * an AI proposal on viewModel's coroutine scope.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioAIProposalDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v0.V_2

@Suppress("UNCHECKED_CAST")
class StudioListItem(
    val title: String,
    val expanded: Boolean,
    val viewModel: CoroutineScope,
    val studioRepository: CreativeStudioRepository,
    val query: String,
    val items: MutableState<*>,
    val categories: MutableState<*>,
    val searchText: MutableState<*>,
    val category: MutableState<*>,
    val subtitle: MutableState<*>,
    val isOpen: MutableState<*>,
    val tags: MutableState<*>,
    val statusState: MutableState<*>,
    val countState: MutableState<*>,
    val pageState: MutableState<*>,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
    val emptyState: MutableState<*>,
    val refreshState: MutableState<*>,
    val dateState: MutableState<*>,
    val userState: MutableState<*>,
    val layoutState: MutableState<*>,
    val tabState: MutableState<*>,
    val menuState: MutableState<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body and keeps prior output when the changed bits show no forced recompose and
        // no changed input, and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading these values during composition subscribes the item to them. The casts
            // assume items and categories hold lists or null, and searchText holds a String or
            // null.
            val itemList = items.value as List<*>?
            val listCategory = categories.value as List<*>?
            val listQuery = searchText.value as String?
            composer.startReplaceGroup(5004770)
            var dialogOpen = composer.rememberedValue()
            // Created once and never refreshed, so the setter keeps the searchText state it
            // captured on first composition.
            if (dialogOpen === Composer.Empty) {
                dialogOpen = StateSetter(22, searchText)
                composer.updateRememberedValue(dialogOpen)
            }
            composer.endReplaceGroup()
            val nameField = category.value as String?
            composer.startReplaceGroup(-1633490746)
            var activeChats = composer.rememberedValue()
            if (activeChats === Composer.Empty) {
                // Captures both category and subtitle, so it is the only remembered setter here
                // tied to two states.
                activeChats = LinkedStateSetter(category, subtitle, 1)
                composer.updateRememberedValue(activeChats)
            }
            composer.endReplaceGroup()
            val descField = isOpen.value as Boolean
            composer.startReplaceGroup(5004770)
            var archivedCount = composer.rememberedValue()
            if (archivedCount === Composer.Empty) {
                archivedCount = StateSetter(14, isOpen)
                composer.updateRememberedValue(archivedCount)
            }
            composer.endReplaceGroup()
            // subtitle is read as a Boolean, so storing any other type in it would make this cast
            // throw during composition.
            val claimCount = subtitle.value as Boolean
            composer.startReplaceGroup(5004770)
            var claimAllFooter = composer.rememberedValue()
            if (claimAllFooter === Composer.Empty) {
                claimAllFooter = StateSetter(15, subtitle)
                composer.updateRememberedValue(claimAllFooter)
            }
            composer.endReplaceGroup()
            val tagsField = tags.value as Set<*>?
            composer.startReplaceGroup(5004770)
            var onScan = composer.rememberedValue()
            if (onScan === Composer.Empty) {
                // The unchecked cast lets this lambda store any value in tags. A value that is not
                // a Set would make the Set cast above fail on the next recomposition.
                onScan = { value: Any? -> (tags as MutableState<Any?>).value = value }
                composer.updateRememberedValue(onScan)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1224400529)
            // The non-short-circuit `or` runs every changed() call so each one reads its own slot
            // in the same order on every pass.
            val saveInvalid = composer.changedInstance(viewModel) or
                composer.changedInstance(studioRepository) or
                composer.changed(query) or
                composer.changed(title)
            var saveAction = composer.rememberedValue()
            if (saveInvalid || saveAction === Composer.Empty) {
                // Each captured state is wrapped through V_2.of before being handed to
                // SaveProjectAction.
                val v = { state: MutableState<*> -> V_2.of<Any?>(state) }
                // None of the captured states take part in the change check, so a new
                // SaveProjectAction is built only when viewModel, studioRepository, query or title
                // changes.
                saveAction = SaveProjectAction(
                    viewModel, v(statusState), title, studioRepository, query,
                    v(countState), v(pageState), v(loadingState), v(errorState), v(emptyState),
                    v(refreshState), v(category), v(categories), v(tags), v(searchText),
                    v(isOpen), v(subtitle), v(dateState), v(items), v(userState), v(layoutState)
                )
                composer.updateRememberedValue(saveAction)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1224400529)
            val studioInvalid = composer.changedInstance(viewModel) or
                composer.changedInstance(studioRepository) or
                composer.changed(query)
            var studioAction = composer.rememberedValue()
            if (studioInvalid || studioAction === Composer.Empty) {
                // title is not in this check, unlike the save action, because StudioActionLambda2
                // does not capture it.
                studioAction = StudioActionLambda2(viewModel, studioRepository, query, items, layoutState)
                composer.updateRememberedValue(studioAction)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1224400529)
            val contentInvalid = composer.changedInstance(viewModel) or
                composer.changedInstance(studioRepository)
            var contentHandler = composer.rememberedValue()
            if (contentInvalid || contentHandler === Composer.Empty) {
                // statusState is set to true before launching, so the change is visible right away
                // rather than only when the coroutine starts. The cast of proposal to
                // StudioAIProposalDto happens inside the coroutine, so an argument of another type
                // fails there.
                contentHandler = { proposal: Any? ->
                    (statusState as MutableState<Boolean>).value = true
                    viewModel.launch {
                        loadAiProposal(studioRepository, proposal as StudioAIProposalDto, tabState as MutableState<StudioAIProposalReview?>,
                            menuState as MutableState<Boolean>, layoutState as MutableState<String?>, statusState)
                    }
                }
                composer.updateRememberedValue(contentHandler)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1224400529)
            // The scope check runs before the repository check, but the `or` still calls all
            // three, so the slot reads keep a fixed order.
            val scopeChanged = composer.changedInstance(viewModel)
            val offerInvalid = composer.changedInstance(studioRepository) or scopeChanged or composer.changed(query)
            var offerHandler = composer.rememberedValue()
            if (offerInvalid || offerHandler === Composer.Empty) {
                offerHandler = OfferConditionHandler(viewModel, studioRepository, query, items, layoutState)
                composer.updateRememberedValue(offerHandler)
            }
            composer.endReplaceGroup()

            // Each current value is passed next to the handler that changes it, for example
            // listQuery with dialogOpen and descField with archivedCount. The handlers are cast to
            // the function arity renderFormBlock expects.
            AiSettingsScreens.renderFormBlock(
                itemList, listCategory, listQuery, dialogOpen as Function1<*, *>,
                nameField, activeChats as Function1<*, *>, descField, archivedCount as Function1<*, *>,
                claimCount, claimAllFooter as Function1<*, *>, title, tagsField, onScan as Function1<*, *>,
                expanded, saveAction as Function0<*>, studioAction as Function0<*>,
                contentHandler as Function1<*, *>, offerHandler as Function1<*, *>, composer, 818088960
            )
        }
    }
}
