package app.moderation.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.composeIn

/**
 * A list to pick one item from (MultiActionHandler kind 4): [title], [subtitle], each item with the one that equals
 * [selected] marked; a tap hands the item to [onPick], 'Zavřít' runs [onClose]. The other three callbacks are handed in
 * and not read (guess: which callback is the pick and which the close, by their kinds).
 */
@Suppress("UNUSED_PARAMETER")
fun showCheckList(
    items: List<String>, title: String, subtitle: String, selected: String, onPick: M5.c_2, second: M5.c_2, third: M5.c_2,
    onClose: M5.a_2, fourth: M5.c_2, composer: v0.n_2, changed: Int,
) = composeIn(composer) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (subtitle.isNotBlank()) Text(subtitle)
        items.forEach { item ->
            Row(Modifier.fillMaxWidth().clickable { onPick.invoke(item) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = item == selected, onClick = { onPick.invoke(item) })
                Text(item)
            }
        }
        TextButton(onClick = { onClose.invoke() }) { Text("Zavřít") }
    }
}
