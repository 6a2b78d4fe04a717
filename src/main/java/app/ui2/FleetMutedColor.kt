package app.ui2

import androidx.compose.ui.graphics.Color

/** Secondary text on the fleet screens. */
val FleetMutedColor = Color(0xFFD1DDE4)
