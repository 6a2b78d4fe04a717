/*
 * Response to accepting an AI proposal, pairing the proposal with a revision and a created flag.
 */
package cz.valrator.kontrola.data

data class StudioAIAcceptResponseDto(
    val proposal: StudioAIProposalDto,
    val revision: StudioRevisionDto,
    val created: Boolean,
)
