/*
 * Wrapper for a JSON response whose only top-level key is approval.
 */
package cz.valrator.kontrola.data

data class StudioApprovalResponseDto(
    val approval: StudioApprovalDto
)
