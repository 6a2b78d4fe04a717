package app.ui2

/**
 * Maps an index to the value extracted from the item at that index.
 */
class IndexedLookup<T, R>(
    private val extract: T.() -> R,
    private val flat: List<T>
) : (Int) -> R {
    /**
     * Extracts lazily on each call; an index outside flat throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): R =
        flat[index].extract()
}
