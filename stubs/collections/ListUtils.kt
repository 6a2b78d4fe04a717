// Stand-in: collections.ListUtils is kotlin.collections.CollectionsKt under an invented name.
package collections

object ListUtils {
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    /** toMutableList */
    @JvmStatic
    fun <T> toArrayList(collection: Collection<T>): MutableList<T> = collection.toMutableList()

    @JvmStatic
    fun <T> plus(collection: Collection<T>, element: T): List<T> = collection.plus(element)

    @JvmStatic
    fun <T> minus(iterable: Iterable<T>, element: T): List<T> = iterable.minus(element)

    /** sorted */
    @JvmStatic
    fun <T : Comparable<T>> normalized(iterable: Iterable<T>): List<T> = iterable.sorted()

    @JvmStatic
    fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    /** joinToString(separator, prefix, postfix, transform); the defaults where null */
    @JvmStatic
    fun <T> joinToString(
        iterable: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        mask: Int,
    ): String = iterable.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}
