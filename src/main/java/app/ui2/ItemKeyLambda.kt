package app.ui2

/** The key of the list row at an index: [selector] applied to that item of [items]; [kind] names the list. */
class ItemKeyLambda(
    private val kind: Int,
    private val selector: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index]) ?: index
}
