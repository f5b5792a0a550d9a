/*
 * Sends every report to one strategy instance, which is created when the object is first used and
 * shared by all callers.
 */
package app.platform

import app.support.compat.SuppressAwareStrategy

/**
 * Attaches a suppressed exception to its cause through the platform-aware suppression strategy.
 */
internal object ErrorReporter {
    private val strategy = SuppressAwareStrategy()

    fun report(cause: Throwable, exception: Throwable) = strategy.addSuppressed(cause, exception)
}
