/*
 * Acts as a no-argument callback that may change one block's layout in the page configuration and
 * then passes the result, with all the screen's state holders, to autoSaveChanges. It reads the
 * configuration and the page from their state holders when it is invoked, not when it is built, so
 * it sees edits made in between.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import kotlinx.coroutines.CoroutineScope

class PageLoadAction2(
    val onNavigate: (String) -> Unit,
    val screenState: CoroutineScope,
    val application: M131Application,
    val organizationEntity: OrganizationEntity,
    val pageItem: SiteEditorBlock,
    val configurationState: MutableState<Map<String, Any?>>,
    val pageState: MutableState<String>,
    val organizationState: MutableState<OrganizationSiteDto>,
    val fareState: MutableState<String?>,
    val priceState: MutableState<String?>,
    val dateState: MutableState<String?>,
    val seatState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val refreshState: MutableState<Int>,
    val blockState: MutableState<PageBlockType?>,
    val sectionState: MutableState<String>,
    val scrollState: MutableIntState,
    val loadState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        val configuration = configurationState.value
        val page = pageState.value
        val blockId = pageItem.id
        // These are the block types listed as required for the current page; a page with no entry
        // gives an empty set, so no type counts as required.
        val requiredBlocks = organizationState.value.editor.requiredBlocks[pageState.value].orEmpty().toSet()
        // The configuration is only changed for a block on the mobile layout that the editor does not require.
        val block = layoutBlocks(page, "mobile", configuration).firstOrNull { it.id == blockId }
        // The block is found by pageItem's id, but the required check uses the type of the found
        // block, so the block must be in the mobile layout and its type must not be required.
        val adjusted = if (block != null && !requiredBlocks.contains(block.type)) {
            // TicketLayoutAction is built with this block's id and the number 6, and updatePage
            // applies it to the current page of the configuration.
            updatePage(configuration, page, TicketLayoutAction(blockId, 6))
        } else {
            configuration
        }
        // The adjusted configuration is the last argument, and configurationState is passed as
        // well, so the save gets both the held value and the version that may have changed.
        autoSaveChanges(
            screenState,
            configurationState,
            scrollState,
            fareState,
            priceState,
            dateState,
            seatState,
            onNavigate,
            errorState,
            application,
            organizationEntity,
            organizationState,
            loadState,
            refreshState,
            pageState,
            blockState,
            sectionState,
            adjusted,
        )
    }

}
