/*
 * Edits one route choice inside a fare line. Each kind casts the input and copies the captured
 * `NativeFareRouteChoice` with one or two fields changed. It then stores the copy in the line's
 * routes map under the route's `occurrenceRouteId` and passes the rebuilt line, with the captured
 * list, workspace, catalog, flags, label, timestamp and index, to `FareStopInfo.replaceRoute`. The
 * captured choice and line are immutable snapshots from construction. Each call therefore starts
 * from them, not from edits made by earlier calls on the same instance.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicFareRouteDto

// One class shared by several route edits; kind picks which field of the route choice is changed.
class FareRouteStopLambda(
    val index: Int,
    val routeState: NativeFareLine,
    val route: PublicFareRouteDto,
    val stop: NativeFareRouteChoice,
    val stops: List<Any?>,
    val workspace: FareWorkspace,
    val catalog: PublicFareCatalogDto,
    val flag: Boolean,
    val label: String,
    val flag2: Boolean,
    val timestamp: Long,
    val kind: Int,
) : M5.c_2 {

    /**
     * The secondary constructor always builds kind 1, the from-position edit. Other kinds need the
     * primary constructor.
     */
    constructor(
        stop: NativeFareRouteChoice,
        route: PublicFareRouteDto,
        index: Int,
        routeState: NativeFareLine,
        stops: List<Any?>,
        workspace: FareWorkspace,
        catalog: PublicFareCatalogDto,
        flag: Boolean,
        label: String,
        flag2: Boolean,
        timestamp: Long,
    ) : this(index, routeState, route, stop, stops, workspace, catalog, flag, label, flag2, timestamp, 1)

    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                // Kind 0 toggles whether this route choice is enabled.
                val enabled = p1 as Boolean
                val old = this.routeState
                val map = old.routes
                val key = this.route.occurrenceRouteId
                val updated = this.stop.copy(enabled = enabled)
                // Map `+` returns a new map in which any entry with the same id is replaced.
                // `old.routes` itself is left unchanged.
                val newRoutes = map + Pair(key, updated)
                val newState = old.copy(routes = newRoutes)
                FareStopInfo.replaceRoute(
                    this.stops,
                    this.workspace,
                    this.catalog,
                    this.flag,
                    this.label,
                    this.flag2,
                    this.timestamp,
                    this.index,
                    newState,
                )
            }
            1 -> {
                // Kind 1 sets the from-position. `toInt` throws `NumberFormatException` on
                // non-integer text, and then nothing is replaced.
                val value = (p1 as String).toInt()
                val current = this.stop.toPosition
                // If the new start reaches or passes the current end, the end is reset to the
                // route's last stop. For example, with `toPosition` 4, a new from of 6 moves the
                // end to the last stop's position, while a new from of 2 keeps 4. `last()` throws
                // on an empty stop list, but only when the reset is taken.
                val newTo = if (current <= value) this.route.stops.last().position else current
                val old = this.routeState
                val map = old.routes
                val key = this.route.occurrenceRouteId
                val newStop = this.stop.copy(fromPosition = value, toPosition = newTo)
                val newRoutes = map + Pair(key, newStop)
                val newState = old.copy(routes = newRoutes)
                FareStopInfo.replaceRoute(
                    this.stops,
                    this.workspace,
                    this.catalog,
                    this.flag,
                    this.label,
                    this.flag2,
                    this.timestamp,
                    this.index,
                    newState,
                )
            }
            2 -> {
                // Kind 2 sets the to-position alone and does not compare it with `fromPosition`.
                val value = (p1 as String).toInt()
                val old = this.routeState
                val map = old.routes
                val key = this.route.occurrenceRouteId
                val newStop = this.stop.copy(toPosition = value)
                val newRoutes = map + Pair(key, newStop)
                val newState = old.copy(routes = newRoutes)
                FareStopInfo.replaceRoute(
                    this.stops,
                    this.workspace,
                    this.catalog,
                    this.flag,
                    this.label,
                    this.flag2,
                    this.timestamp,
                    this.index,
                    newState,
                )
            }
            else -> {
                // Any other kind stores the text as the seat category without trimming.
                val note = p1 as String
                val old = this.routeState
                val map = old.routes
                val key = this.route.occurrenceRouteId
                val newStop = this.stop.copy(seatCategoryId = note)
                val newRoutes = map + Pair(key, newStop)
                val newState = old.copy(routes = newRoutes)
                FareStopInfo.replaceRoute(
                    this.stops,
                    this.workspace,
                    this.catalog,
                    this.flag,
                    this.label,
                    this.flag2,
                    this.timestamp,
                    this.index,
                    newState,
                )
            }
        }
        return Unit
    }
}
