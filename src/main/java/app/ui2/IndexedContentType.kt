package app.ui2

/**
 * The contentType function of a lazy list built from a list of items: every item has the default
 * type null, whatever kind of list it is.
 */
class IndexedContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    constructor(flag: Boolean, kind: Int, items: List<*>) : this(kind, items)

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
