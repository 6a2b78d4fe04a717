/*
 * Describes a user attached to an error entry as user or seenBy.
 */
package cz.valrator.kontrola.data

data class SystemErrorUserDto(
    val id: Long,
    val name: String,
    val username: String,
    val email: String
)
