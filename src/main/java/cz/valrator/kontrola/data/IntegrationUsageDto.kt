/*
 * Holds one day's integration counts and summed latency in milliseconds, with Gson mapping the
 * snake_case keys onto Long fields.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class IntegrationUsageDto(
    val day: String,
    @SerializedName("request_count") val requestCount: Long,
    @SerializedName("error_count") val errorCount: Long,
    @SerializedName("total_latency_ms") val totalLatencyMs: Long,
)
