/*
 * Holds a fundraising review queue read from JSON by Gson: four lists, two mapped from snake_case
 * keys, each empty when its key is absent.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingReviewQueueDto(
    val reviews: List<FundraisingReviewItemDto> = emptyList(),
    @SerializedName("publication_queue")
    val publicationQueue: List<FundraisingCampaignDto> = emptyList(),
    @SerializedName("bank_profiles")
    val bankProfiles: List<FundraisingBankProfileDto> = emptyList(),
    val reports: List<FundraisingReportDto> = emptyList(),
)
