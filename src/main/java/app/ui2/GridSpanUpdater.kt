package app.ui2

internal class GridSpanUpdater(
    private val layoutKey: String,
    private val column: Int,
    private val span: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any {
        val settings = p0 as MutableMap<String, Any?>
        val layout = settings["layout"].toStringKeyMap().toMutableMap()
        val item = layout[layoutKey].toStringKeyMap().toMutableMap()
        // Column stays inside a 12-column grid; the span must fit in the columns left after it.
        val nextColumn = column.coerceIn(1, 12)
        item["column"] = nextColumn
        // Example: column 10 allows span 1..3, so span 5 becomes 3; column 0 is raised to 1.
        item["span"] = span.coerceIn(1, 13 - nextColumn)
        layout[layoutKey] = item
        settings["layout"] = layout
        return Unit
    }
}
