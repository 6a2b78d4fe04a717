/*
 * Pairs a consist id with its name and carries nothing else.
 */
package cz.valrator.kontrola.data

data class ManagedEventConsistDto(
    val id: String,
    val name: String,
)
