/*
 * Pairs a handoff record with its approval in one response.
 */
package cz.valrator.kontrola.data

data class StudioTicketTemplateHandoffResponseDto(
    val handoff: StudioTicketTemplateHandoffDto,
    val approval: StudioTicketTemplateApprovalDto,
)
