/*
 * Fills a LazyListScope with one list section: an empty-state item when the list is empty, one
 * entry per element, then a trailing item. The kind chooses between two variants. They differ in
 * the placeholder and footer items, the DtoIdSelector and IndexedMapper arguments, and the variant
 * number passed to LazyListItemContent2. itemAction and itemFlag go through to every row.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnBuilder(
    val items: List<*>,
    val itemAction: Function1<Any?, Any?>,
    val itemFlag: Boolean,
    val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only a LazyListScope is accepted; any other argument fails the cast.
        val scope = p1 as LazyListScope
        // Kind 0 picks the first variant; every other value, negative ones included, takes the
        // second.
        when (kind) {
            0 -> {
                val list = items
                // The placeholder is added before an items call with count zero, so an empty list
                // shows only the placeholder and then the footer.
                if (list.isEmpty()) {
                    scope.item(content = SettingsComposables.o)
                }
                val dtoIdSelector = DtoIdSelector(2)
                scope.items(
                    list.size,
                    IndexedMapper(28, dtoIdSelector, list) as (Int) -> Any,
                    ListIndexLookup(1, list),
                    D0.i(LazyListItemContent2(list, itemAction as (Any?) -> Unit, itemFlag, 0), true, -632812321)
                )
                scope.item(content = SettingsComposables.q)
                return Unit
            }
            else -> {
                val list = items
                if (list.isEmpty()) {
                    scope.item(content = SettingsComposables.h)
                }
                val dtoIdSelector = DtoIdSelector(1)
                scope.items(
                    list.size,
                    IndexedMapper(29, dtoIdSelector, list) as (Int) -> Any,
                    ListIndexLookup(2, list),
                    D0.i(LazyListItemContent2(list, itemAction as (Any?) -> Unit, itemFlag, 1), true, -632812321)
                )
                scope.item(content = SettingsComposables.j)
                return Unit
            }
        }
    }
}
