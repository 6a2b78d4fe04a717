/*
 * Pairs a prompt and organization with the per-profile results compared for it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AIComparisonDto(
    val schema: String,
    @b_2("organization_id") val organizationId: String,
    val prompt: String,
    val results: List<AIComparisonResultDto> = emptyList(),
)
