// Stands for kotlin.collections.CollectionsKt (listOf of one element) under an invented name.
package shared

object PathLists {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
