package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** A panel listing label/value pairs, one row each. */
@Composable
fun PropertyBlock(items: List<Pair<String, String>>) {
    WhitePanel {
        items.forEach { (label, value) ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(label, modifier = Modifier.weight(1f), color = Muted)
                Text(value, fontWeight = FontWeight.Bold, color = Charcoal)
            }
        }
    }
}
