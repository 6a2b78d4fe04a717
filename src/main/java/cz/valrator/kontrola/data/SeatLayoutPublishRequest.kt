/*
 * Request body whose optional edit token is written under the JSON key edit_token.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SeatLayoutPublishRequest(
    @SerializedName("edit_token") val editToken: String? = null,
)
