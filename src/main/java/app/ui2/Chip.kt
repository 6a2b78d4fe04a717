/*
 * Draws the label as text on a fully rounded background; the Dark variant gives surface-coloured
 * text on navy, and Light gives primary text on the soft surface.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small rounded label. */
@Composable
fun Chip(label: String, variant: ChipVariant = ChipVariant.Light) {
    // Only Dark selects navy; every other variant takes the else branch.
    val background = if (variant == ChipVariant.Dark) PremiumColors.CoreNavy else PremiumColors.SurfaceSoft
    val content = if (variant == ChipVariant.Dark) PremiumColors.Surface else PremiumColors.TextPrimary
    // A 999.dp radius rounds the ends fully; the background is applied before the padding, so it
    // also covers the padding.
    Text(
        label,
        modifier = Modifier.background(background, RoundedCornerShape(999.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = content,
        style = MaterialTheme.typography.labelMedium,
    )
}
