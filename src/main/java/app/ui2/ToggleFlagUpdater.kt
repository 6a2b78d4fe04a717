/*
 * Reads the flag once and runs applyFaresSuspendLambda with it inside runWhileBusy.
 */
package app.ui2

import androidx.compose.runtime.MutableState

suspend fun CreationViewModel.toggleFlag(flag: MutableState<Boolean>) {
    flag.value.let { enabled -> this.runWhileBusy { applyFaresSuspendLambda(enabled) } }
}
