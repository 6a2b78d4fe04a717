/*
 * Pairs a status string with a message string, and both may be omitted when it is built.
 */
package cz.valrator.kontrola.data

data class PublicBookingMarketingResultDto(
    val status: String = "",
    val message: String = "",
)
