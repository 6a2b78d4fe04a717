/*
 * Groups one organization with its event summaries and an optional search.
 */
package cz.valrator.kontrola.data

data class ReservationEventListDto(
    val organization: ReservationOrganizationDto,
    val events: List<ReservationEventSummaryDto> = emptyList(),
    val search: ReservationSearchDto? = null,
)
