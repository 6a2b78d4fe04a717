// Stand-in: app.ui2.ListUtils is kotlin.collections.CollectionsKt under an invented name.
package app.ui2

object ListUtils {
    /** toCollection(ArrayList()) */
    @JvmStatic
    fun <T> toArrayList(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}
