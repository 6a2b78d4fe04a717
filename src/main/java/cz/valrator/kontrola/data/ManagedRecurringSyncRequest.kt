/*
 * Holds two sync flags, force_manual_changes and notify_published_future, both false unless set.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRecurringSyncRequest(
    @SerializedName("force_manual_changes") val forceManualChanges: Boolean = false,
    @SerializedName("notify_published_future") val notifyPublishedFuture: Boolean = false,
)
