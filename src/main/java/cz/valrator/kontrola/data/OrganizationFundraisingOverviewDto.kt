/*
 * Gathers an organization's full fundraising picture into one immutable value, with most
 * properties paired with snake_case names through b_2. The organization, access, the
 * direct-support flag and the direct totals have no defaults, so they must always be supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Lists default to empty and reward options to a default instance, so a missing section reads as
 * empty rather than null. Only bankProfile is nullable.
 */
data class OrganizationFundraisingOverviewDto(
    val organization: FundraisingOrganizationDto,
    val access: FundraisingAccessDto,
    @b_2("bank_profile") val bankProfile: FundraisingBankProfileDto? = null,
    @b_2("bank_profiles") val bankProfiles: List<FundraisingBankProfileDto> = emptyList(),
    @b_2("direct_support_active") val directSupportActive: Boolean,
    @b_2("direct_totals") val directTotals: DirectFundraisingTotalsDto,
    val campaigns: List<FundraisingCampaignDto> = emptyList(),
    val payments: List<ManagedFundraisingPaymentDto> = emptyList(),
    @b_2("bank_imports") val bankImports: List<FundraisingBankImportDto> = emptyList(),
    @b_2("bank_movements") val bankMovements: List<FundraisingBankMovementDto> = emptyList(),
    val reports: List<FundraisingReportDto> = emptyList(),
    @b_2("report_schedule") val reportSchedule: List<FundraisingReportScheduleDto> = emptyList(),
    @b_2("reward_options") val rewardOptions: FundraisingRewardOptionsDto = FundraisingRewardOptionsDto(),
    @b_2("legal_documents") val legalDocuments: List<FundraisingLegalDocumentDto> = emptyList(),
)
