package cz.valrator.kontrola.data

/** Uložený cíl kontroly. */
data class FareValidationTargetEntity(
    val id: String,
    val rideId: Long,
    val kind: String,
    val occurrenceRouteId: Long?,
    val fromPosition: Int?,
    val toPosition: Int?,
    val serviceOfferId: String?,
    val label: String,
    val snapshotJson: String = "{}",
)
