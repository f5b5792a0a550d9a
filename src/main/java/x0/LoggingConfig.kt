/*
 * Holds the single logging level that the HTTP interceptors are built with.
 */
package x0

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Level of the HTTP logging interceptors; BASIC logs request lines and response codes, never the
 * bodies that carry passwords.
 */
object LoggingConfig {
    val LEVEL_LOGS = HttpLoggingInterceptor.Level.BASIC
}
