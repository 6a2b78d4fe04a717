/*
 * Both extensions convert a Long between kotlin.time units via TimeUnit.convert, which truncates
 * and saturates at Long bounds on overflow.
 */
package app.moderation.internal

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

public fun Long.convertTimeUnits(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
}

public fun Long.convertTimeValue(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
}
