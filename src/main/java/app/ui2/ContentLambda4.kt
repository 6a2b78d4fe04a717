/*
 * Picks, by an integer code, which composable content to emit for one text string. Each branch
 * emits straight into the caller's layout, and only one branch reads the scope argument.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

// Content lambdas that all show the same text; arity selects the variant.

@Composable
internal fun appShellContentLambda3(scope: Any, arity: Int, text: String) {
    // Codes 0, 6 and 12 and any unlisted value all fall back to a plain Text with default styling.
    when (arity) {
        0 -> Text(text)
        1 -> AppIcon(text, true)
        2 -> AppIcon(text, false)
        3 -> CutoutTag2(text, SecondaryColor)
        4 -> CutoutTag2(text, PrimaryColor)
        5 -> Text(text, color = MaterialTheme.colorScheme.w)
        6 -> Text(text)
        7 -> Text(text, color = MaterialTheme.colorScheme.w)
        8 -> Text(text, color = BrandingTheme.fallbackAccent)
        9 -> labeledRow(text, null)
        // For code 10 the scope must be a RowScope, because weight needs it; any other scope makes
        // the cast throw.
        10 -> with(scope as RowScope) { Text(text, modifier = Modifier.weight(1f), color = labelColor) }
        11 -> {
            Icon(Icons.Filled.Add, null)
            Spacer(Modifier.width(5.dp))
            Text(text)
        }
        12 -> Text(text)
        else -> Text(text)
    }
}
