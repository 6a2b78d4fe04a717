/*
 * Report result returned by reporting and resolving a message report; the id is required, while
 * both timestamps are nullable strings.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerReportResponseDto(
    @SerializedName("report_id") val reportId: String,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("resolved_at") val resolvedAt: String? = null,
)
