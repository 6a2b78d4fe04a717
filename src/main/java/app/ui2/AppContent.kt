package app.ui2

import androidx.compose.runtime.Composable

/**
 * Puts the screen on the branding background (brand colour, background image and scrim).
 */
@Composable
fun AppContent(content: @Composable () -> Unit) {
    BrandingBackground { content() }
}
