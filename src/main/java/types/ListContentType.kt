package types

/** The content type of the list row at an index: the rows of [items] share one type (null); [kind] names the list. */
class ListContentType(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
