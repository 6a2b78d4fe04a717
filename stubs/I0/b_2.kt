// Stand-in: I0.b_2 is the itemContent lambda of androidx.compose.foundation.lazy.LazyListScope.items(list) (an
// R8-merged lambda, made with (kind, list, callback)): the item at the index as a line of text.
package I0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class b_2(private val kind: Int, private val items: List<*>, private val callback: Any?) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(items[index].toString()) }
        // A composable lambda is a (Composer, Int) -> Unit at run time.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
