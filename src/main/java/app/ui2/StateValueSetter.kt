/*
 * Writes each value it receives into one Compose state, with the integer kind choosing how the
 * value is shaped first. Most kinds store it unchanged. Kinds 3 and 28 keep only digit characters,
 * kind 23 drops the update when the text exceeds 3000 characters, and kind 27 cuts the text to 400
 * characters. Kinds outside 0 to 28 also store the value as it is.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class StateValueSetter(
    private val kind: Int,
    state: MutableState<*>
) : (Any?) -> Unit { 
        /**
         * Erasing the element type lets one setter serve states of any type. Callers must pass
         * values of the state's real type, because a mismatch is not caught here.
         */
        @Suppress("UNCHECKED_CAST")
        private val state = state as MutableState<Any?>

        override operator fun invoke(p1: Any?) {
            // Kinds 3, 23, 27 and 28 cast p1 to String, so a null or non-String value throws in
            // those branches.
            when (kind) {
                0 -> {
                    state.value = p1
                }

                1 -> {
                    state.value = p1
                }

                2 -> {
                    state.value = p1
                }

                3 -> {
                    // Example: "12a-3" becomes "123". Char.isDigit also accepts non-ASCII Unicode
                    // digits.
                    state.value = (p1 as String).filter { it.isDigit() }
                }

                4 -> {
                    state.value = p1
                }

                5 -> {
                    state.value = p1
                }

                6 -> {
                    state.value = p1
                }

                7 -> {
                    state.value = p1
                }

                8 -> {
                    state.value = p1
                }

                9 -> {
                    state.value = p1
                }

                10 -> {
                    state.value = p1
                }

                11 -> {
                    state.value = p1
                }

                12 -> {
                    state.value = p1
                }

                13 -> {
                    state.value = p1
                }

                14 -> {
                    state.value = p1
                }

                15 -> {
                    state.value = p1
                }

                16 -> {
                    state.value = p1
                }

                17 -> {
                    state.value = p1
                }

                18 -> {
                    state.value = p1
                }

                19 -> {
                    state.value = p1
                }

                20 -> {
                    state.value = p1
                }

                21 -> {
                    state.value = p1
                }

                22 -> {
                    state.value = p1
                }

                // The limit is inclusive: exactly 3000 characters is stored, while at 3001 the
                // state keeps its previous value rather than a shortened one.
                23 -> {
                    // Longer input is ignored.
                    if ((p1 as String).length <= 3000) {
                        state.value = p1
                    }
                }

                24 -> {
                    state.value = p1
                }

                25 -> {
                    state.value = p1
                }

                26 -> {
                    state.value = p1
                }

                27 -> {
                    // Unlike kind 23, text that is too long is cut rather than rejected: 450
                    // characters store the first 400.
                    state.value = (p1 as String).take(400)
                }

                28 -> {
                    // This is the same digit filter as kind 3, so input with no digits stores an
                    // empty string.
                    state.value = (p1 as String).filter { it.isDigit() }
                }

                else -> {
                    // Any kind not listed, including negative ones, stores the value unchanged.
                    state.value = p1
                }

            }
        }
}
