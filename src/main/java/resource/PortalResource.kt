/*
 * Declared sealed with out T, so ErrorResource, typed on Nothing, fits any PortalResource<T>, and
 * a when over the two cases is exhaustive.
 */
package resource

import result.PortalError

/**
 * Result of a password-manager request: the mapped data, or the error it failed with.
 */
sealed class PortalResource<out T : Any> {

    data class Success<out T : Any>(val data: T) : PortalResource<T>()

    data class ErrorResource(val error: PortalError) : PortalResource<Nothing>()
}
