/*
 * Writes the single argument p1 into a shared v0.V_2 state after a per-kind cast or
 * transformation. kind is fixed per instance, so each instance acts as one specific setter. String
 * arms either store the text as is, cap its length, or keep only its digits; Boolean and Set arms
 * cast the value, and kind 23 deduplicates and caps a list. Every arm except kind 7 casts p1
 * first, so a value of the wrong type throws ClassCastException before state is written.
 */
package app.ui2

class StateSetter3(
    @JvmField val kind: Int,
    @JvmField val state: v0.V_2<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val arg0 = Unit
        when (kind) {
            0 -> {
                // take counts Char units, so a 200-character input is stored as its first 150
                // characters, and a string shorter than the cap is stored whole.
                val str = p1 as String
                // take cuts the input text to a numeric limit (150, 254, 40, 2000, or
                // 180 in the else arm); the result of that call is what is stored.
                state.value = str.take(150)
                return arg0
            }
            1 -> {
                val str = p1 as String
                state.value = str.take(150)
                return arg0
            }
            2 -> {
                val str = p1 as String
                state.value = str.take(254)
                return arg0
            }
            3 -> {
                val str = p1 as String
                state.value = str.take(40)
                return arg0
            }
            4 -> {
                val str = p1 as String
                state.value = str.take(2000)
                return arg0
            }
            5 -> {
                // The cast is to a non-null Boolean, so a null or non-Boolean p1 throws here.
                state.value = p1 as Boolean
                return arg0
            }
            6 -> {
                state.value = p1 as Set<*>
                return arg0
            }
            7 -> {
                // This is the only arm that stores p1 without a cast, so any value, including
                // null, is written.
                state.value = p1
                return arg0
            }
            8 -> {
                state.value = p1 as String
                return arg0
            }
            9 -> {
                // Keep only the digits
                val str = p1 as String
                // Char.isDigit accepts any Unicode decimal digit, not only ASCII digits. For
                // example, "12a3-4" is stored as "1234".
                state.value = str.filter { it.isDigit() }
                return arg0
            }
            10 -> {
                state.value = p1 as String
                return arg0
            }
            11 -> {
                state.value = p1 as String
                return arg0
            }
            12 -> {
                state.value = p1 as String
                return arg0
            }
            13 -> {
                state.value = p1 as String
                return arg0
            }
            14 -> {
                state.value = p1 as String
                return arg0
            }
            15 -> {
                state.value = p1 as Boolean
                return arg0
            }
            16 -> {
                state.value = p1 as Boolean
                return arg0
            }
            17 -> {
                state.value = p1 as String
                return arg0
            }
            18 -> {
                state.value = p1 as String
                return arg0
            }
            19 -> {
                state.value = p1 as String
                return arg0
            }
            20 -> {
                state.value = p1 as String
                return arg0
            }
            21 -> {
                state.value = p1 as String
                return arg0
            }
            22 -> {
                state.value = p1 as String
                return arg0
            }
            23 -> {
                val list = p1 as List<*>
                // The list is passed through distinct and then take with 4 before being
                // stored; the stored value is that result, not p1 itself.
                state.value = list.distinct().take(4)
                return arg0
            }
            24 -> {
                state.value = p1 as Boolean
                return arg0
            }
            25 -> {
                state.value = p1 as String
                return arg0
            }
            26 -> {
                state.value = p1 as String
                return arg0
            }
            27 -> {
                state.value = p1 as String
                return arg0
            }
            28 -> {
                state.value = p1 as String
                return arg0
            }
            else -> {
                // Any kind outside 0 through 28, including negatives, lands here and is capped at
                // 180 characters.
                val str = p1 as String
                state.value = str.take(180)
                return arg0
            }
        }
    }
}
