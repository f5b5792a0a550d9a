/*
 * Replaces ApiErrorMapper's status-code table with its own and never calls the base version, so
 * codes such as 400 or 500 fall to the else branch here. For 401, 432 and 423 the URL decides
 * between a path-specific exception and LoginMWFailException carrying the server's message. Bodies
 * are parsed with Gson into ServerErrorMW or ServerUnlockUserErrorMW. The private
 * extractErrorMessage below is separate from the base class's and reads only the error field.
 */
package app.data.request

import app.mapper.toUserLogin

import com.google.gson.Gson

import es.valrelor.portalonce.data.api.model.ServerErrorMW
import es.valrelor.portalonce.data.api.model.ServerUnlockUserErrorMW
import es.valrelor.portalonce.data.api.model.login.LoginResponse
import es.valrelor.portalonce.data.exceptions.ApiException
import es.valrelor.portalonce.data.exceptions.BlockUserException
import es.valrelor.portalonce.data.exceptions.ForcedChangePassException
import es.valrelor.portalonce.data.exceptions.LoginMWFailException
import es.valrelor.portalonce.data.exceptions.SessionExpiredException

import okhttp3.ResponseBody

class MwErrorMapper : ApiErrorMapper() {
    override fun mapResponseError(code: Int, errorResponse: ResponseBody?, url: String) {
        // Holds the body text for the branches that read it, because ResponseBody.string()
        // consumes the stream and each branch reads it at most once.
        var errorBody: String? = null
        when (code) {
            HTTP_UNAUTHORIZED -> {
                if (url.contains("api/login")) {
                    // The body is read once into a local because the same text feeds both the
                    // error message and the LoginResponse parse; a second string() call would not
                    // return it again.
                    val response = errorResponse?.string()
                    val message = extractErrorMessage(response)
                    // Parse login
                    val loginResponse = Gson().fromJson(response, LoginResponse::class.java)
                    // If the body is empty or missing, Gson gives null, so the ApiException
                    // carries a null user.
                    val user = loginResponse?.toUserLogin()
                    throw ApiException(message, user)
                } else {
                    errorResponse?.string()?.let { errorBody = it }
                    val message = extractErrorMessage(errorBody)
                    throw LoginMWFailException(message)
                }
            }
            HTTP_FORBIDDEN -> throw ForcedChangePassException()

            HTTP_CONFLICT -> {
                val message =
                    extractErrorMessage(errorResponse?.string())
                throw ApiException(message = message)
            }
            // For 432 under api/gestiona, the session-expired exception is thrown without reading
            // the body; elsewhere the body's message is reported as a failed login.
            HTTP_FORCE_OUT -> {
                if (url.contains("api/gestiona")) {
                    throw SessionExpiredException()
                } else {
                    errorResponse?.string()?.let { errorBody = it }
                    val message = extractErrorMessage(errorBody)
                    throw LoginMWFailException(message)
                }
            }

            HTTP_LOCKED -> {
                if (url.contains("api/login")) {
                    errorResponse?.string()?.let { errorBody = it }
                    val serverError = parseUnlockError(errorBody)
                    // If the body is missing or lacks these fields, unlockable falls back to false
                    // and the phone to an empty string.
                    throw BlockUserException(
                        serverError?.unlockable ?: false,
                        serverError?.phones?.phoneCau1 ?: ""
                    )
                } else {
                    errorResponse?.string()?.let { errorBody = it }
                    val message = extractErrorMessage(errorBody)
                    throw LoginMWFailException(message)
                }
            }
            else -> {
                throw Exception()
            }
        }


    }

    private fun extractErrorMessage(errorResponse: String?): String {
        // A null or empty body parses to null, so the message becomes empty instead of failing.
        val serverError: ServerErrorMW? = Gson().fromJson(errorResponse, ServerErrorMW::class.java)
        return serverError?.error ?: ""
    }

    private fun parseUnlockError(errorResponse: String?): ServerUnlockUserErrorMW? {
        return Gson().fromJson(errorResponse, ServerUnlockUserErrorMW::class.java)
    }

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_CONFLICT = 417
        private const val HTTP_LOCKED = 423
        private const val HTTP_FORCE_OUT = 432
    }
}
