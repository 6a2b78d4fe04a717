/*
 * Builds a setter callback that writes a value into one shared state holder, with the cast chosen
 * by an integer kind.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import androidx.compose.runtime.MutableState

internal class StateUpdater5(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value of the wrong type throws ClassCastException. For a null value, only the
            // nullable casts in kinds 10, 25 and 26 accept it, while kind 4 stores any value
            // without a check.
            0 -> state.value = value as Boolean
            1 -> state.value = value as Boolean
            2 -> state.value = value as String
            3 -> state.value = value as List<*>
            4 -> state.value = value
            5 -> state.value = value as String
            6 -> state.value = value as String
            7 -> state.value = value as String
            8 -> state.value = value as String
            9 -> state.value = value as Boolean
            10 -> state.value = value as Map<*, *>?
            11 -> state.value = value as Boolean
            12 -> state.value = value as Boolean
            13 -> state.value = value as Boolean
            14 -> state.value = value as ViewMode
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as Boolean
            19 -> state.value = value as Boolean
            20 -> state.value = value as String
            21 -> state.value = value as Boolean
            // Kinds 22 to 24 cut text to 300, 160 or 40 characters, so a 500-character input keeps
            // its first 300.
            22 -> state.value = (value as String).take(300)
            23 -> state.value = (value as String).take(160)
            24 -> state.value = (value as String).take(40)
            25 -> state.value = value as PublicGalleryVehicleDto?
            26 -> state.value = value as PublicGalleryConsistDto?
            27 -> state.value = value as String
            // Kinds above 28 and negative kinds fall through to the Boolean cast.
            28 -> state.value = value as String
            else -> state.value = value as Boolean
        }
    }
}
