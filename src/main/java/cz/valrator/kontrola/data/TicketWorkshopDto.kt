/*
 * Gathers one organization's ticket workshop view, nesting templates, events, packages and limits
 * from the other TicketWorkshop DTOs, along with a preview notice and a template-management flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The three lists default to empty, while the train services list and the workspace and
 * default-template fields default to null, so callers must null-check them.
 */
data class TicketWorkshopDto(
    val organization: ReservationOrganizationDto,
    @b_2("can_manage_templates") val canManageTemplates: Boolean,
    val templates: List<TicketWorkshopTemplateDto> = emptyList(),
    val events: List<TicketWorkshopEventDto> = emptyList(),
    val packages: List<TicketWorkshopPackageDto> = emptyList(),
    val limits: TicketWorkshopLimitsDto,
    @b_2("preview_notice") val previewNotice: String,
    // Optional fields; null when absent from the response.
    @b_2("regular_train_services") val regularTrainServices: List<TicketWorkshopRegularServiceDto>? = null,
    @b_2("workspace_event_id") val workspaceEventId: String? = null,
    @b_2("workspace_event_title") val workspaceEventTitle: String? = null,
    @b_2("default_template_id") val defaultTemplateId: Long? = null,
)
