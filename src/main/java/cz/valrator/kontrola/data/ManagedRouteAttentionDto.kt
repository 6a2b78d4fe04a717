/*
 * Holds one attention entry: code, severity, title, detail and category strings, plus start and
 * end bounds as integers and strings, all nullable.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteAttentionDto(
    val code: String,
    val severity: String,
    val title: String,
    val detail: String,
    @b_2("start_m") val startM: Int?,
    @b_2("end_m") val endM: Int?,
    @b_2("start_km") val startKm: String?,
    @b_2("end_km") val endKm: String?,
    val category: String,
)
