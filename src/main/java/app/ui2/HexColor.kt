package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Reads "#RRGGBB" or "#AARRGGBB" (the "#" is optional); a blank or malformed value gives
 * [default].
 */
fun String?.parseHexColor(default: Color): Color {
    val hex = this?.trim()?.removePrefix("#") ?: return default
    val value = hex.toLongOrNull(16) ?: return default
    return when (hex.length) {
        6 -> Color(0xFF000000L or value)
        8 -> Color(value)
        else -> default
    }
}

fun parseColor(value: String, default: Color): Color = value.parseHexColor(default)
