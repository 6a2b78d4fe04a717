/*
 * Holds one split plan: a prefix, groups of integers, a date hint, target prefixes and change
 * lists keyed by string.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventCompositionSplitDto(
    val prefix: String = "",
    val groups: List<List<Int>> = emptyList(),
    @b_2("date_hint") val dateHint: String = "",
    @b_2("target_prefixes") val targetPrefixes: List<String> = emptyList(),
    val changes: Map<String, List<String>> = emptyMap(),
)
