package app.moderation.internal

import kotlin.time.DurationUnit

// The lowest bit marks the raw value as a millisecond count.
public fun millisToRawValue(millis: Long): Long {
    // Shifts left and sets the low bit as the millisecond tag, so 5 ms becomes 11.
    return (millis shl 1) + 1L
}

public fun Long.toDurationValue(unit: DurationUnit): Long {
    // Values that fit the nanosecond range are stored as nanoseconds,
    // everything else as milliseconds clamped to the encodable range.
    val maxNsInUnit = 4611686018426999999L.convertTimeValue(
        sourceUnit = DurationUnit.NANOSECONDS,
        targetUnit = unit
    )
    // In range, nanoseconds shift left with low bit 0; the bound keeps the shift from overflowing.
    return if (this in -maxNsInUnit..maxNsInUnit) {
        this.convertTimeValue(
            sourceUnit = unit,
            targetUnit = DurationUnit.NANOSECONDS
        ) shl 1
    } else {
        // Conversion saturates on overflow, and the clamp keeps the later shift within Long.
        val clampedMs = this.convertTimeUnits(
            sourceUnit = unit,
            targetUnit = DurationUnit.MILLISECONDS
        ).coerceIn(-4611686018427387903L, 4611686018427387903L)
        millisToRawValue(clampedMs)
    }
}
