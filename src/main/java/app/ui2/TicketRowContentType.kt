package app.ui2

/** The lazy-list content type of the item at an index: none, as the list gives its items no types. */
class TicketRowContentType(private val typed: Boolean, private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
