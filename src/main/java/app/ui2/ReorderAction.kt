/*
 * Builds a changed copy of a JSON array and hands it to the callback as a JSON string: mode 0
 * swaps two neighbours, and any other mode removes one element.
 */
package app.ui2

import com.google.gson.JsonArray

private class ReorderAction(
    private val index: Int,
    private val mode: Int,
    private val callback: (String) -> Unit,
    private val list: JsonArray,
) {
    fun run() {
        when (mode) {
            0 -> {
                // Swap the item at index with the one before it
                val moved = JsonArray()
                // Swaps two entries of an identity order, so a list of size 4 with index 2 gives
                // the order [0, 2, 1, 3].
                val order = (0 until list.size()).toMutableList()
                order[index] = index - 1
                order[index - 1] = index
                for (position in order) {
                    moved.add(list.get(position).deepCopy())
                }
                callback(moved.toString())
            }
            else -> {
                val items = list.deepCopy()
                items.remove(index)
                callback(items.toString())
            }
        }
    }
}
