/*
 * Describes one stop on a managed route with its identifiers, coordinates, position and start, end
 * and stop flags; pathPosition defaults to null when omitted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRouteStopDto(
    val id: Long,
    val position: Int,
    val name: String,
    val code: String,
    val sr70: String,
    val uopid: String,
    val latitude: Double,
    val longitude: Double,
    @b_2("is_start")
    val isStart: Boolean,
    @b_2("is_end")
    val isEnd: Boolean,
    @b_2("is_stop")
    val isStop: Boolean,
    @b_2("path_position")
    val pathPosition: Int? = null
)
