/*
 * Id and name pair whose property names match the JSON keys directly.
 */
package cz.valrator.kontrola.data

data class VolunteerMuteCandidateDto(
    val id: Long,
    val name: String,
)
