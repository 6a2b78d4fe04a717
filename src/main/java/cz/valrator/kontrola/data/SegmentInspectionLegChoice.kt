/*
 * Pairs a leg id with its direction, both kept as plain strings.
 */
package cz.valrator.kontrola.data

data class SegmentInspectionLegChoice(
    val id: String,
    val direction: String,
)
