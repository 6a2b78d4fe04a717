package app.ui2

/** The key function of a lazy list built from a list: the selector's key of the item at the index. */
class ListItemKey(
    private val kind: Int,
    private val selector: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
