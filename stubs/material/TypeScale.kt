// Stands for androidx.compose.material3.Typography under an invented name (bodyText = bodyMedium, caption = bodySmall, heading = titleLarge, labelText = labelMedium); the TypographyLocal view implements it.
package material

import androidx.compose.ui.text.TextStyle

interface TypeScale {
    val bodySmall: TextStyle
    val bodyText: TextStyle
    val caption: TextStyle
    val heading: TextStyle
    val headlineSmall: TextStyle
    val labelText: TextStyle
    val titleLarge: TextStyle
}
