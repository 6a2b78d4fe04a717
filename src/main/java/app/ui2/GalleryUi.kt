package app.ui2

import androidx.compose.ui.graphics.Color

/** Colours of the gallery editor (packed longs for the flattened Text calls) and its flag reader. */
object GalleryUi {
    val primaryColor: Long = defaultAccent.value.toLong()
    val errorColor: Long = Color(0xFFFF9B91).value.toLong()

    /** The flag held by the state (saving, busy). */
    fun isSet(state: v0.V_2<Any?>): Boolean = state.value as Boolean
}
