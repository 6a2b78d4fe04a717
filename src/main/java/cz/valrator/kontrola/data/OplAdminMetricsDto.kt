/*
 * Carries four administrative item counts: total, open, new and critical.
 */
package cz.valrator.kontrola.data

data class OplAdminMetricsDto(
    val total: Int,
    val `open`: Int,
    val new: Int,
    val critical: Int
)
