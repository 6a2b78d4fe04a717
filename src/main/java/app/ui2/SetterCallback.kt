/*
 * Serves as a one-argument callback that writes its input into a shared Compose state, with index
 * choosing the expected input type and any conversion. Most indexes cast the input to String and
 * store it unchanged. Index 0 keeps only trailing digits, 25 stores the slugify result, 4 takes a
 * Boolean, and 23 and 24 accept a nullable Uri. Index 15 instead reads the state as a list and
 * returns a key, leaving the state untouched.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingReportLineDto

internal class SetterCallback(
    val index: Int,
    val target: MutableState<Any?>,
) : (Any?) -> Any {
    /**
     * Assigning branches yield Unit; only index 15 returns a value of its own. Except for 23 and
     * 24, a null input throws at the cast, as does a value of any other type.
     */
    override fun invoke(p1: Any?): Any =
        when (index) {
            0 -> {
                // Example: "12-3456 7" has the digits "1234567", so "4567" is stored. Input with
                // fewer than four digits keeps all of them, and input with no digits stores "".
                target.value = (p1 as String).filter { it.isDigit() }.takeLast(4)
            }
            1 -> {
                target.value =
                    p1 as String
            }
            2 -> {
                target.value =
                    p1 as String
            }
            3 -> {
                target.value =
                    p1 as String
            }
            4 -> {
                target.value =
                    p1 as Boolean
            }
            5 -> {
                target.value =
                    p1 as String
            }
            6 -> {
                target.value =
                    p1 as String
            }
            7 -> {
                target.value =
                    p1 as String
            }
            8 -> {
                target.value =
                    p1 as String
            }
            9 -> {
                target.value =
                    p1 as String
            }
            10 -> {
                target.value =
                    p1 as String
            }
            11 -> {
                target.value =
                    p1 as String
            }
            12 -> {
                target.value =
                    p1 as String
            }
            13 -> {
                target.value =
                    p1 as String
            }
            14 -> {
                target.value =
                    p1 as String
            }
            // Here p1 is a position, not a value: target.value must hold a List whose element at
            // that position is a FundraisingReportLineDto. Example: position 3 with a null id
            // gives "new-3", while a line that has an id returns that id.
            15 -> {
                // Key of the report line at the given position; unsaved lines get a temporary one.
                ((target.value as List<*>)[p1 as Int] as FundraisingReportLineDto).id
                    ?: "new-${p1 as Int}"
            }
            16 -> {
                target.value =
                    p1 as String
            }
            17 -> {
                target.value =
                    p1 as String
            }
            18 -> {
                target.value =
                    p1 as String
            }
            19 -> {
                target.value =
                    p1 as String
            }
            20 -> {
                target.value =
                    p1 as String
            }
            21 -> {
                target.value =
                    p1 as String
            }
            22 -> {
                target.value =
                    p1 as String
            }
            23 -> {
                // Nullable cast, so null is accepted and stored, replacing any earlier Uri.
                target.value =
                    p1 as Uri?
            }
            24 -> {
                target.value =
                    p1 as Uri?
            }
            25 -> {
                // The slugify result is stored, not the raw input, so reading the state back may
                // not equal what was passed in.
                target.value =
                    slugify(p1 as String)
            }
            26 -> {
                target.value =
                    p1 as String
            }
            27 -> {
                target.value =
                    p1 as String
            }
            28 -> {
                target.value =
                    p1 as String
            }
            else -> {
                // An index outside 0 to 28 stores the input as a String, like most of the numbered
                // cases.
                target.value =
                    p1 as String
            }
        }
}
