/*
 * Identifies the promoted event and the organization that owns it, with the snake_case
 * organization keys mapped to camelCase through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventPromotionEventDto(
    val id: String,
    val title: String,
    val slug: String,
    @SerializedName("organization_id") val organizationId: String,
    @SerializedName("organization_name") val organizationName: String,
)
