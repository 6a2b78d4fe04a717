/*
 * Gson-mapped reply pairing a segment quote with availability entries keyed by string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Snake_case keys map through SerializedName; both optional flags stay null when absent.
 */
data class SegmentQuoteResponseDto(
    val schema: String,
    val quote: SegmentQuoteDto,
    val availability: Map<String, SegmentAvailabilityDto>,
    @SerializedName("request_available")
    val requestAvailable: Boolean? = null,
    @SerializedName("unavailability_code")
    val unavailabilityCode: String? = null,
)
