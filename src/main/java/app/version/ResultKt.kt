@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.version

/**
 * Returned as Any because the internal Failure wrapper is reached through the file-level
 * suppression.
 */
fun createFailure(exception: Throwable): Any =
        Result.Failure(exception)


/**
 * Throws the wrapped exception if this value is a failed result.
 */
fun Any?.throwOnFailure() {
    // Any other value, null included, returns normally.
    if (this is Result.Failure) throw exception
}
