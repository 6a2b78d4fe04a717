package app.ui2

import androidx.compose.ui.graphics.Color

/** Colour of an error under a form (the gallery upload dialog's), as the packed value Text takes. */
val alertColor: Long = Color(0xFFB3261E).value.toLong()
