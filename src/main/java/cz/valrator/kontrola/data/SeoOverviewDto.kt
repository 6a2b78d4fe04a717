/*
 * Holds one snapshot of SEO data for display: option lists for scope, page type and organization,
 * plus targets, findings, media, performance imports, domain statuses, business metrics and the
 * latest diagnostic run.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every argument has a default, so an empty overview can be built with no arguments; latestRun is
 * the only nullable one, meaning no run.
 */
data class SeoOverviewDto(
    @b_2("scope_choices") val scopeChoices: List<SeoChoiceDto> = emptyList(),
    @b_2("page_type_choices") val pageTypeChoices: List<SeoChoiceDto> = emptyList(),
    @b_2("organization_choices") val organizationChoices: List<SeoChoiceDto> = emptyList(),
    val targets: List<SeoTargetDto> = emptyList(),
    val findings: List<SeoFindingDto> = emptyList(),
    @b_2("latest_run") val latestRun: SeoDiagnosticRunDto? = null,
    val media: List<SeoMediaDto> = emptyList(),
    val imports: List<SeoPerformanceImportDto> = emptyList(),
    @b_2("domain_statuses") val domainStatuses: List<SeoDomainStatusDto> = emptyList(),
    @b_2("business_metrics") val businessMetrics: SeoBusinessMetricsDto = SeoBusinessMetricsDto(),
)
