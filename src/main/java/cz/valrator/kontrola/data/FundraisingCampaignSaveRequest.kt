/*
 * Holds the editable fields of a fundraising campaign as plain strings, including the goal amount
 * and all dates, so nothing is parsed or checked on construction.
 */
package cz.valrator.kontrola.data

/**
 * The report due date, reward terms and all collection permit fields default to empty strings, so
 * callers may leave them out.
 */
data class FundraisingCampaignSaveRequest(
    val slug: String,
    val title: String,
    val summary: String,
    val story: String,
    val purpose: String,
    val campaignType: String,
    val goalAmount: String,
    val startsAt: String,
    val endsAt: String,
    val reportDueAt: String = "",
    val bankProfileId: String,
    val rewardTerms: String = "",
    val collectionAuthority: String = "",
    val collectionCertificateNumber: String = "",
    val collectionValidFrom: String = "",
    val collectionValidUntil: String = ""
)
