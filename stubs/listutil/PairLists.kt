// Stands for kotlin.collections helpers (listOf(Pair), add(Pair)) R8-outlined under an invented name.
package listutil

object PairLists {
    /** listOf(first to second). */
    fun single(first: Any?, second: Any?): List<Any?> = listOf(Pair(first, second))

    /** Adds first to second to the list. */
    fun add(first: Any?, second: Any?, list: MutableList<Any?>) {
        list.add(Pair(first, second))
    }
}
