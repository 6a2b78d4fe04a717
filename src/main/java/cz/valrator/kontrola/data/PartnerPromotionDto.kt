/*
 * Gson-mapped promotion material for one partner organization: a referral link, two banner URLs,
 * embeddable HTML and a nested placement object.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * metrics values are untyped Any?, so readers must check types, and the map is empty when built in
 * Kotlin without one.
 */
data class PartnerPromotionDto(

    @SerializedName("organization_id")
    val organizationId: String,

    @SerializedName("organization_name")
    val organizationName: String,

    @SerializedName("referral_url")
    val referralUrl: String,

    @SerializedName("banner_1x_url")
    val banner1xUrl: String,

    @SerializedName("banner_2x_url")
    val banner2xUrl: String,

    @SerializedName("embed_html")
    val embedHtml: String,

    val placement: PartnerPromotionPlacementDto,

    val metrics: Map<String, Any?> = emptyMap()
)
