/*
 * Holds the state of reviewing and issuing a ticket package from a creation preparation. busy
 * means loading before a request exists and issuing afterwards. matchesPreparation allows issuance
 * only when the state is idle, not denied, with a known outcome, and the request's ride,
 * preparation id and fingerprint equal those of a current preview that has no package yet.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationIssuanceReviewDto
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import cz.valrator.kontrola.data.TicketWorkshopPackageDto

data class CreationIssuanceState(
    val preview: CreationIssuanceReviewDto? = null,
    val request: TicketPackageCreateRequest? = null,
    val busy: Boolean = false,
    val denied: Boolean = false,
    val error: String? = null,
    val dirty: Boolean = false,
    val outcomeUnknown: Boolean = false,
    val issued: TicketWorkshopPackageDto? = null,
    val generationEntry: Int = 0,
) {
    /** A review is being loaded (busy before a package request exists). */
    val isLoading: Boolean
        get() = busy && request == null

    /** A package request is being worked on (busy once a request exists). */
    val isIssuing: Boolean
        get() = busy && request != null

    /**
     * Example: a preview with rideId 7 and preparationId 3 and a request with the same values
     * gives false once preview.packageId is set.
     */
    val matchesPreparation: Boolean
        get() = !busy && !denied && !outcomeUnknown &&
            preview != null && preview.preparedCurrent && preview.packageId == null &&
            request != null &&
            request.rideId == preview.rideId &&
            request.creationPreparation == preview.preparationId &&
            request.creationPreparationFingerprint == preview.preparationFingerprint
}
