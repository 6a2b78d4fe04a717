/*
 * Gson-mapped placement hints for a partner promotion: integer recommended width and height, a raw
 * status string and its display label.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PartnerPromotionPlacementDto(

    @SerializedName("recommended_width")
    val recommendedWidth: Int,

    @SerializedName("recommended_height")
    val recommendedHeight: Int,

    val status: String,

    @SerializedName("status_label")
    val statusLabel: String
)
