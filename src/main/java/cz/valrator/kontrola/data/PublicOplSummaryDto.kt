/*
 * Summarizes one Opl record: identity, kind, texts, category, status with its label, a closed flag
 * and the update time kept as a String.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicOplSummaryDto(
    val id: String,
    val kind: String,
    val title: String,
    val description: String,
    val category: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("is_closed") val isClosed: Boolean,
    @b_2("updated_at") val updatedAt: String,
)
