/*
 * Gathers what an exchange from one booking to a target ride needs: the source booking status, the
 * catalog, candidate rides and exchange entries.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentExchangeContextDto(
    val schema: String,
    val source: SegmentBookingStatusDto,
    @SerializedName("target_ride_id") val targetRideId: Long,
    val catalog: SegmentExchangeCatalogDto,
    val rides: List<SegmentExchangeRideDto>,
    val exchanges: List<SegmentExchangeDto>,
    @SerializedName("topup_methods") val topupMethods: List<String>,
    @SerializedName("refund_methods") val refundMethods: List<String>,
    @SerializedName("money_authority_required") val moneyAuthorityRequired: Boolean,
    @SerializedName("money_notice") val moneyNotice: String,
    @SerializedName("offline_notice") val offlineNotice: String
)
