package app.ui2

// reads the item at the index and leaves the result empty
class ListIndexInvoker(
    private val values: List<*>,
    private val kind: Int
) : (Int) -> Any? {
    /**
     * Both kinds do the same thing; a bad index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                values[index]
                return null
            }
            else -> {
                values[index]
                return null
            }
        }
    }
}
