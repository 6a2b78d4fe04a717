/*
 * One vehicle shown on the native map: its point and colour, a delay in minutes that may be null,
 * and text fields for route, next stop, platform, track and last confirmed station.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

data class NativeMapVehicle(
    val title: String,
    val state: String,
    val point: NativeMapPoint,
    val color: Color,
    val sourceLabel: String,
    val publicStateLabel: String,
    val delayMinutes: Int?,
    val organization: String,
    val routeLabel: String,
    val vehicleLabel: String,
    val consist: String,
    val nextStopName: String,
    val nextStopPositionLabel: String,
    val nextStopPlatform: String,
    val nextStopTrack: String,
    val confirmedStation: String,
    val confirmedAt: String
)
