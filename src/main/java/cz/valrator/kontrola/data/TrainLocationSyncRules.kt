/*
 * Sync rules for queued position samples: which ids the server answered with a final status, and
 * how a pending sample becomes an upload request.
 */
package cz.valrator.kontrola.data

val TERMINAL_TRAIN_POSITION_STATUSES = setOf("accepted", "duplicate", "rejected")

/**
 * Only results whose status is in the set above count; blank ids are dropped and duplicates
 * collapse, so two "accepted" results for id "a" yield ["a"].
 */
fun terminalTrainPositionSampleIds(
    response: TrainPositionBatchResponseDto,
): List<String> =
    response.results
        .filter { it.status in TERMINAL_TRAIN_POSITION_STATUSES }
        .map { it.id }
        .filter { !it.isBlank() }
        .distinct()

fun PendingTrainPositionSample.toRequest(): TrainPositionSampleRequest =
    TrainPositionSampleRequest(
        id = id,
        recordedAt = recordedAt,
        latitude = latitude,
        longitude = longitude,
        accuracyM = accuracyM,
        speedMps = speedMps,
        bearingDegrees = bearingDegrees,
        routeLegId = routeLegId,
    )
