// Stands for androidx.compose.material3.Typography under an invented name (headingStyle = titleLarge); the TypographyLocal view implements it.
package material

import androidx.compose.ui.text.TextStyle

interface Typography {
    val headingStyle: TextStyle
}
