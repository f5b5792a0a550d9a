/*
 * Filters messages by a minimum level fixed at construction and hands those at or above it to the
 * subclass's log. Levels compare by enum order, so with INFO set, debug calls are dropped and
 * error calls pass.
 */
package app.logging

import app.kotlin.functions.VoidCallback
import org.koin.core.logger.Level

abstract class LevelLogger(
    private val level: Level,
) {
    abstract fun log(
        level: Level,
        msg: String,
    )

    private fun levelAllows(lvl: Level): Boolean = level <= lvl

    private fun logIfEnabled(
        lvl: Level,
        msg: String,
    ) {
        if (levelAllows(lvl)) log(lvl, msg)
    }

    fun debug(msg: String) = logIfEnabled(Level.DEBUG, msg)

    fun error(msg: String) = logIfEnabled(Level.ERROR, msg)

    fun getLevel(): Level = level

    fun info(msg: String) = logIfEnabled(Level.INFO, msg)

    fun isEnabled(lvl: Level): Boolean = level <= lvl

    fun logLazy(
        lvl: Level,
        msg: VoidCallback<String>,
    ) {
        // Checking first means msg is called only when its level is enabled.
        if (isEnabled(lvl)) {
            logIfEnabled(lvl, msg())
        }
    }
}
