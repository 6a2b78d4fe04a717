package app.ui2

/** The lazy-list key of the item at an index: the key [selector] gives for that item of [items]. */
class IndexedRowKey(private val kind: Int, private val selector: Function1<*, *>, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any?).invoke(items[index])!!
}
