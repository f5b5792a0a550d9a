/*
 * Maps a failed call to PortalResource.ErrorResource in one of two ways. An HTTP failure goes
 * through toPortalError, which chooses by status code and the parsed error body. A thrown
 * exception is classified by its type alone. Both entry points keep no state.
 */
package errors

import com.google.gson.Gson
import es.valrelor.passwordmanager.core.data.api.model.ServerUnlockUserErrorMW
import es.valrelor.passwordmanager.core.domain.PhoneCau
import java.io.IOException
import okhttp3.ResponseBody
import resource.PortalResource
import result.PortalError

/**
 * Turns a failed password-manager request into an error resource: either an unsuccessful response
 * (code, error body, url) or an exception thrown while calling or mapping.
 */
object ErrorMapper {

    private const val HTTP_LOCKED = 423
    private const val HTTP_UNAVAILABLE = 503
    private const val HTTP_SERVER_ERROR = 500

    /**
     * Reads the whole error body into a string, which consumes it; a null body passes on as null.
     */
    fun create(code: Int, errorBody: ResponseBody?, url: String): PortalResource.ErrorResource =
        PortalResource.ErrorResource(toPortalError(code, errorBody?.string()))

    /** Connection failures count as unavailable, anything else as generic. */
    fun create(throwable: Throwable): PortalResource.ErrorResource =
        PortalResource.ErrorResource(
            if (throwable is IOException) PortalError.Unavailable else PortalError.Generic
        )

    /**
     * The body is read as the middleware error ("msg", and on 423 "unlockable" and "phones");
     * an unreadable body gives a generic error.
     */
    private fun toPortalError(code: Int, body: String?): PortalError {
        // Gson returns null for a null or empty body, and malformed JSON throws and is caught, so
        // both cases leave serverError null.
        val serverError = try {
            Gson().fromJson(body, ServerUnlockUserErrorMW::class.java)
        } catch (e: Exception) {
            null
        }
        val message = serverError?.error
        // Branch order decides the result. For example, 503 with a msg still gives Unavailable,
        // 500 with msg "x" gives Server("x") and 404 with "x" gives Api("x"). A 500 without msg
        // and a 423 whose body doesn't parse both fall through to Generic.
        return when {
            code == HTTP_LOCKED && serverError != null -> PortalError.Unlockable(
                serverError.unlockable ?: false,
                PhoneCau(serverError.phones?.phoneCau1 ?: "")
            )
            code == HTTP_UNAVAILABLE -> PortalError.Unavailable
            code >= HTTP_SERVER_ERROR && !message.isNullOrEmpty() -> PortalError.Server(message)
            !message.isNullOrEmpty() -> PortalError.Api(message)
            else -> PortalError.Generic
        }
    }
}
