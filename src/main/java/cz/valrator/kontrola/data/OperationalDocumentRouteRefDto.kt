/*
 * Gson reads a route reference inside a ride from snake_case JSON; it carries the start and end
 * names and a driver briefing PDF link.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OperationalDocumentRouteRefDto(
    val id: String,
    val name: String,

    @SerializedName("start_name")
    val startName: String,

    @SerializedName("end_name")
    val endName: String,

    @SerializedName("driver_briefing_pdf_url")
    val driverBriefingPdfUrl: String,
)
