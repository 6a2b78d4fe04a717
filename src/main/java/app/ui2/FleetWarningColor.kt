package app.ui2

import androidx.compose.ui.graphics.Color

/** Warnings on the fleet screens. */
val FleetWarningColor = Color(0xFFFF9B91)
