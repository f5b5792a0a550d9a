/*
 * Immutable pair of a value and a Duration, with data-class equality.
 */
package app.util.time

import kotlin.time.Duration

public data class TimedValue<out T>(public val value: T, public val duration: Duration)
