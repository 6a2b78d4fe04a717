/*
 * Groups composition findings with split plans; either list defaults to empty when not given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventCompositionAdviceDto(
    val findings: List<EventCompositionFindingDto> = emptyList(),
    @b_2("split_plans") val splitPlans: List<EventCompositionSplitDto> = emptyList(),
)
