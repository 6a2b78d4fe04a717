// Stands for androidx.compose.runtime.SnapshotStateKt (c = StateFlow.collectAsState()), repackaged by R8 next to the icons.
package Z3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object N2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> c(flow: StateFlow<T>, composer: Composer): State<T> {
        var result: State<T>? = null
        // The library's collectAsState also takes a CoroutineContext; this stub always uses the
        // default.
        val content: @Composable () -> Unit = { result = flow.collectAsState() }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
        return result!!
    }
}
