/*
 * Bundles an organization's ticket products and templates with option lists for product kinds,
 * rule kinds and directions, plus flags for management rights and offline support.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every list defaults to empty when none is passed, while both Boolean flags must always be given.
 */
data class TicketProductCatalogDto(
    val organization: ReservationOrganizationDto,
    @b_2("can_manage")
    val canManage: Boolean,
    val products: List<TicketProductDto> = emptyList(),
    val templates: List<TicketProductTemplateDto> = emptyList(),
    @b_2("product_kinds")
    val productKinds: List<TicketProductOptionDto> = emptyList(),
    @b_2("rule_kinds")
    val ruleKinds: List<TicketProductOptionDto> = emptyList(),
    val directions: List<TicketProductOptionDto> = emptyList(),
    @b_2("offline_supported")
    val offlineSupported: Boolean,
)
