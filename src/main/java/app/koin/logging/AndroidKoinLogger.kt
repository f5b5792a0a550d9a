/*
 * Forwards Koin log messages to Android's Log under the tag "[Koin]", dropping those below the
 * configured level.
 */
package app.koin.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level: Level) : Logger(level) {
    override fun log(level: Level, msg: String) {
        // Level compares by enum order, so a logger built with INFO passes INFO and higher but
        // drops DEBUG.
        if (this.level <= level) logToAndroid(msg, level)
    }

    private fun logToAndroid(message: String, level: Level) {
        // Only DEBUG and INFO get their own priority; every other level, WARNING included, is
        // written with Log.e.
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", message)
            Level.INFO -> Log.i("[Koin]", message)
            else -> Log.e("[Koin]", message)
        }
    }
}
