// Stand-in: z5.y_2 is kotlin.collections.MapsKt under a minified name.
package z5

object y_2 {
    /** mapOf(vararg pairs) */
    @JvmStatic
    fun <K, V> h(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    /** plus(pair) */
    @JvmStatic
    fun <K, V> l(map: Map<out K, V>, pair: Pair<K, V>): Map<K, V> = map.plus(pair)

    /** minus(key) */
    @JvmStatic
    fun <K, V> i(map: Map<out K, V>, key: K): Map<K, V> = map.minus(key)

    /** toMap(pairs) */
    @JvmStatic
    fun <K, V> o(pairs: Array<out Pair<K, V>>): Map<K, V> = pairs.toMap()
}
