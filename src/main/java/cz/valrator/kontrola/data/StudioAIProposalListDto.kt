/*
 * Wraps a list of proposals under a "proposals" JSON key.
 */
package cz.valrator.kontrola.data

data class StudioAIProposalListDto(
    val proposals: List<StudioAIProposalDto> = emptyList(),
)
