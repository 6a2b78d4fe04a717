/*
 * Callback that writes its argument into one shared Compose state, with the handling picked by
 * caseIndex. String cases are cut to a maximum length that depends on the case, and cases 1 to 3
 * store a Boolean unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class BoundedValueSetter(
    private val valueState: MutableState<Any?>,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(origin: Any?) {
        when (caseIndex) {
            0 -> {
                val addr = origin as String
                val codeState = valueState
                // take keeps shorter strings whole, so a 2500-character input stores its first
                // 2000 characters.
                codeState.value = addr.take(2000)
            }

            1 -> {
                val addr = origin as Boolean
                val codeState = valueState
                codeState.value = addr
            }

            2 -> {
                val addr = origin as Boolean
                val codeState = valueState
                codeState.value = addr
            }

            3 -> {
                val addr = origin as Boolean
                val codeState = valueState
                codeState.value = addr
            }

            4 -> {
                val addr = origin as String
                val codeState = valueState
                codeState.value = addr.take(160)
            }

            5 -> {
                val addr = origin as String
                val codeState = valueState
                codeState.value = addr.take(254)
            }

            else -> {
                // Any caseIndex outside 0 to 5, negatives included, expects a String and keeps at
                // most 40 characters; as in every branch, an argument of the wrong type throws
                // ClassCastException at the cast.
                val addr = origin as String
                val codeState = valueState
                codeState.value = addr.take(40)
            }
        }
    }
}
