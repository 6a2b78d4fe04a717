/*
 * Stores each incoming value into one MutableState, with variant choosing the cast and any
 * rewrite. Variant 0 takes a nullable Uri, 16 and 17 take Booleans, and other listed variants take
 * a String as is. Variant 12 maps blank to null, 28 keeps digits only, and any unlisted variant
 * caps length.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState

class ValueSetterLambda(
    val variant: Int,
    val state: MutableState<Any?>,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variant) {
            // A value of the wrong type makes the cast throw, and for String variants so does
            // null.
            0 -> state.value = p1 as Uri?
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> state.value = p1 as String
            7 -> state.value = p1 as String
            8 -> state.value = p1 as String
            9 -> state.value = p1 as String
            10 -> state.value = p1 as String
            11 -> state.value = p1 as String
            12 -> {
                val input = p1 as String
                // For example, "  " is stored as null, while " 5" is stored unchanged.
                state.value = if (input.isBlank()) null else input
            }
            13 -> state.value = p1 as String
            14 -> state.value = p1 as String
            15 -> state.value = p1 as String
            16 -> state.value = p1 as Boolean
            17 -> state.value = p1 as Boolean
            18 -> state.value = p1 as String
            19 -> state.value = p1 as String
            20 -> state.value = p1 as String
            21 -> state.value = p1 as String
            22 -> state.value = p1 as String
            23 -> state.value = p1 as String
            24 -> state.value = p1 as String
            25 -> state.value = p1 as String
            26 -> state.value = p1 as String
            27 -> state.value = p1 as String
            28 -> {
                val input = p1 as String
                // For example, "a1b2c3d4" gives "1234", and take(3) then stores "123".
                val digits = buildString {
                    for (ch in input) {
                        if (ch.isDigit()) append(ch)
                    }
                }
                val truncated = digits.take(3)
                ListHolder.items
                state.value = truncated
            }
            else -> {
                val input = p1 as String
                // take(200) returns shorter input whole, so only text above 200 characters is cut.
                val truncated = input.take(200)
                ListHolder.items
                state.value = truncated
            }
        }
    }
}
