/*
 * Sets the level to NONE and ignores every message handed to log.
 */
package app.logging

import org.koin.core.logger.Level

class NoOpLogger : LevelLogger(Level.NONE) {
    override fun log(
        level: Level,
        msg: String,
    ) {
        // should not log
    }
}
