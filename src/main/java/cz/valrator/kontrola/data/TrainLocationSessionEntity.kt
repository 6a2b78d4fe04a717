/*
 * Stores a session locally with its ride title and flags that track whether its start and stop
 * were synced.
 */
package cz.valrator.kontrola.data

data class TrainLocationSessionEntity(
    val id: String,
    val rideId: Long,
    val rideTitle: String,
    val startedAt: String,
    val endedAt: String? = null,
    val endReason: String = "",
    val startSynced: Boolean = false,
    val stopSynced: Boolean = false
)
