package app.ui2

import androidx.compose.ui.graphics.Color

/** One colour of a dashed map line: the RouteStrokeStyle (NativeMapRouteStroke), [length] drawn, [gap] skipped, starting at [phase]; a zero gap draws it solid. */
fun DashSegment(color: Color, length: Float, gap: Float, phase: Float) = RouteStrokeStyle(color.value.toLong(), length, gap, phase)

/** One coloured arc of a stop marker ring, from [startDegrees] over [sweepDegrees]: the NativeMapStopSector. */
fun RingSegment(startDegrees: Float, sweepDegrees: Float, color: Color) = NativeMapStopSector(startDegrees, sweepDegrees, color.value.toLong())
