package app.ui2

class ListIndexCallback(
    val kind: Int,
    val list: List<*>,
) : (Int) -> Any? {

    // Every kind reads the item at the given index and yields null.
    override fun invoke(index: Int): Any? {
        // The lookup throws IndexOutOfBoundsException when index is outside the list, even though
        // the item is discarded.
        list[index]
        return null
    }
}
