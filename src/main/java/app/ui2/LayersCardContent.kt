/*
 * Shows a heading and one text line per element of layerList, each title produced by
 * BusyFlagController.layerTitle from the element as an object. itemContent places that column
 * inside AiSettingsScreens.CreationCard so it can be used as a lazy-list item.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class LayersCardContent(
    private val layerList: JsonArray,
    private val kind: Int
) {
    @Composable
    fun ColumnScope.cardContent() {
        Text(
            text = "Vrstvy návrhu",
            style = MaterialTheme.typography.g
        )
        for (layer in layerList.elements) {
            Text(
                text = BusyFlagController.layerTitle(layer.asObject())
            )
        }
    }

    @Composable
    public fun LazyItemScope.itemContent() {
        AiSettingsScreens.CreationCard {
            cardContent()
        }
    }
}
