/*
 * Identifies a person in an operational document by numeric id and name.
 */
package cz.valrator.kontrola.data

data class OperationalDocumentPersonDto(
    val id: Long,
    val name: String,
)
