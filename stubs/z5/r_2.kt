// Stands for kotlin.collections.CollectionsKt__MutableCollectionsKt (R8-minified name; t = addAll(collection, elements)).
package z5

object r_2 {
    @JvmStatic
    fun <T> t(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean = collection.addAll(elements)
}
