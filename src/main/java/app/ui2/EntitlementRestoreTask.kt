/*
 * Restores an entitlement consumption through the repository using the current receipt text. On
 * success the loading, error and result states are cleared and the success flag is set. A thrown
 * error is caught by runCatching.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

suspend fun entitlementRestoreTask(
    application: M131Application,
    entitlementId: String,
    packageId: String,
    receiptState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    resultState: MutableState<String?>,
    successState: MutableState<Boolean>,
    doneState: MutableState<Boolean>,
) {
    runCatching {
        application.repository.restoreEntitlementConsumption(entitlementId, packageId, receiptState.value)
    }.onSuccess {
        loadingState.value = false
        errorState.value = null
        resultState.value = null
        successState.value = true
    }
    // doneState is reset after either outcome.
    doneState.value = false
}
