package app.ui2

/**
 * The content-type lookup of a lazy list built from [items]: as with the list DSL's default, every
 * row has the null content type; [kind] names the list it serves.
 */
class ItemsBlock(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
