/*
 * Converts a Long between DurationUnits through TimeUnit.convert, which saturates on overflow.
 */
package app.util.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

@OptIn(kotlin.time.ExperimentalTime::class)
public fun Long.convert2(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
