/*
 * Single-argument setter that writes its argument into one MutableState, with the branch number
 * choosing the cast. Branches 8, 9, 12, 16, 19, 20, 21, 23 and 24 cast to Boolean. Every other
 * branch casts to String, including any number outside 0 to 28. A value of the wrong type, or
 * null, throws before the assignment, so the state keeps its old value.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class StateSetter2(val branch: Int, val target: MutableState<Any?>) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (branch) {
            0 -> target.value = p0 as String
            1 -> target.value = p0 as String
            2 -> target.value = p0 as String
            3 -> target.value = p0 as String
            4 -> target.value = p0 as String
            5 -> target.value = p0 as String
            6 -> target.value = p0 as String
            7 -> target.value = p0 as String
            8 -> target.value = p0 as Boolean
            9 -> target.value = p0 as Boolean
            10 -> target.value = p0 as String
            11 -> target.value = p0 as String
            12 -> target.value = p0 as Boolean
            13 -> target.value = p0 as String
            14 -> target.value = p0 as String
            15 -> target.value = p0 as String
            16 -> target.value = p0 as Boolean
            17 -> target.value = p0 as String
            18 -> target.value = p0 as String
            19 -> target.value = p0 as Boolean
            20 -> target.value = p0 as Boolean
            21 -> target.value = p0 as Boolean
            22 -> target.value = p0 as String
            23 -> target.value = p0 as Boolean
            24 -> target.value = p0 as Boolean
            25 -> target.value = p0 as String
            26 -> target.value = p0 as String
            27 -> target.value = p0 as String
            28 -> target.value = p0 as String
            else -> target.value = p0 as String
        }
    }
}
