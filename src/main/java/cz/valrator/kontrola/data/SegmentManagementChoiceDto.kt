/*
 * Pairs a choice id with its name; as a data class, equality compares both.
 */
package cz.valrator.kontrola.data

data class SegmentManagementChoiceDto(
    val id: String,
    val name: String,
)
