/*
 * Pairs one quote with availability entries keyed by string, under a schema value.
 */
package cz.valrator.kontrola.data

data class SegmentExchangeQuoteDto(
    val schema: String,
    val quote: SegmentQuoteDto,
    val availability: Map<String, SegmentAvailabilityDto>
)
