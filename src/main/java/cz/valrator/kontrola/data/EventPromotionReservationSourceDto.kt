/*
 * One reservation source row: source and UTM labels, each possibly null, plus a count.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventPromotionReservationSourceDto(
    val source: String? = null,
    @b_2("utm_source")
    val utmSource: String? = null,
    @b_2("utm_medium")
    val utmMedium: String? = null,
    val total: Int = 0,
)
