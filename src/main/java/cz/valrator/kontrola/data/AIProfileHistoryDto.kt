/*
 * Carries one profile revision: id, revision number, labels and creation time as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AIProfileHistoryDto(
    val id: String, val revision: Int, val label: String,
    @b_2("model_label") val modelLabel: String,
    @b_2("created_at") val createdAt: String,
)
