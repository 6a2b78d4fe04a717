package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** The preview lists the Java lambdas (ListItemLambda) call with the composer passed in. */
object PreviewMapperKt {
    /** [description] (when given), then the [items] under [label]; a tap hands the item to [onItemClick] while [enabled]. */
    @JvmStatic
    fun showPreview(label: String, description: String, items: List<*>, enabled: Boolean, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PreviewList(label, description, items, enabled, onItemClick) }

    /** The same list in a card, for the detail view. */
    @JvmStatic
    fun showPreviewDetail(label: String, description: String, items: List<*>, enabled: Boolean, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.material3.Card {
                androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.padding(16.dp)) {
                    PreviewList(label, description, items, enabled, onItemClick)
                }
            }
        }
}

@androidx.compose.runtime.Composable
private fun PreviewList(label: String, description: String, items: List<*>, enabled: Boolean, onItemClick: (Any?) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (description.isNotBlank()) Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        TitledPickList(label, items, enabled, onItemClick)
    }
}
