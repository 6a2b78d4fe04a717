package app.ui2

/** Lazy-list key of the event list rows, under the name the event list uses. */
typealias EventIndexedKey = IndexedItemKey
