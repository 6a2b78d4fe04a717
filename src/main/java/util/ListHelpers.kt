package util

/** List helpers of the code's lists, written from their calls (ListItemContent6). */
object ListHelpers {
    /** Adds an entry of [key] and [value] to [list]: a list of names takes the value. */
    @JvmStatic
    fun addEntry(key: String, value: String, list: MutableList<in String>) {
        list.add(value)
    }
}
