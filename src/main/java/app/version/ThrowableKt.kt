/*
 * Reports a throwable together with another one, skipping self-pairs.
 */
package app.version

import app.platform.ErrorReporter

internal fun Throwable.addSuppressedException(other: Throwable) {
    if (this === other) return

    ErrorReporter.report(this, other)
}
