package app.ui2

import androidx.compose.ui.graphics.Color

/** The seat summary's colour once the full number of seats is selected. */
val STATUS_AVAILABLE: Color = Color(0xFF8FE0B0)

/** The seat summary's colour while more seats may still be selected. */
val DefaultRideLimit: Color = defaultAccent
