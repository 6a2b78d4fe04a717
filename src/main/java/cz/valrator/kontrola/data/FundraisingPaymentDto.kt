/*
 * Holds one fundraising payment as decoded by Gson: its status flags, amount, variable symbol,
 * receiving account and the status, QR and PDF URLs.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map through SerializedName, other properties must match their key exactly,
 * and expiresAt is the only nullable field.
 */
data class FundraisingPaymentDto(
    val kind: String,
    val token: String,
    val id: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("is_payable") val isPayable: Boolean,
    @SerializedName("can_cancel") val canCancel: Boolean,
    val amount: String,
    @SerializedName("variable_symbol") val variableSymbol: String,
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("organization_name") val organizationName: String,
    @SerializedName("context_label") val contextLabel: String,
    val account: FundraisingPaymentAccountDto,
    val spayd: String = "",
    @SerializedName("status_url") val statusUrl: String,
    @SerializedName("qr_url") val qrUrl: String,
    @SerializedName("pdf_url") val pdfUrl: String,
)
