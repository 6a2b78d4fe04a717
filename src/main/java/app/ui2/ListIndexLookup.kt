package app.ui2

// reads the item at the index and yields no content type
class ListIndexLookup(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read throws IndexOutOfBoundsException for an index outside the list; otherwise the
        // value is discarded.
        items[index]
        return null
    }
}
