/*
 * Holds one system error entry as Gson deserializes it. @SerializedName maps the snake_case JSON
 * keys onto camelCase properties, and unannotated properties use their own names. The user and
 * seenBy properties nest SystemErrorUserDto objects.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as raw strings and are not parsed here. Only seenAt, user and seenBy are
 * declared nullable.
 */
data class SystemErrorListItemDto(
    val id: String,
    val reference: String,
    val source: String,
    @SerializedName("source_label") val sourceLabel: String,
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("status_label") val statusLabel: String,
    val severity: String,
    val hostname: String,
    val method: String,
    val path: String,
    @SerializedName("route_name") val routeName: String,
    @SerializedName("view_name") val viewName: String,
    @SerializedName("exception_class") val exceptionClass: String,
    val message: String,
    @SerializedName("occurrence_count") val occurrenceCount: Int,
    @SerializedName("first_seen_at") val firstSeenAt: String,
    @SerializedName("last_seen_at") val lastSeenAt: String,
    @SerializedName("seen_at") val seenAt: String?,
    val user: SystemErrorUserDto?,
    @SerializedName("seen_by") val seenBy: SystemErrorUserDto?
)
