/*
 * Reply to a profile save, holding only the id of the saved profile.
 */
package cz.valrator.kontrola.data

data class VolunteerProfileSaveResponseDto(
    val id: String,
)
