package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingRevisionDto(
    val id: String,
    @SerializedName("revision_number") val revisionNumber: Int,
    val title: String,
    val summary: String,
    val story: String,
    val purpose: String,
    @SerializedName("campaign_type") val campaignType: String,
    @SerializedName("campaign_type_label") val campaignTypeLabel: String,
    @SerializedName("goal_amount") val goalAmount: String,
    @SerializedName("starts_at") val startsAt: String,
    @SerializedName("ends_at") val endsAt: String,
    @SerializedName("report_due_at") val reportDueAt: String? = null,
    @SerializedName("hero_url") val heroUrl: String = "",
    @SerializedName("reward_terms") val rewardTerms: String = "",
    val rewards: List<FundraisingRewardDto> = emptyList(),
    @SerializedName("supporter_documents") val supporterDocuments: List<FundraisingLegalDocumentDto> = emptyList(),
    @SerializedName("review_status") val reviewStatus: String,
    @SerializedName("review_status_label") val reviewStatusLabel: String,
    @SerializedName("review_reason") val reviewReason: String = "",
    @SerializedName("submitted_at") val submittedAt: String? = null,
    @SerializedName("reviewed_at") val reviewedAt: String? = null,
    val slug: String = "",
    @SerializedName("bank_profile_id") val bankProfileId: String = "",
    @SerializedName("collection_authority") val collectionAuthority: String = "",
    @SerializedName("collection_certificate_number") val collectionCertificateNumber: String = "",
    @SerializedName("collection_valid_from") val collectionValidFrom: String? = null,
    @SerializedName("collection_valid_until") val collectionValidUntil: String? = null,
)
