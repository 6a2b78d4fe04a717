/*
 * Models a journey as an outbound path plus an optional returning path.
 */
package cz.valrator.kontrola.data

data class SegmentJourneyDto(
    val outbound: SegmentPathDto,
    val returning: SegmentPathDto? = null,
)
