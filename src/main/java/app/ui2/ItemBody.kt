package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject

/** Body of one row of a plain item list: the item's label (a JSON item's "label" or "title"), or its text. */
internal class ItemBody(
    private val index: Int,
    private val items: List<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) {
        val item = items[index]
        val text = if (item is JsonObject) {
            item.getStringOrDefault("label", item.getStringOrDefault("title", item.toString()))
        } else {
            item.toString()
        }
        Text(text, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp))
    }
}
