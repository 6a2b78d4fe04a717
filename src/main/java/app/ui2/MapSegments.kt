package app.ui2

import androidx.compose.ui.graphics.Color

/** One colour of a dashed map line: [length] drawn, [gap] skipped, starting at [phase]; a zero gap draws it solid. */
data class DashSegment(
    val color: Color,
    val length: Float,
    val gap: Float,
    val phase: Float,
)

/** One coloured arc of a stop marker ring, from [startDegrees] over [sweepDegrees]. */
data class RingSegment(
    val startDegrees: Float,
    val sweepDegrees: Float,
    val color: Color,
)
