/*
 * Dispatches one callback over three behaviours chosen by kind, reading the same constructor slots
 * under different casts in each branch. Kind 0 launches an attachment save job. Kind 1 moves every
 * fare line's route choice for one tid to a new start position. Any other kind hit-tests a press
 * against projected route segments and reports the nearest one. The secondary constructor fixes
 * kind 1. Every branch returns Unit, so only the side effects matter.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto
import cz.valrator.kontrola.data.SystemMailboxAttachmentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import N0.a
import a1.j0

class RouteActionHandler(
    val owner: Any?,
    val items: Any?,
    val isDelete: Boolean,
    val text: Any?,
    val catalog: Any?,
    val route: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    // Fare-change handler
    constructor(
        handler: (List<NativeFareLine>) -> Unit,
        currentLines: List<NativeFareLine>,
        tid: String,
        catalog: PublicFareCatalogDto,
        grossRoute: PublicFareRouteDto,
        isDelete: Boolean,
    ) : this(handler, currentLines, isDelete, tid, catalog, grossRoute, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // ===== SAVE ATTACHMENT =====
            0 -> {
                val attachment = p1 as SystemMailboxAttachmentDto
                // The save job is launched only when isDelete is false; otherwise the attachment
                // is ignored.
                if (!isDelete) {
                    val job = AttachmentSaveJob(
                        items as M131Application,
                        attachment,
                        text as Context,
                        catalog as MutableState<Boolean>,
                        route as MutableState<String?>,
                    )
                    (owner as CoroutineScope).launch(block = job)
                }
                return Unit
            }

            // ===== FARE CHANGE =====
            1 -> {
                val targetStopName = p1 as String
                val selectedPosition = targetStopName.toInt()
                val updated = (items as List<NativeFareLine>).map { line ->
                    val choicesByTid = line.routes.toMutableMap()
                    // getValue throws if a line has no choice for the tid held in text, so every
                    // line must already carry one.
                    val existing = choicesByTid.getValue(text as String)
                    val matchingNextStop = BookingScreenUtils.findNextStop(
                        catalog as PublicFareCatalogDto,
                        route as PublicFareRouteDto,
                        selectedPosition,
                    )
                    // The end position falls back in order: the next stop found for the selection,
                    // then the old end if it still lies after the new start, then -1 when isDelete
                    // is set, else the route's last stop. Example: start 3, no next stop, old end
                    // 2, last stop 9 gives 9, or -1 with isDelete.
                    val toPosition = matchingNextStop?.position
                        ?: existing.toPosition.takeIf { it > selectedPosition }
                        ?: isDelete.let { if (it) -1 else (route as PublicFareRouteDto).stops.last().position }
                    choicesByTid[text] = existing.copy(fromPosition = selectedPosition, toPosition = toPosition)
                    line.copy(routes = choicesByTid)
                }
                val withReturnProducts = BookingScreenUtils.applyReturnProducts(catalog as PublicFareCatalogDto, updated)
                (owner as (List<NativeFareLine>) -> Unit)(withReturnProducts)
                return Unit
            }

            else -> {
                // ===== ROUTE LINE CLICK =====
                val offset = p1 as N0.b_2
                if (isDelete) {
                    var selectedId: Long? = null
                    val pressedPosition = offset.a
                    // The size is packed into one Long: the high 32 bits hold the width and the
                    // low 32 bits the height, each read as an integer.
                    val mapSize = (text as a1.G_2).j0
                    val currentWidth = (mapSize shr 32).toInt().toFloat()
                    val currentHeight = (mapSize and 0xFFFFFFFFL).toInt().toFloat()
                    // The search starts at the squared 24dp radius, so only segments within that
                    // distance can be picked; at density 2 this is 48px, giving a limit of 2304.
                    val clickRadius = with(catalog as Density) { 24.dp.toPx() }
                    var nearestDistance = clickRadius * clickRadius
                    for ((routeChoice, points) in owner as List<Pair<ManagedRouteSegmentChoiceDto, List<DiagramPoint>>>) {
                        // zipWithNext turns each point list into consecutive segments; a list with
                        // fewer than two points contributes none.
                        for ((fromPoint, toPoint) in points.zipWithNext()) {
                            val mapViewportValue = items as NativeMapViewport
                            val fromPosition = projectToPixels(fromPoint, mapViewportValue, currentWidth, currentHeight)
                            val toPosition = projectToPixels(toPoint, mapViewportValue, currentWidth, currentHeight)
                            // Positions are packed as the raw float bits of x in the high 32 bits
                            // and of y in the low 32 bits.
                            val pressX = Float.fromBits((pressedPosition shr 32).toInt())
                            val pressY = Float.fromBits((pressedPosition and 0xFFFFFFFFL).toInt())
                            val fromX = Float.fromBits((fromPosition shr 32).toInt())
                            val fromY = Float.fromBits((fromPosition and 0xFFFFFFFFL).toInt())
                            val toX = Float.fromBits((toPosition shr 32).toInt())
                            val toY = Float.fromBits((toPosition and 0xFFFFFFFFL).toInt())
                            val segDx = toX - fromX
                            val segDy = toY - fromY
                            val lengthSquared = segDy * segDy + segDx * segDx
                            // Squared distance from the press point to the nearest point of the segment
                            val distanceSquared: Float
                            // A zero-length segment has no direction, so the distance is measured
                            // to its single point, which also avoids dividing by zero.
                            if (lengthSquared == 0f) {
                                val firstX = pressX - fromX
                                val firstY = pressY - fromY
                                distanceSquared = firstY * firstY + firstX * firstX
                            } else {
                                // The projection ratio is clamped to 0..1 so the nearest point
                                // stays on the segment. Example: press (5,5) and segment
                                // (0,0)-(10,0) give a ratio of 50/100 = 0.5, a nearest point of
                                // (5,0) and a squared distance of 25.
                                val nearestRatio = (((pressY - fromY) * segDy + (pressX - fromX) * segDx) / lengthSquared)
                                    .coerceIn(0.0f, 1.0f)
                                val closestDx = pressX - (nearestRatio * segDx + fromX)
                                val closestDy = pressY - (nearestRatio * segDy + fromY)
                                distanceSquared = closestDx * closestDx + closestDy * closestDy
                            }
                            // Because the test is <=, a later segment at an equal distance
                            // replaces the earlier pick; each hit also shrinks the limit, so the
                            // closest segment wins.
                            if (distanceSquared <= nearestDistance) {
                                selectedId = routeChoice.id
                                nearestDistance = distanceSquared
                            }
                        }
                    }
                    if (selectedId != null) {
                        (route as (Long) -> Unit).invoke(selectedId)
                    }
                }
                return Unit
            }
        }
    }
}
