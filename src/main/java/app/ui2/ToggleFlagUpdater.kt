package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The flag value is read once here, so changes during the run aren't seen.
 */
suspend fun CreationViewModel.toggleFlag(flag: MutableState<Boolean>) {
    this.runWhileBusy(ApplyFaresSuspendLambda(this, flag.value))
}
