/*
 * Data class, so two brandings with equal fields compare equal.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

internal data class NativeMapBranding(
    val id: String,
    val name: String?,
    val color: Color,
    val isLead: Boolean
)
