// Stands for androidx.compose.material3.Typography under an invented name (style, textStyle and color = bodyMedium, titleStyle = titleMedium); the TypographyLocal view implements it.
package material

import androidx.compose.ui.text.TextStyle

interface TextStyleHolder2 {
    val bodySmall: TextStyle
    val color: TextStyle
    val headlineSmall: TextStyle
    val labelLarge: TextStyle
    val labelMedium: TextStyle
    val labelSmall: TextStyle
    val style: TextStyle
    val textStyle: TextStyle
    val titleLarge: TextStyle
    val titleStyle: TextStyle
}
