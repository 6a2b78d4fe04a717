package app.ui2

/** Content type of a list item for IndexedListAccessor: every item shares the default type, null. */
object TertiaryItemKey {
    fun get(item: Any?): Any? = null
}
