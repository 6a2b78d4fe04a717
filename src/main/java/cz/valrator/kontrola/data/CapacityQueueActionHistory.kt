/*
 * One past queue action with its label, creation time and state, each nullable.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CapacityQueueActionHistory(
    val action: String? = null,
    val label: String? = null,
    @b_2("created_at") val createdAt: String? = null,
    val state: String? = null
)
