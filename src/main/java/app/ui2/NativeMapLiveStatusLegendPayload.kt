package app.ui2

import androidx.compose.ui.graphics.Color

/** One entry of the live-status legend under the native map: a colour and what it means. */
data class NativeMapLiveStatusLegendPayload(
    val label: String,
    val color: Color,
)
