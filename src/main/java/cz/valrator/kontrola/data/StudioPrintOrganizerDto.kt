/*
 * Gson model of an organizer whose id is read from either an id or an organization_id key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPrintOrganizerDto(
    @SerializedName(value = "id", alternate = ["organization_id"]) val id: String = "",
    val name: String = "",
    @SerializedName("logo_url") val logoUrl: String = "",
)
