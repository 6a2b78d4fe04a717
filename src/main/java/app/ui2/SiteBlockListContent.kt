/*
 * Lambda whose meaning depends on kind. Kind 0 fills a LazyListScope with category headers
 * followed by their site blocks. Kind 1 toggles an id in the blocks list. Other kinds append an
 * id. Kinds 1 and up hand the new list to onChanged and leave blocks unchanged.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto

class SiteBlockListContent(
    private val kind: Int,
    private val onChanged: (Any?) -> Unit,
    private val blocks: List<Any?>
) : (Any?) -> Unit {
    /**
     * The two-argument constructor always builds kind 0.
     */
    constructor(blocks: List<Any?>, onChanged: (Any?) -> Unit) : this(0, onChanged, blocks)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val lazyListScope = arg as LazyListScope
                @Suppress("UNCHECKED_CAST")
                (blocks as List<OrganizationSiteBlockTypeDto>).groupBy { it.category }.forEach { (category, items) ->
                    lazyListScope.item(key = "category-$category") {
                        CategoryHeader(category)
                    }
                    lazyListScope.items(
                        items = items,
                        key = { item -> item.value },
                    ) { item ->
                        SiteBlockItem(
                            onChanged = onChanged,
                            item = item
                        )
                    }
                }
            }
            1 -> {
                // Toggle the id: drop it when already selected, add it otherwise
                val id = arg as Long
                // With blocks [3, 5], id 5 gives [3] and id 7 gives [3, 5, 7].
                onChanged(if (blocks.contains(id)) blocks - id else blocks + id)
            }
            else -> {
                val id = arg as Long
                // Appends the id without checking whether it is already present.
                onChanged(blocks + id)
            }
        }
    }
}
