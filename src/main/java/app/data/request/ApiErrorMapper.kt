/*
 * Turns a failed HTTP response into a thrown exception: mapResponseError picks the exception type
 * by status code and never returns normally, since every branch throws. For some codes it reads
 * the body text and passes it to extractErrorMessage, which parses it with Gson into ServerError.
 * The class is open so that a subclass can replace the whole mapping.
 */
package app.data.request

import com.google.gson.Gson

import es.valrelor.portalonce.data.api.model.ServerError
import es.valrelor.portalonce.data.exceptions.ApiException
import es.valrelor.portalonce.data.exceptions.LoginFailException

import okhttp3.ResponseBody

/**
 * Base server error mapping
 */
open class ApiErrorMapper {

    open fun mapResponseError(code: Int, errorResponse: ResponseBody?, url: String) {
        when (code) {
            HTTP_BAD_REQUEST -> {
                throw Exception()
            }
            HTTP_CONFLICT -> {
                throw ApiException(message = extractErrorMessage(errorResponse?.string()))
            }
            HTTP_LOCKED -> {
                // For 423, only URLs containing GestionLaboralNomina/acceso.aspx report the
                // server's message; any other URL becomes LoginFailException and the body is not
                // read.
                if (url.contains("GestionLaboralNomina/acceso.aspx")) {
                    throw ApiException(message = extractErrorMessage(errorResponse?.string()))
                } else {
                    throw LoginFailException()
                }
            }
            HTTP_PROXY_AUTH -> {
                throw LoginFailException()
            }
            HTTP_INTERNAL_ERROR -> {
                throw LoginFailException()
            }

            else -> {
                throw ApiException(message = extractErrorMessage(errorResponse?.string()))
            }
        }
    }

    private fun extractErrorMessage(errorResponse: String?): String {
        errorResponse?.let {
            // Gson returns null for empty input, which gives an empty message here. Otherwise the
            // message text is used, and the server code is used only when getMessage() is empty.
            val serverError = Gson().fromJson(errorResponse, ServerError::class.java) ?: return ""
            return serverError.getMessage().ifEmpty { serverError.code ?: "" }
        }
        return ""
    }

    companion object {
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_PROXY_AUTH = 407
        private const val HTTP_CONFLICT = 417
        private const val HTTP_LOCKED = 423
        private const val HTTP_INTERNAL_ERROR = 500

    }
}
