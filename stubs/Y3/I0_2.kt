// Stand-in: Y3.I0_2 is kotlin.collections.CollectionsKt__CollectionsJVMKt under a minified name.
package Y3

object I0_2 {
    /** listOf(element) */
    @JvmStatic
    fun <T> d(element: T): List<T> = listOf(element)
}
