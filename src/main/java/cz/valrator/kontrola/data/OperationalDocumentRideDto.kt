/*
 * Gson reads one ride from JSON, mapping snake_case keys through @SerializedName and keeping the
 * times, label and timetable link as unparsed strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The consist may be null, while drivers and routes default to empty lists.
 */
data class OperationalDocumentRideDto(
    val id: Long,

    @SerializedName("starts_at")
    val startsAt: String,

    @SerializedName("ends_at")
    val endsAt: String,

    @SerializedName("time_range_label")
    val timeRangeLabel: String,

    @SerializedName("route_summary")
    val routeSummary: String,

    @SerializedName("timetable_pdf_url")
    val timetablePdfUrl: String,

    val drivers: List<OperationalDocumentPersonDto> = emptyList(),

    val consist: OperationalDocumentConsistRefDto?,

    val routes: List<OperationalDocumentRouteRefDto> = emptyList(),
)
