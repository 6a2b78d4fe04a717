/*
 * Three overloads draw a section header in one shared style: a bold titleMedium title across the
 * full width. The first puts an optional icon before the title. The second sets a text button to
 * the title's right and a bodySmall description under both. The third stacks the first overload's
 * header above caller content in a column spaced by 8 dp.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Bold title of a screen section, with an optional leading icon. */
@Composable
fun SectionHeader(title: String, icon: ImageVector? = null) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the title.
        if (icon != null) Icon(icon, contentDescription = null)
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

/** Section title with its action button on the right and an explanatory line below. */
@Composable
fun SectionHeader(title: String, description: String, actionLabel: String, onAction: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the title all the width the button leaves, which keeps the button at
            // the right edge; a long title wraps instead of squeezing the button.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            TextButton(onClick = onAction) { Text(actionLabel) }
        }
        Text(description, style = MaterialTheme.typography.bodySmall)
    }
}

/** A titled section: the header, then the section content below it. */
@Composable
fun SectionHeader(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // This calls the icon-less overload, so this form of header never shows an icon.
        SectionHeader(title)
        content()
    }
}
