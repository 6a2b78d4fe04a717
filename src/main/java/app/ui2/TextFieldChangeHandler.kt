/*
 * Every text edit is first written to valueState, then g is called on viewModelState. The argument
 * is 0 for indices 0 through 7 and 1 for every other index, including negative ones. Index only
 * chooses that argument, since each branch stores the value the same way.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class TextFieldChangeHandler(private val index: Int, private val valueState: MutableState<String>, private val viewModelState: v0.a0_2) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (index) {
            0, 1, 2, 3 -> {
                valueState.value = value
                viewModelState.g(0)
            }
            4, 5, 6, 7 -> {
                valueState.value = value
                viewModelState.g(0)
            }
            8 -> {
                valueState.value = value
                viewModelState.g(1)
            }
            9 -> {
                valueState.value = value
                viewModelState.g(1)
            }
            else -> {
                valueState.value = value
                viewModelState.g(1)
            }
        }
    }
}
