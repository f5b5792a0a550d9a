package result

import es.valrelor.passwordmanager.core.domain.PhoneCau

/**
 * Why a password-manager request failed.
 */
sealed class PortalError {

    /** No connection, or the service answered 503. */
    object Unavailable : PortalError()

    /** The server refused the request with a message for the user. */
    data class Api(val message: String) : PortalError()

    /** The server failed (5xx) with a message. */
    data class Server(val message: String) : PortalError()

    /** The user is blocked (423); [unlockable] tells whether they can unlock it themselves. */
    data class Unlockable(val unlockable: Boolean, val phoneCau: PhoneCau) : PortalError()

    /** Anything else. */
    object Generic : PortalError()
}
