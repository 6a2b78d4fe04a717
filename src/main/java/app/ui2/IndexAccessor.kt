/*
 * Reads one element at a numeric position from a ListWrapper cast to ListWrapperItem and discards
 * it.
 */
package app.ui2

class IndexAccessor(
    private val list: ListWrapper,
    private val kind: Int,
) : Function1<Any?, Any?> {
    // Reads the entry at the given index and always yields null.
    override operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // p1 must be a Number, and toInt truncates, so 2.7 reads position 2.
                val pos: Int = (p1 as Number).toInt()
                val item: ListWrapperItem<Any?> = list as ListWrapperItem<Any?>
                item.get(pos)
                return null
            }
        }
        // Every kind other than 0 runs the same read, so kind never changes the outcome.
        val pos2: Int = (p1 as Number).toInt()
        val item4: ListWrapperItem<Any?> = list as ListWrapperItem<Any?>
        item4.get(pos2)
        return null
    }

}
