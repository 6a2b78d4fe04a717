// Stand-in: H1.g_2 is the contentType lambda of androidx.compose.foundation.lazy.LazyListScope.items(list) with
// the default contentType: it reads the item at the index and gives null.
package H1

class g_2(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
