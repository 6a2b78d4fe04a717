/*
 * Draws the fare workshop's category list: a fixed title line, and one row per category whose edit
 * button hands that category to a CategoryEditor. Neither composable keeps state of its own. The
 * row only forwards the click.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FareCategoryDto
import editing.CategoryEditor

/** Title of the fare categories list; [state] is the list's captured state and is not read here. */
@Composable
fun FareWorkshopHeader(state: MutableState<*>) {
    Text(
        "Kategorie jízdného",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    )
}

/** One active fare category: its name and public description, with a button opening [editor]. */
@Composable
fun FareCategoryRow(category: FareCategoryDto, editor: CategoryEditor) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column all the width the button leaves free, so long names
        // wrap instead of pushing the button off the row.
        Column(Modifier.weight(1f)) {
            Text(category.name, style = MaterialTheme.typography.bodyLarge)
            // A description that is empty or only whitespace draws no second line, so such a row
            // shows just the name.
            if (category.publicDescription.isNotBlank()) {
                Text(category.publicDescription, style = MaterialTheme.typography.bodySmall)
            }
        }
        TextButton(onClick = { editor.edit(category) }) { Text("Upravit") }
    }
}
