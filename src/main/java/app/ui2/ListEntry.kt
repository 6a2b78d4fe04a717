package app.ui2

/** One row of an imported table: its key (the first cell) and the remaining cells. */
data class ListEntry(
    val key: String,
    val values: List<String> = emptyList(),
)

/** Reads a table row: the first cell is the key, the rest are the values. Throws on an empty row. */
fun parseTableRow(row: List<String>): ListEntry = ListEntry(row.first(), row.drop(1))
