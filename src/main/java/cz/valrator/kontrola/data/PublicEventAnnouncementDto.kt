/*
 * Holds one published event announcement as Gson maps it from snake_case JSON; the feed DTO
 * delivers these inside its results list.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicEventAnnouncementDto(
    @SerializedName("announcement_id") val announcementId: Long,
    @SerializedName("event_id") val eventId: String,
    val slug: String,
    val title: String,
    @SerializedName("organization_name") val organizationName: String,
    @SerializedName("published_at") val publishedAt: String,
    @SerializedName("deep_link") val deepLink: String,
)
