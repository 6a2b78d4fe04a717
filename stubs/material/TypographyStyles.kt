// Stands for androidx.compose.material3.Typography under an invented name (the card and section title styles); the TypographyLocal view implements it.
package material

import androidx.compose.ui.text.TextStyle

interface TypographyStyles {
    val cardTitle: TextStyle
    val sectionTitle: TextStyle
}
