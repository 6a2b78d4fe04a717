/*
 * Stores a value passed to a callback into a MutableState, with the integer kind choosing the cast
 * and any change to the value. Most kinds cast to String or Boolean and assign it. Some kinds
 * shorten text, one stores an asset's id, one delegates to AiSettingsScreens.setBooleanState4 and
 * one turns blank text into null. Kinds 19 and above first touch EventComposables.categories. A
 * value of the wrong type, or a null where a non-null cast is used, throws ClassCastException or
 * NullPointerException before the state changes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.StudioAssetDto

// Shared setter callback; `kind` selects how the incoming value is stored into `state`.
internal class StateSetterLambda3(private val kind: Int, private val state: MutableState<Any?>) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (kind) {
            // `as String` fails on null, and kind 4 is the case that casts to String? so it can
            // accept null.
            0 -> state.value = value as String
            1 -> state.value = value as Boolean
            // Only the asset's id is kept, not the StudioAssetDto itself.
            2 -> { state.value = (value as StudioAssetDto).id }
            3 -> AiSettingsScreens.setBooleanState4(state, value as Boolean)
            4 -> state.value = value as String?
            5 -> state.value = (value as String).take(200)
            // This is the same 200-character cap as kind 5, so a 250-character input is stored as
            // its first 200 characters.
            6 -> state.value = (value as String).take(200)
            7 -> state.value = value as String
            8 -> state.value = value as String
            9 -> state.value = value as String
            10 -> state.value = value as String
            // Text longer than seven characters is cut, so "abcdefghij" becomes "abcdefg", while
            // shorter text is stored unchanged.
            11 -> state.value = (value as String).take(7)
            12 -> state.value = value as String
            13 -> state.value = value as Boolean
            14 -> state.value = value as Boolean
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as Boolean
            19 -> {
                val text = value as String
                // Touches the shared list so its holder gets initialized.
                EventComposables.categories
                state.value = text
            }
            20 -> state.value = value as Boolean
            21 -> {
                val text = value as String
                // Blank input such as "   " stores null, while "a" is stored as it is.
                val nonBlank = if (text.isBlank()) null else text
                EventComposables.categories
                state.value = nonBlank
            }
            22 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            23 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            24 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            25 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            26 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            27 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            28 -> {
                val text = value as String
                EventComposables.categories
                state.value = text
            }
            else -> {
                // The else branch covers kinds above 28 and negative kinds, and treats every such
                // value as a non-null String.
                val text = value as String
                EventComposables.categories
                state.value = text
            }
        }
    }
}
