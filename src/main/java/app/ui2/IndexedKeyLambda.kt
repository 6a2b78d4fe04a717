package app.ui2

/** The key of the list row at an index: [selector] applied to that item of [items]; [kind] names the list. */
class IndexedKeyLambda(
    private val kind: Int,
    private val selector: Function1<*, Any?>,
    private val items: List<*>,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any?)(items[index]) ?: index
}
