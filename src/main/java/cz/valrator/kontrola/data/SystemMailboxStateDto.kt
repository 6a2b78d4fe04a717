/*
 * Pairs an id with a state string; closedAt reads key closed_at and may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SystemMailboxStateDto(
    val id: String,
    val state: String,
    @SerializedName("closed_at") val closedAt: String?
)
