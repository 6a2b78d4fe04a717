/*
 * Describes one positioned stop with optional arrival and departure strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * When service type or note is absent, they fall back to "stop" and an empty string.
 */
data class PublicCatalogStopDto(
    val position: Int,
    @field:b_2("stop_id")
    val stopId: Long,
    val name: String,
    val arrival: String? = null,
    val departure: String? = null,
    @field:b_2("service_type")
    val serviceType: String = "stop",
    val note: String = "",
)
