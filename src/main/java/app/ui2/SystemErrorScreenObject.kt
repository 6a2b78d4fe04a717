package app.ui2

import androidx.compose.ui.graphics.Color

/** Values of the system error screen that other screens read. */
object SystemErrorScreen {
    // The screen's accent text colour (the same value as textColor in SystemErrorScreen.kt).
    val textColor: Color = Color(0xFFDCA842)
}
