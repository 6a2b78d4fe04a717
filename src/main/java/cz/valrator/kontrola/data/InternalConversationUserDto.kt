/*
 * Holds a user's numeric id together with a non-null name.
 */
package cz.valrator.kontrola.data

data class InternalConversationUserDto(
    val id: Long,
    val name: String,
)
