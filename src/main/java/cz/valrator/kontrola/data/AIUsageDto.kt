/*
 * Usage summary over a span of days; rows default to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AIUsageDto(
    @b_2("period_days") val periodDays: Int,
    @b_2("unknown_telemetry") val unknownTelemetry: Int,
    val reserved: Int, val decided: Int, val accepted: Int,
    val rows: List<AIUsageRowDto> = emptyList(),
)
