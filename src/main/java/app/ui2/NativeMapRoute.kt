/*
 * Immutable map route holding a colour and its ordered points, plus optional id, name, branding,
 * colour override, event title and selection.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

internal data class NativeMapRoute(
    val color: Color,
    val points: List<NativeMapPoint>,
    val id: String = "",
    val name: String = "",
    val branding: List<NativeMapBranding> = emptyList(),
    val colorOverride: Color? = null,
    val displayId: String = "",
    val eventTitle: String = "",
    val selection: NativeMapSelection? = null,
)
