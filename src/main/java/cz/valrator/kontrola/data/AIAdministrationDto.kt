/*
 * Carries the AI administration payload; model, profile, budget and organization lists default to
 * empty, usage is required, comparison optional.
 */
package cz.valrator.kontrola.data

data class AIAdministrationDto(
    val schema: String,
    val models: List<AIModelDto> = emptyList(),
    val profiles: List<AIProfileDto> = emptyList(),
    val budgets: List<AIBudgetDto> = emptyList(),
    val organizations: List<AIOrganizationDto> = emptyList(),
    val usage: AIUsageDto,
    val comparison: AIComparisonDto? = null,
)
