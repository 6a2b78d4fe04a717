package app.ui2

/** An imported table: its title and its rows by key, in the order they were first read. */
class RowTable(val title: String) {
    val rows: MutableMap<String, ListEntry> = LinkedHashMap()
}
