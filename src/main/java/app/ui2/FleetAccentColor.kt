package app.ui2

import androidx.compose.ui.graphics.Color

/** The accent of the fleet screens (the app's gold accent). */
val FleetAccentColor = Color(0xFFDCA842)
