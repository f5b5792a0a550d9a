package app.attrs

import okhttp3.logging.HttpLoggingInterceptor

/**
 * How much of each HTTP exchange the logging interceptors write to the log.
 */
object LoggingConfig {
    /** Request and response lines only, so bodies (and streamed downloads) are never buffered. */
    @JvmField
    val LEVEL_LOGS: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC
}
