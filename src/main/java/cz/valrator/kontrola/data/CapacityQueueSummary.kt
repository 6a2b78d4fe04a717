/*
 * Gson-mapped counts of queue entries by state, plus place totals for waiting and offered entries;
 * every field defaults to null, so a count absent from the JSON stays null rather than zero.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CapacityQueueSummary(
    val total: Int? = null,
    val waiting: Int? = null,
    val offered: Int? = null,
    val accepted: Int? = null,
    val completed: Int? = null,
    val expired: Int? = null,
    val cancelled: Int? = null,
    @SerializedName("waiting_places") val waitingPlaces: Int? = null,
    @SerializedName("offered_places") val offeredPlaces: Int? = null
)
