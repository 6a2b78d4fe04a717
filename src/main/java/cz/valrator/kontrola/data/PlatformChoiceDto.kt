/*
 * Holds one selectable option: a required label with optional id, value and username.
 */
package cz.valrator.kontrola.data

data class PlatformChoiceDto(
    val id: Long? = null,
    val value: String? = null,
    val label: String,
    val username: String? = null,
)
