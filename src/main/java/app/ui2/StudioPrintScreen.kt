/*
 * Builds the lazy-list rows of a print document screen in a fixed order: header items, an optional
 * banner, optional title and subtitle rows, one section picked by the view mode, a manual-edits
 * row, a page row and a closing item. Each section object goes to D0.i with true and its own fixed
 * integer before being added with item or items. The section objects share the MutableState
 * holders passed in here, so a change made in one section shows in the others on the next
 * recomposition. The order of calls below sets the on-screen order.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope
import studio.design.ViewMode

class StudioPrintScreen(val onChange: Function1<Any?, Unit>, val scope: CoroutineScope, val context: Context, val repository: CreativeStudioRepository, val document: StudioPrintDocumentDto, val navigator: ActivityResultLauncher<Any?>, val viewMode: MutableState<ViewMode>, val showBanner: MutableState<Any?>, val title: MutableState<Any?>, val subtitle: MutableState<Any?>, val pageTextState: MutableState<Any?>, val selectedPageIndex: MutableState<Any?>, val rotationState: MutableState<Any?>, val cropState: MutableState<Any?>, val filterState: MutableState<Any?>, val itemsState: MutableState<Any?>, val brushState: MutableState<Any?>, val textState: MutableState<Any?>, val colorState: MutableState<Any?>, val selectionState: MutableState<Any?>, val dialogState: MutableState<Any?>, val toolState: MutableState<Any?>, val offsetState: MutableState<Any?>, val undoState: MutableState<Any?>, val redoState: MutableState<Any?>, val saveState: MutableState<Any?>, val exportState: MutableState<Any?>, val manualEditsState: MutableState<Any?>, val readOnly: Boolean, val hasManualEdits: Boolean) : Function1<LazyListScope, Unit> {

    override fun invoke(p0: LazyListScope) {
        p0.item(content = FieldSpecTableA.fieldSpecJ)
        // subtitle is read here, but its row is emitted after the title row. A non-String value
        // throws on this line.
        val titleText = subtitle.value as String?

        val mainScreenContent = MainScreenContent(24, v0.V_2.of<Any?>(viewMode))
        p0.item(content = D0.i(mainScreenContent, true, -1211664659))
        // readFlag on showBanner decides whether the fieldSpecK item is added.
        if (PrintExportActions.readFlag(showBanner)) {
            p0.item(content = FieldSpecTableA.fieldSpecK)
        }
        val rowText = title.value as String?
        if (rowText != null) {
            val rowContent = RowContent(rowText, 21)
            p0.item(content = D0.i(rowContent, true, -999566250))
        }
        if (titleText != null) {
            val rowContent = RowContent(titleText, 22)
            p0.item(content = D0.i(rowContent, true, 1512229325))
        }
        // Ordinal 0 shows the page-text item, 1 the ScreenContentLambda12 section, 2 the filter
        // list, 3 the layer properties and 4 the scan section. Any higher ordinal throws.
        val ordinal = viewMode.value.ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                
                val screenContentLambda12 = ScreenContentLambda12(readOnly, selectedPageIndex, rotationState, cropState, showBanner)
                p0.item(content = D0.i(screenContentLambda12, true, -207148657))

            } else if (ordinal == 2) {
                
                p0.item(content = FieldSpecTableA.fieldSpecL)
                // filterState must hold a List. When it is empty, fieldSpecM is added before an
                // items call with count zero.
                val subtitleText = filterState.value as List<*>

                if (subtitleText.isEmpty()) {
                    p0.item(content = FieldSpecTableA.fieldSpecM)
                }
                val filterList = filterState.value as List<*>
                val itemKeySelector = ItemKeySelector(4)

                val size = filterList.size
                // Compose requires lazy-list keys to be unique, so the keys this produces for the
                // list must not repeat.
                val listItemInvoker = ListItemInvoker(26, itemKeySelector, filterList)
                val listIndexLookup = ListIndexLookup(25, filterList)
                val packageItemContent = PackageItemContent(filterList, readOnly, filterState, showBanner, 0)
                // count follows the list size, so three filters give item indexes 0 to 2.
                p0.items(count = size, key = listItemInvoker as (Int) -> Any, contentType = listIndexLookup, itemContent = D0.i(packageItemContent, true, -632812321))
            } else if (ordinal == 3) {
                
                val layerPropertiesContent = LayerPropertiesContent(document, readOnly, itemsState, brushState, textState, colorState, selectionState, dialogState, toolState, offsetState, scope, repository, navigator, undoState, redoState, showBanner, saveState, subtitle, title)
                p0.item(content = D0.i(layerPropertiesContent, true, 799921101))
            } else {
                if (ordinal != 4) {
                    throw NoWhenBranchMatchedException()
                } else {
                    
                    val scanScreenLambda = ScanScreenLambda(document, scope, repository, exportState, onChange, context, showBanner, saveState, subtitle, title)
                    p0.item(content = D0.i(scanScreenLambda, true, -844027668))
                }
            }
        } else {
            
            // This uses the same class as the manual-edits row below, but with pageTextState and a
            // trailing 1 instead of 0.
            val printDocumentItem = PrintDocumentItem(document, readOnly, pageTextState, showBanner, 1)
            p0.item(content = D0.i(printDocumentItem, true, -30582106))
        }
        val userPages = document.pages
        // This is true as soon as one page has manualEdits set. A document with no pages gives
        // false and adds no row.
        val subtitleText = userPages.any { it.manualEdits }

        if (subtitleText) {
            val printDocumentItem = PrintDocumentItem(document, readOnly, showBanner, manualEditsState, 0)
            p0.item(content = D0.i(printDocumentItem, true, -858158392))
        }
        // This item is added in every view mode. It is the only place showBanner is cast to a
        // Boolean state.
        val printDocumentItem2 = PrintDocumentItem2(readOnly, document, hasManualEdits, scope, selectedPageIndex, rotationState, cropState, filterState, itemsState, brushState, textState, colorState, selectionState, dialogState, offsetState, pageTextState, repository, showBanner as MutableState<Boolean>, viewMode, title, saveState, subtitle)
        p0.item(content = D0.i(printDocumentItem2, true, 1336284846))
        p0.item(content = FieldSpecTableA.fieldSpecP)
    }
}
