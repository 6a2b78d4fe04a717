package app.ui2

class ListIndexAction(
    private val variant: Int,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item at the index and yields no value.
        items[index]
        return null
    }
}
