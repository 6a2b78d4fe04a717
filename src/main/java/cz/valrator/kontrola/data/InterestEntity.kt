/*
 * Holds one interest record for an event: optional ride details (null when absent), contact
 * fields, a status with its label, and timestamps kept as strings.
 */
package cz.valrator.kontrola.data

data class InterestEntity(
    val id: String,
    val eventId: String,
    val eventTitle: String,
    val rideId: Long?,
    val rideStartsAt: String?,
    val name: String,
    val email: String,
    val phone: String,
    val message: String,
    val status: String,
    val statusLabel: String,
    val createdAt: String,
    val updatedAt: String,
)
