package app.ui2

import androidx.compose.ui.graphics.Color

/** Named colours of the screens, taken from the brand palette of BrandingTheme. */
object AppColors {
    val accent = defaultAccent
    val accentColor = defaultAccent
    val highlight = defaultHighlight
    val error = lightDefaultHighlight
    val warning = lightDefaultAccent
    val muted = darkMutedContent
    val mutedColor = darkMutedContent
    val secondaryText = darkMutedContent
    val BackgroundDark = defaultPrimary
    val BackgroundLight = lightBackground
    val Outline = lightOutlineVariant
    val HeroGradientEdge = defaultPrimary
    val HeroGradientCenter = Color(0xFF143247)
    val Scrim = Color.Black
    val LogoBackground = lightSurface
}
