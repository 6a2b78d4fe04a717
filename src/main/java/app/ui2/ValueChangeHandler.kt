/*
 * Serves as a value-change callback whose kind selects the behaviour: kind 0 stores text, kind 1
 * stores a checked flag in valueState, and other kinds store the flag in busyState. Each applied
 * change cancels pending launcher work and writes true through writeFlag.
 */
package app.ui2

import androidx.compose.runtime.MutableState

private class ValueChangeHandler(
    private val kind: Int,
    private val viewModel: PublicGalleryJobLauncher,
    private val valueState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val next = value as String
                // Unchanged text returns early, so retyping the same value cancels nothing.
                if (valueState.value as String != next) {
                    valueState.value = next
                    viewModel.cancelPending()
                    ReservationManagementScreen.writeFlag(busyState as MutableState<Boolean>, true)
                }
            }
            1 -> {
                val checked = value as Boolean
                valueState.value = checked
                viewModel.cancelPending()
                ReservationManagementScreen.writeFlag(busyState as MutableState<Boolean>, true)
            }
            else -> {
                val checked = value as Boolean
                viewModel.cancelPending()
                // Unlike kinds 0 and 1, this branch writes true into valueState and puts the
                // checked value into busyState.
                ReservationManagementScreen.writeFlag(valueState as MutableState<Boolean>, true)
                busyState.value = checked
            }
        }
    }
}
