/*
 * Upload body that carries a list of position samples in one request.
 */
package cz.valrator.kontrola.data

data class TrainPositionBatchRequest(
    val samples: List<TrainPositionSampleRequest>,
)
