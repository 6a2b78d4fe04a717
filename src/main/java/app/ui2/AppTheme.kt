package app.ui2

import androidx.compose.runtime.Composable

/**
 * Theme of the whole app: the dark branded colour scheme, whose translucent surfaces sit on the
 * branding background that [AppContent] draws. Needs [BrandingProvider] above it.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    DarkTheme(content)
}
