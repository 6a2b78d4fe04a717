// Stand-in: z5.k_2 is kotlin.collections.ArraysKt under a minified name.
package z5

object k_2 {
    /** asList */
    @JvmStatic
    fun <T> B(elements: Array<out T>): List<T> = elements.asList()

    /** filterNotNull */
    @JvmStatic
    fun <T : Any> t(elements: Array<out T?>): List<T> = elements.filterNotNull()
}
