package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours of the regular-line list (packed longs for the flattened Text calls). */
object LineListUi {
    val hintTextColor: Long = Color(0xFF9EB2C4).value.toLong()
}
