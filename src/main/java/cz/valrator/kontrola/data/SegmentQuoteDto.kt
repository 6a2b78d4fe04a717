/*
 * Holds quote lines plus a total kept as text; currency defaults to CZK.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentQuoteDto(
    val schema: String,
    val lines: List<SegmentQuoteLineDto>,
    @b_2("total_czk")
    val totalCzk: String,
    val currency: String = "CZK"
)
