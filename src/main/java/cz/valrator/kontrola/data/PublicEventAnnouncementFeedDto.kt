/*
 * Gson reads announcement results with a numeric next_cursor and a has_more flag from JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicEventAnnouncementFeedDto(
    val results: List<PublicEventAnnouncementDto>,
    @SerializedName("next_cursor") val nextCursor: Long,
    @SerializedName("has_more") val hasMore: Boolean,
)
