/*
 * Request body for a customer risk action; by default email and phone are included and the reason
 * is empty.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CustomerRiskActionRequest(
    val action: String,
    @SerializedName("include_email") val includeEmail: Boolean = true,
    @SerializedName("include_phone") val includePhone: Boolean = true,
    val reason: String = "",
)
