/*
 * A one-argument setter that casts its value and writes it into one MutableState, with kind
 * choosing the expected type. Most kinds store the cast value directly. Two kinds keep the old
 * value when given a null Uri, and one converts a map to a JSON string. A value of the wrong type,
 * or a null where a non-null cast is used, throws before the state changes.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import cz.valrator.kontrola.data.EventWizardOptionsDto
import java.time.ZonedDateTime

class StateSetterFunction3(
    private val kind: Int,
    private val target: MutableState<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        // Kinds 0 and 4 accept nullable strings. Kinds 2, 3, 7 to 11, 21, 26, 28 and the default
        // require a String. Kinds 1, 14 to 20, 22, 23 and 27 require a Boolean. Kinds 12 and 13
        // take a ZonedDateTime, and kind 25 takes an EventWizardOptionsDto.
        when (kind) {
            0 -> {
                // Null passes this cast, so kind 0 can clear the state.
                target.value = value as String?
                return Unit
            }
            1 -> {
                // A null value throws here rather than clearing the state.
                target.value = value as Boolean
                return Unit
            }
            2 -> {
                target.value = value as String
                return Unit
            }
            3 -> {
                target.value = value as String
                return Unit
            }
            4 -> {
                target.value = value as String?
                return Unit
            }
            5 -> {
                // A null Uri is ignored, so the state keeps its previous Uri instead of being
                // cleared. Kind 6 behaves the same way.
                val uri = value as Uri?
                if (uri != null) {
                    target.value = uri
                }
                return Unit
            }
            6 -> {
                val uri = value as Uri?
                if (uri != null) {
                    target.value = uri
                }
                return Unit
            }
            7 -> {
                target.value = value as String
                return Unit
            }
            8 -> {
                target.value = value as String
                return Unit
            }
            9 -> {
                target.value = value as String
                return Unit
            }
            10 -> {
                target.value = value as String
                return Unit
            }
            11 -> {
                target.value = value as String
                return Unit
            }
            12 -> {
                // Only a non-null ZonedDateTime passes. The state holds the object itself, not a
                // formatted string.
                target.value = value as ZonedDateTime
                return Unit
            }
            13 -> {
                target.value = value as ZonedDateTime
                return Unit
            }
            14 -> {
                target.value = value as Boolean
                return Unit
            }
            15 -> {
                target.value = value as Boolean
                return Unit
            }
            16 -> {
                target.value = value as Boolean
                return Unit
            }
            17 -> {
                target.value = value as Boolean
                return Unit
            }
            18 -> {
                target.value = value as Boolean
                return Unit
            }
            19 -> {
                target.value = value as Boolean
                return Unit
            }
            20 -> {
                target.value = value as Boolean
                return Unit
            }
            21 -> {
                target.value = value as String
                return Unit
            }
            22 -> {
                target.value = value as Boolean
                return Unit
            }
            23 -> {
                target.value = value as Boolean
                return Unit
            }
            24 -> {
                // A new Gson instance serializes the map to a JSON string, so mapOf("a" to 1) is
                // stored as {"a":1}. The state ends up holding the string, not the map.
                target.value = Gson().toJson(value as Map<*, *>)
                return Unit
            }
            25 -> {
                // A null options object throws here.
                target.value = value as EventWizardOptionsDto
                return Unit
            }
            26 -> {
                target.value = value as String
                return Unit
            }
            27 -> {
                target.value = value as Boolean
                return Unit
            }
            28 -> {
                target.value = value as String
                return Unit
            }
            else -> {
                // Any kind above 28 lands here and requires a non-null String.
                target.value = value as String
                return Unit
            }
        }
    }
}
