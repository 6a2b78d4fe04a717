/*
 * Pairs a suggested boarding area with its stated reason in a segment report.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentReportRecommendationDto(
    @b_2("boarding_area") val boardingArea: String,
    val reason: String,
)
