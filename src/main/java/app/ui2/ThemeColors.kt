package app.ui2

import androidx.compose.ui.graphics.Color

/** Fixed colours of the screen labels; caution marks a destructive choice (the app's warning red). */
object ThemeColors {
    val caution = Color(0xFFD76A5A)
}
