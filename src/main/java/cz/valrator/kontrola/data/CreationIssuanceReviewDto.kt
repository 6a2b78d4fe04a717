/*
 * Gson-mapped issuance review, returned by both the review and prepare calls. Where
 * @SerializedName is set, the Kotlin property name differs from the JSON key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * revision is read from bundle_revision, while the prepare request carries its revision as
 * expected_revision. rideId, preparationId, preparationFingerprint, packageId and event are
 * nullable.
 */
data class CreationIssuanceReviewDto(
    val schema: String,
    @SerializedName("bundle_revision") val revision: Int,
    @SerializedName("node_id") val nodeId: String,
    val rides: List<CreationIssuanceRideDto>,
    @SerializedName("selected_ride_id") val rideId: Long?,
    val quantity: Int,
    val issues: List<CreationRegularIssueDto>,
    @SerializedName("can_prepare") val canPrepare: Boolean,
    val fingerprint: String,
    @SerializedName("prepared_id") val preparationId: Long?,
    @SerializedName("prepared_fingerprint") val preparationFingerprint: String?,
    @SerializedName("prepared_current") val preparedCurrent: Boolean,
    @SerializedName("package_id") val packageId: String?,
    val event: TicketWorkshopEventDto?,
    val quantities: Map<String, Int>,
    val limits: TicketWorkshopLimitsDto,
)
