/*
 * Holds one rail network source as read by Gson, with the JSON key attribution_url mapped to
 * attributionUrl.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRailNetworkSourceDto(
    val id: String,
    val key: String,
    val kind: String,
    val name: String,
    val attribution: String = "",
    @SerializedName("attribution_url")
    val attributionUrl: String = ""
)
