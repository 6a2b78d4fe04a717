/*
 * Describes one finding by code, severity, hostname, path and message; only targetId may be null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeoFindingDto(
    val id: String,
    val code: String,
    val severity: String,
    @b_2("severity_label") val severityLabel: String,
    val hostname: String,
    val path: String,
    val message: String,
    @b_2("target_id") val targetId: String? = null
)
