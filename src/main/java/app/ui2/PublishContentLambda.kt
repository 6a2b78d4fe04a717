/*
 * Composable content that lays out a publishing screen as a padded lazy column. Its items come
 * from a LazyColumnContent built from the given state, client and callbacks.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PublishContentLambda(
    private val kind: Int,
    private val draftState: MutableState<Any>,
    private val host: ApiClient,
    private val onPublish: Function1<Any?, Unit>,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The item builder is kept across recompositions and rebuilt only when a keyed input
        // changes. kind is not a key, and any value other than 0 selects variant 1.
        val remembered = remember(draftState, host, onPublish, onClose) {
            when (kind) {
                0 -> LazyColumnContent(draftState, host, onPublish, onClose, 0)
                else -> LazyColumnContent(draftState, host, onPublish, onClose, 1)
            }
        }
        // The scaffold padding is applied before the 16 dp side margin, so items sit inside both.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = remembered,
        )
    }
}
