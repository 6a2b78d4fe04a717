package app.ui2

/** The content type of the list row at an index: the rows of [items] share one type (null); [kind] names the list. */
class ListContentType(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    /** The same, built by the code paths that also pass a flag the content type does not depend on. */
    constructor(flag: Boolean, kind: Int, items: List<*>) : this(kind, items)

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
