package app.ui2

import androidx.compose.ui.text.font.FontWeight

/** Font weights of list titles. */
object Weights {
    val emphasized: FontWeight = FontWeight.SemiBold
}
