// Stand-in: z5.m_2 is kotlin.collections.CollectionsKt__CollectionsKt under a minified name.
package z5

object m_2 {
    /** listOf(vararg) */
    @JvmStatic
    fun <T> i(vararg elements: T): List<T> = listOf(*elements)

    /** indices */
    @JvmStatic
    fun g(collection: Collection<*>): IntRange = collection.indices

    /** lastIndex */
    @JvmStatic
    fun h(list: List<*>): Int = list.lastIndex

    /** throwIndexOverflow */
    @JvmStatic
    fun o(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
