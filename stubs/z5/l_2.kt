// Stand-in: z5.l_2 is kotlin.collections.CollectionsKt (the ___CollectionsKt facade) under a minified name.
package z5

object l_2 {
    /** first */
    @JvmStatic
    fun <T> E(list: List<T>): T = list.first()

    /** plus(element) */
    @JvmStatic
    fun <T> P(collection: Collection<T>, element: T): List<T> = collection.plus(element)

    /** firstOrNull */
    @JvmStatic
    fun <T> G(list: List<T>): T? = list.firstOrNull()

    /** toMutableList */
    @JvmStatic
    fun <T> b0(collection: Collection<T>): MutableList<T> = collection.toMutableList()

    /** joinToString(separator, prefix, postfix, transform); the defaults where null */
    @JvmStatic
    fun <T> K(
        iterable: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        mask: Int,
    ): String = iterable.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)

    /** take */
    @JvmStatic
    fun <T> W(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)

    /** contains */
    @JvmStatic
    fun <T> x(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)

    /** last */
    @JvmStatic
    fun <T> L(list: List<T>): T = list.last()

    /** minus(element) */
    @JvmStatic
    fun <T> N(iterable: Iterable<T>, element: T): List<T> = iterable.minus(element)

    /** plus(elements) */
    @JvmStatic
    fun <T> O(collection: Collection<T>, elements: Iterable<T>): List<T> = collection.plus(elements)

    /** distinct */
    @JvmStatic
    fun <T> y(iterable: Iterable<T>): List<T> = iterable.distinct()

    /** sortedWith */
    @JvmStatic
    fun <T> U(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    /** sum of Ints */
    @JvmStatic
    fun V(iterable: Iterable<Int>): Int = iterable.sum()

    /** toSet */
    @JvmStatic
    fun <T> e0(iterable: Iterable<T>): Set<T> = iterable.toSet()

    /** drop */
    @JvmStatic
    fun <T> z(iterable: Iterable<T>, n: Int): List<T> = iterable.drop(n)

    /** dropLast(list, 1) */
    @JvmStatic
    fun <T> A(list: List<T>): List<T> = list.dropLast(1)

    /** firstOrNull */
    @JvmStatic
    fun <T> S(list: List<T>): T? = list.firstOrNull()

    /** toList */
    @JvmStatic
    fun <T> T(iterable: Iterable<T>): List<T> = iterable.toList()

    /** toMutableList */
    @JvmStatic
    fun <T> a0(iterable: Iterable<T>): MutableList<T> = iterable.toMutableList()

    /** single */
    @JvmStatic
    fun <T> R(list: List<T>): T = list.single()
}
