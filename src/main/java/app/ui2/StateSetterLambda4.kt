/*
 * Typed setter for a MutableState. It casts the incoming value by kind and reduces numeric kinds
 * to a bounded run of digits.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class StateSetterLambda4(
    private val kind: Int,
    private val target: MutableState<Any?>,
) : (Any?) -> Unit {
    // Kinds 0-2 and 25 hold booleans, 3-27 plain text, 28 up to six digits, any other kind up to ten digits.
    override fun invoke(value: Any?) {
        // Kind 25 is matched here first, so it is stored as a Boolean even though it also falls in
        // 3..27.
        if (kind != 0 && kind != 1 && kind != 2 && kind != 25) {
            if (kind in 3..27) {
                target.value = value as String
            } else if (kind == 28) {
                target.value = digitsOnly(value as String, 6)
            } else {
                target.value = digitsOnly(value as String, 10)
            }
        } else {
            target.value = value as Boolean
        }
    }
    /**
     * Keeps digits in their order, then truncates. For example, "12a34-5678" with maxLength 6
     * gives "123456", and input without digits gives "".
     */
    private fun digitsOnly(source: String, maxLength: Int): String {
        val buffer = StringBuilder()
        for (character in source) {
            if (character.isDigit()) buffer.append(character)
        }
        return buffer.toString().take(maxLength)
    }
}
