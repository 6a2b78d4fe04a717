/*
 * Wraps a profile response; profile is null when no profile comes back.
 */
package cz.valrator.kontrola.data

data class VolunteerProfileResponseDto(
    val profile: VolunteerProfileDto?,
)
