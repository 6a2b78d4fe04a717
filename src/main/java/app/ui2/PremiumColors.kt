/*
 * Fixed opaque ARGB colours for the event management lists, read as shared constants.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

/** Palette of the event management lists. */
object PremiumColors {
    val CoreNavy: Color = Color(0xFF1B2A41)
    val Surface: Color = Color(0xFFFFFDF8)
    val SurfaceSoft: Color = Color(0xFFEEE4D1)
    /**
     * Same value as CoreNavy.
     */
    val TextPrimary: Color = Color(0xFF1B2A41)
    val TextMuted: Color = Color(0xFF6B7280)
}
