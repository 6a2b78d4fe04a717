// Stand-in: z5.y_2 is kotlin.collections.MapsKt under a minified name.
package z5

object y_2 {
    /** mapOf(vararg pairs) */
    @JvmStatic
    fun <K, V> h(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    /** plus(pair) */
    @JvmStatic
    fun <K, V> l(map: Map<out K, V>, pair: Pair<K, V>): Map<K, V> = map.plus(pair)

    /** minus(map, key), the arguments as the code passes them */
    @JvmStatic
    fun <K, V> i(key: K, map: Map<out K, V>): Map<K, V> = map.minus(key)

    /** toMap(pairs) */
    @JvmStatic
    fun <K, V> o(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}
