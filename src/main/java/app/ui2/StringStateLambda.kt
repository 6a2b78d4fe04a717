/*
 * Writes an input value into one MutableState, with kind choosing the cast and any length limit or
 * filtering. Kinds 1 and 21 expect a Boolean and every other kind expects a String, so a value of
 * the other type throws ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Zapisuje vstup do stavu podle druhu [kind]; některé textové vstupy se zkracují na maximální délku.
 */
internal class StringStateLambda(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 4 and 5 keep at most 10,000 characters, kind 2 keeps 200 and kind 3 keeps
            // 180.
            0 -> { val v = p1 as String; state.value = v.take(10_000) }
            1 -> { val v = p1 as Boolean; state.value = v }
            2.toInt() -> { val v = p1 as String; state.value = v.take(200) }
            3.toInt() -> { val v = p1 as String; state.value = v.take(180) }
            4.toInt() -> { val v = p1 as String; state.value = v.take(10_000) }
            5.toInt() -> { val v = p1 as String; state.value = v.take(10_000) }
            // These kinds store the string unchanged, like the else branch.
            6.toInt(), 7.toInt(), 8.toInt(), 9.toInt(), 10.toInt(), 11.toInt(), 12.toInt(), 13.toInt(),
            14.toInt(), 15.toInt(), 16.toInt(), 17.toInt(), 18.toInt(), 19.toInt(),
            20.toInt(), 22.toInt(), 23.toInt(), 24.toInt(), 25.toInt(), 27.toInt(), 28.toInt() -> {
                val v = p1 as String; state.value = v
            }
            21.toInt() -> {
                val v = p1 as Boolean; state.value = v
            }
            26.toInt() -> {
                val v = p1 as String
                // Only digits are kept, then at most four of them: "12a3-45" becomes "12345" and
                // is stored as "1234".
                val digits = buildString { v.forEach { ch -> if (ch.isDigit()) append(ch) } }
                state.value = digits.take(4)
            }
            else -> { val v = p1 as String; state.value = v }
        }
    }
}
