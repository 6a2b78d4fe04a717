/*
 * Wraps a single proposal under a "proposal" JSON key.
 */
package cz.valrator.kontrola.data

data class StudioAIProposalResponseDto(
    val proposal: StudioAIProposalDto,
)
