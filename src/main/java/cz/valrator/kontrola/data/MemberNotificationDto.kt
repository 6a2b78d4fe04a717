/*
 * Models one member notification decoded from JSON by Gson, with SerializedName mapping each
 * snake_case key onto a camelCase property.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The ride, event and read-time fields are nullable, while kind, kindLabel and payload fall back
 * to empty values when not passed.
 */
data class MemberNotificationDto(
    val id: String,
    @SerializedName("organization_id") val organizationId: String,
    @SerializedName("organization_name") val organizationName: String,
    @SerializedName("ride_notice_id") val rideNoticeId: String?,
    @SerializedName("ride_id") val rideId: Long?,
    @SerializedName("event_id") val eventId: String?,
    @SerializedName("event_title") val eventTitle: String?,
    val kind: String = "",
    @SerializedName("kind_label") val kindLabel: String = "",
    val payload: Map<String, Any?> = emptyMap(),
    val title: String,
    val message: String,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("read_at") val readAt: String?,
    @SerializedName("created_at") val createdAt: String,
)
