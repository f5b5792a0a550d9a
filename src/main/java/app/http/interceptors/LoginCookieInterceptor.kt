/*
 * Stores login results in the session by reading the response rather than changing the request.
 * For URLs containing "api/login", the first Authorization header becomes the session token. If
 * the first Set-Cookie header mentions "__ac", its decoded name=value part goes into cookiesMw.
 * Every other response passes through untouched.
 */
package app.http.interceptors

import app.repository.SessionManager
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class LoginCookieInterceptor(private val sessionManager: SessionManager) : Interceptor {

    private val authorizationHeaderName = "Authorization"
    private val setCookieHeaderName = "Set-Cookie"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // The check runs only after proceed, so the outgoing request is never altered, and
        // responses from other URLs never touch the session.
        if (!isLoginRequest(chain)) {
            return response
        }

        if (response.headers(authorizationHeaderName).isNotEmpty()) {
            sessionManager.token = response.headers(authorizationHeaderName)[0]
        }

        val wty_cookie = "__ac"
        if (response.headers(setCookieHeaderName).isNotEmpty()) {
            // Only the first Set-Cookie header is examined, so an "__ac" cookie in a later header
            // is ignored and cookiesMw keeps its previous value.
            if (response.headers(setCookieHeaderName)[0].contains (wty_cookie)) {

                sessionManager.apply {

                    cookiesMw = extractCookieValue(response.headers(setCookieHeaderName)[0])
                }
            }
        }

        return response
    }

    private fun isLoginRequest(chain: Interceptor.Chain) = chain.request().url().toString().contains("api/login")

    private fun extractCookieValue(cookieValue: String): String {
        """;""".toRegex().split(cookieValue).dropLastWhile { it.isEmpty() }.toTypedArray().apply {
            // For example, "a=%22x%22; Path=/" splits to "a=%22x%22", which becomes a="x". An
            // empty header or a first part without "=" yields "".
            return if (isNotEmpty() && this[0].contains("=")) {
                URLDecoder.decode(this[0].replace("%22", "\""), StandardCharsets.UTF_8.toString())
            } else {
                ""
            }
        }
    }
}
