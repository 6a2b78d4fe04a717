/*
 * Pairs a person's numeric id with a name; the organization's dispatcher, inspector and driver
 * choice lists hold these entries.
 */
package cz.valrator.kontrola.data

data class ManagedEventPersonDto(
    val id: Long,
    val name: String,
)
