/*
 * Fills a lazy list from a flat item list using one of two layouts chosen by kind. Kind 0 puts a
 * single header item, built from query and onSelect, ahead of the rows, while any other kind has
 * rows only. In both layouts the row count is items.size, and the key, content type and row
 * content are each derived per index from the same items list.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import lazylist.items

class LazyRowContent(private val items: ArrayList<Any?>, private val query: String, private val onSelect: (Any?) -> Unit, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                lazyListScope.item(content = SectionContent(query, onSelect, 3))
                val idSelector = DtoIdSelector(13)
                val size = items.size
                val itemKey = ListItemInvoker(15, idSelector, items)
                val itemContentType = IndexedContentType(15, items)
                val itemContent = OptionListItemContent(items, onSelect, query)
                lazyListScope.items(count = size, key = itemKey, contentType = itemContentType, itemContent = itemContent)
            }
            else -> {
                val keySelector = ItemKeySelector(20)
                val size = items.size
                val itemKey = IndexedLookup<Any?, Any?>({ keySelector(this) }, items)
                val itemContentType = IndexedContentType(18, items)
                // The argument order differs from kind 0, with query before onSelect, so this call
                // reaches a different OptionListItemContent constructor.
                val itemContent = OptionListItemContent(items, query, onSelect)
                lazyListScope.items(count = size, key = itemKey, contentType = itemContentType, itemContent = itemContent)
            }
        }
    }
}
