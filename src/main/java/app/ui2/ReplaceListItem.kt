package app.ui2

/**
 * A copy of [items] with the entry at [index] replaced by [item] (the timetable stop editor,
 * FlightFieldUpdater). [count] is the number of entries the editor was built for: when the list no
 * longer holds that many, or [index] is outside it, the list is returned as it is, so an edit made
 * against an older list is dropped. Guess: count as that staleness check.
 */
internal fun <T> replaceListItem(items: List<T>, index: Int, count: Int, item: T): List<T> {
    if (items.size != count || index !in items.indices) return items
    return items.toMutableList().also { it[index] = item }
}
