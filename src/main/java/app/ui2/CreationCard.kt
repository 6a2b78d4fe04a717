package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Full-width card of the creation screens; the content is laid out in a padded column. */
@Composable
fun CreationCard(content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}

/** The card with its content given as a composable lambda object (ColumnScope, Composer, Int). */
@Composable
@JvmName("creationCardSlot")
fun CreationCard(content: Any?) {
    // A composable lambda object is every FunctionN at once: a checked cast to a lambda type reads its arity as 2 and throws.
    CreationCard(unchecked<@Composable ColumnScope.() -> Unit>(content))
}

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/** The card called with an explicit composer. */
@JvmName("creationCardWithComposer")
fun CreationCard(content: Any?, composer: Composer, changed: Int) {
    s0.callComposable(composer) { CreationCard(content) }
}
