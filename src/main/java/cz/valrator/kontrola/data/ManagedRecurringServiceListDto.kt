/*
 * Lists recurring services for one event with a count and choices, falling back to defaults when
 * omitted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRecurringServiceListDto(
    @b_2("event_id") val eventId: String,
    val count: Int,
    val choices: ManagedRecurringChoicesDto = ManagedRecurringChoicesDto(),
    val results: List<ManagedRecurringServiceDto> = emptyList(),
)
