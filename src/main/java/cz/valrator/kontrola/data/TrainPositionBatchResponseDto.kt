/*
 * Batch upload reply: per-status totals plus per-sample results, empty when absent.
 */
package cz.valrator.kontrola.data

data class TrainPositionBatchResponseDto(
    val accepted: Int,
    val duplicate: Int,
    val rejected: Int,
    val results: List<TrainPositionSampleResultDto> = emptyList(),
)
