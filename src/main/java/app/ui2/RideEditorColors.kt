package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of secondary notes in the ride editor: the route line, hints and findings. */
val expiredColor: Color = AppColors.muted

/** Colour of the ride editor's reservation and capacity figures. */
val scheduledColor: Color = AppColors.accent
