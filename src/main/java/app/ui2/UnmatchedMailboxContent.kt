/*
 * Builds the lazy list for unmatched mailbox results. It adds one row per result and sends row
 * clicks to onRowClick. It then adds one trailing page item that gets count, expanded and the
 * mailbox and sends its actions to onActionClick. A null mailbox gives no result rows, but the
 * trailing item is still added.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import lazylist.items
import cz.valrator.kontrola.data.SystemMailboxUnmatchedListDto

internal class UnmatchedMailboxContent(
    private val mailbox: SystemMailboxUnmatchedListDto?,
    private val onRowClick: (Any?) -> Any?,
    private val onActionClick: (Any?) -> Any?,
    private val count: Int,
    private val expanded: Boolean,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val lazyScope = p1 as LazyListScope
        val results = mailbox?.results ?: emptyList()
        lazyScope.items(
            results.size,
            ListItemInvoker(16, ItemMapper(29), results),
            IndexedListAccessor(false, 20, results),
            D0.i(ListItemContent5(14, { onRowClick(it) }, results), true, -632812321),
        )
        lazyScope.item(
            content = { SystemMailboxPageItem(
                { onActionClick(it) },
                count,
                expanded,
                mailbox
            ).Content() }
        )
        return Unit
    }
}
