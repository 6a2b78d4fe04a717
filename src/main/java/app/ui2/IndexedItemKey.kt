package app.ui2

/**
 * The lazy-list key of the item at an index: [keyOf] applied to that item of [items]. [kind]
 * names the call site.
 */
class IndexedItemKey(
    private val kind: Int,
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index]) ?: index
}
