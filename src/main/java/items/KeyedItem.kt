package items

/** A list row that an edit replaces by its key (StateUpdater6 kind 2: the print program's rows). */
interface KeyedItem {
    val key: String
}
