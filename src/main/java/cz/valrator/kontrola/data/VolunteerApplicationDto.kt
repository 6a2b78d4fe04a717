/*
 * Holds one volunteer application as Gson reads it from JSON, with snake_case keys mapped to
 * Kotlin names by SerializedName. It carries the applicant's identity and contact details, the
 * referenced position and opportunity, a status code with its display label, timestamps and
 * qualification attachments.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as unparsed strings. Offer expiry, confirmation, cancellation and allowedActions
 * are nullable, so callers must handle null, which is not the same as an empty list.
 */
data class VolunteerApplicationDto(
    val id: String,
    @SerializedName("user_id") val userId: Long = 0,
    val position: VolunteerPositionReferenceDto,
    val opportunity: VolunteerOpportunityReferenceDto,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("allowed_actions") val allowedActions: List<String>? = null,
    @SerializedName("applied_at") val appliedAt: String,
    @SerializedName("offer_expires_at") val offerExpiresAt: String?,
    @SerializedName("confirmed_at") val confirmedAt: String?,
    @SerializedName("cancelled_at") val cancelledAt: String?,
    @SerializedName("legal_name") val legalName: String = "",
    val email: String = "",
    val phone: String = "",
    val nickname: String = "",
    val motivation: String = "",
    val experience: String = "",
    val qualifications: String = "",
    val availability: String = "",
    @SerializedName("internal_note") val internalNote: String = "",
    @SerializedName("qualification_attachments") val qualificationAttachments: List<VolunteerQualificationAttachmentDto> = emptyList(),
)
