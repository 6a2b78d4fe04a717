/*
 * Gson maps each snake_case JSON key onto a camelCase property via @SerializedName; id and
 * snapshot keep their names, and snapshot defaults to empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TicketEntitlementDto(
    val id: String,
    @SerializedName("ticket_id") val ticketId: String,
    @SerializedName("validation_target_id") val validationTargetId: String,
    @SerializedName("allowed_uses") val allowedUses: Int,
    @SerializedName("consumed_uses") val consumedUses: Int,
    @SerializedName("last_checked_at") val lastCheckedAt: String?,
    val snapshot: Map<String, Any?> = emptyMap()
)
