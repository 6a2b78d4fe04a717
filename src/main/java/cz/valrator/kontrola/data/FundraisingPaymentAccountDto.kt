/*
 * Holds payment bank account details (IBAN, owner, prefix, number, bank code), with Gson mapping
 * snake_case JSON keys onto camelCase properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingPaymentAccountDto(
    val iban: String = "",
    @SerializedName("account_owner") val accountOwner: String = "",
    @SerializedName("account_prefix") val accountPrefix: String = "",
    @SerializedName("account_number") val accountNumber: String = "",
    @SerializedName("bank_code") val bankCode: String = "",
)
