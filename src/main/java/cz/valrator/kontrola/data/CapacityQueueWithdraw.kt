/*
 * Request body for one queue entry, sent as entry_id, with an action that is withdraw unless the
 * caller gives another.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CapacityQueueWithdraw(
    @SerializedName("entry_id") val entryId: String,
    val action: String = "withdraw"
)
