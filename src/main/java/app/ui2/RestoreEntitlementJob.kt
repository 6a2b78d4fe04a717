/*
 * Restores a consumed ticket entitlement through the repository and writes the result into shared
 * scan and dialog state. The call is wrapped in runCatching, so a failure becomes a
 * correction_error outcome instead of propagating. The busy flag is cleared last on both paths.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanOutcome

class RestoreEntitlementJob(
    private val `$application`: M131Application,
    private val `$selectedReservation`: RideEntity,
    private val `$ticketCode`: String,
    private val `$correctionReason$delegate`: MutableState<String?>,
    private val `$it`: ScanOutcome,
    private val `$outcome$delegate`: MutableState<ScanOutcome>,
    private val `$correctionDialog$delegate`: MutableState<Boolean>,
    private val `$correctionBusy$delegate`: MutableState<Boolean>
) {
    suspend fun run(): Unit {
        val runCatching = runCatching {
            val restoreEntitlementConsumption = this.`$application`.repository
            val organizationId = this.`$selectedReservation`.organizationId
            val token = this.`$ticketCode`
            val value = this.`$correctionReason$delegate`.value
            // A null correction reason is sent as an empty string.
            restoreEntitlementConsumption.restoreEntitlementConsumption(organizationId, token, value.orEmpty())
        }
        if (runCatching.isSuccess) {
            val value2 = runCatching.getOrThrow()
            // A restored entitlement is no longer consumed, and its use counts come from the server
            // response rather than the old outcome.
            this.`$outcome$delegate`.value = this.`$it`.copy(result = "correction_restored", consumed = false, entitlementAllowedUses = value2.allowedUses, entitlementConsumedUses = value2.consumedUses, entitlementCorrectionAvailable = false)
            this.`$correctionDialog$delegate`.value = false
            this.`$correctionReason$delegate`.value = ""
        }
        // On failure the dialog closes but the reason text is kept. Correction stays available on
        // the outcome, so the user can try again.
        if (runCatching.exceptionOrNull() != null) {
            this.`$outcome$delegate`.value = this.`$it`.copy(result = "correction_error", entitlementCorrectionAvailable = true)
            this.`$correctionDialog$delegate`.value = false
        }
        // Reached after either result branch, so the busy flag never stays set once run returns
        // normally.
        this.`$correctionBusy$delegate`.value = false
    }
}
