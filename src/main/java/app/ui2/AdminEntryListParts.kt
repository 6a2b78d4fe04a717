package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineSummaryDto

// The names AdminEntryListContent calls, written from its calls.

/** A list key (kind 28: a regular line's id). */
class IndexedFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as RegularLineSummaryDto).id
}

/**
 * AdminScreenContent's kind 19 (the regular line list's head): [title] over the passed [lines], each a
 * button handing its line to [onSelect]. The built AdminScreenContent is another kind (the price list's
 * action) in another form.
 */
internal fun AdminScreenContent(lines: ArrayList<Any?>, title: String, onSelect: Function1<Any?, Any>, kind: Int): (Any?, Any?, Any?) -> Any? =
    { _, composer, _ ->
        composeIn(composer as Composer) {
            Column(Modifier.padding(vertical = 6.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                lines.forEach { line -> TextButton(onClick = { onSelect(line) }) { Text(line.toString()) } }
            }
        }
        Unit
    }
