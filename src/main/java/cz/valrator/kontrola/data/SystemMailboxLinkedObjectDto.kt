/*
 * Immutable link to another object, given as non-null type, id and label strings.
 */
package cz.valrator.kontrola.data

data class SystemMailboxLinkedObjectDto(
    val type: String,
    val id: String,
    val label: String,
)
