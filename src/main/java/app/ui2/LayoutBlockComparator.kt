package app.ui2

/**
 * Orders layout blocks by their "order" in the layout of one breakpoint ([target]); a block with
 * no order there goes last. [kind] names the call site.
 */
class LayoutBlockComparator(private val target: String, private val kind: Int) : Comparator<Any?> {
    private fun order(block: Any?): Int {
        val layout = asmCommand.ui(block)["layout"] as? Map<*, *> ?: return Int.MAX_VALUE
        val place = layout[target] as? Map<*, *> ?: return Int.MAX_VALUE
        return (place["order"] as? Number)?.toInt() ?: Int.MAX_VALUE
    }

    override fun compare(a: Any?, b: Any?): Int = order(a).compareTo(order(b))
}
