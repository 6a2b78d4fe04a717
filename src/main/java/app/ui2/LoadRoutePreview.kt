/*
 * Requests a server route preview and reconciles the locally edited stop list with the order of
 * visit points the server returns. Each stop is matched to a free index in that order. A looped
 * route gets its start and end indices filled in. Stops are sorted by index, with unmatched ones
 * last. The stops, the server order, a summary and either the preview with a rebuilt selection or
 * cleared preview state are written back. A failure clears preview and selection and sets an error
 * message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRoutePreviewDto
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.RoutePlanningRepository
import kotlinx.coroutines.CoroutineScope

class LoadRoutePreview(
    private val routeRepository: RoutePlanningRepository,
    private val routeId: String,
    private val request: ManagedRouteWriteRequest,
    private val clearPreview: Boolean,
    private val stopsState: MutableState<List<RouteStopVisit>>,
    private val previousAxisState: MutableState<List<Long>>,
    private val requestSummary: MutableState<String?>,
    private val previewState: MutableState<ManagedRoutePreviewDto?>,
    private val routeSelection: MutableState<ManagedRouteWriteRequest?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching { routeRepository.preview(routeId, request) }
        result.getOrNull()?.let { preview ->
            val servedRouteIds = preview.routeVisitPointIds
            val current = stopsState.value
            val previousAxis = previousAxisState.value

            val nextStops = if (servedRouteIds.isEmpty()) {
                current
            } else {
                // Maps each point id to every index it occupies, e.g. [A, B, A] gives A → [0, 2]
                // and B → [1], so a point visited twice can serve two stops.
                val indicesByPointId = servedRouteIds.withIndex()
                    .groupBy(keySelector = { it.value }, valueTransform = { it.index })
                val usedPositions = mutableSetOf<Int>()

                // Candidates are the point's indices not yet taken by an earlier stop. With order
                // [A, B, A] and stops A, A, the first stop gets 0 and the second gets 2.
                current.map { stop ->
                    val candidates = indicesByPointId[stop.pointId].orEmpty() - usedPositions
                    // The first unused index of a point wins; an existing position is kept only if it is
                    // still valid and the previous order is empty or identical.
                    val explicitPosition = candidates.firstOrNull()
                        ?: stop.pathPosition
                            ?.takeIf { it in candidates && (previousAxis.isEmpty() || previousAxis == servedRouteIds) }
                    // Recording the index keeps two stops from sharing it. A stop left with null
                    // is sorted to the end below.
                    explicitPosition?.let { usedPositions.add(it) }
                    RouteStopVisit(
                        pointId = stop.pointId,
                        pathPosition = explicitPosition
                    )
                }.toMutableList().apply {
                    // A route whose first and last points match is a loop, and both index 0 and
                    // the last index must be present. Example: order [A, B, A] with stops A, B
                    // gives A at 0 and B at 1. Index 2 is missing and the last stop is not an
                    // unpositioned A, so A at 2 is appended, and sorting yields A, B, A.
                    if (servedRouteIds.size > 1 && servedRouteIds.first() == servedRouteIds.last()) {
                        listOf(0, servedRouteIds.lastIndex).forEach { position ->
                            if (none { it.pathPosition == position }) {
                                // A missing start is checked at list index 0 and a missing end at
                                // the last list index. If the stop there equals an unpositioned
                                // stop for that point, it receives the index in place.
                                val adjacentIndex = if (position == 0) 0 else lastIndex
                                val pointId = servedRouteIds[position]
                                if (getOrNull(adjacentIndex) == RouteStopVisit(pointId, null)) {
                                    this[adjacentIndex] = RouteStopVisit(pointId, position)
                                } else {
                                    add(RouteStopVisit(pointId, position))
                                }
                            }
                        }
                    }
                }
                    .sortedBy { it.pathPosition ?: Int.MAX_VALUE }
            }

            stopsState.value = nextStops
            // The server order is kept so the next preview can compare its order against this one.
            previousAxisState.value = servedRouteIds
            requestSummary.value = PreviewMapper.summarize(request)
            // With clearPreview set, the reconciled stops and summary are still stored, but no
            // preview or selection is kept.
            if (clearPreview) {
                previewState.value = null
                routeSelection.value = null
            } else {
                previewState.value = preview
                // The selection is built from the stops just written. Path positions are sent only
                // when the server returned an order.
                routeSelection.value = PreviewMapper.toSelection(
                    request.copy(
                        stopPointIds = stopsState.value.map { it.pointId },
                        stopPathPositions = if (servedRouteIds.isEmpty()) null
                        else stopsState.value.map { it.pathPosition }
                    )
                )
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            previewState.value = null
            routeSelection.value = null
            // Preview and selection are cleared so nothing stale is shown next to the error
            // message.
            errorState.value = BookingScreenUtils.extractErrorMessage(throwable as Exception, "Serverový náhled trasy se nepodařilo vypočítat.")
        }
        loadingState.value = false
    }
}
