// Stand-in: e0.e is the contentType lambda of androidx.compose.foundation.lazy.LazyListScope.items(list) with
// the default contentType (an R8-merged lambda, made with (kind, list)): it reads the item at the index and gives null.
package e0

class e(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
