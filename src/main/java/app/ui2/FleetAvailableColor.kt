package app.ui2

import androidx.compose.ui.graphics.Color

/** The offered-for-loan mark on the fleet screens. */
val FleetAvailableColor = Color(0xFF8FE0B0)
