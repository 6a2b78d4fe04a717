package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A form block on a full-width card; [content] is a composable lambda in its compiled
 * (Composer, changed) form. Callers hand in the composer.
 */
fun FormContainer(content: Any?, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (Composer, Int) -> Unit
    val card: @Composable () -> Unit = {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                body(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
    // A composable lambda is a (Composer, Int) -> Unit at run time.
    @Suppress("UNCHECKED_CAST")
    (card as (Composer, Int) -> Unit).invoke(composer, 1)
}
