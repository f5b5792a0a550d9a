package app.http.interceptors

import app.repository.SessionManager
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class SetCookieInterceptor(private val sessionManager: SessionManager) : Interceptor {

    private val setCookieHeaderName = "Set-Cookie"

    /**
     * The request is sent first, because the cookies come from its response headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (isLoginRequest(chain) || isGestionaLoginRequest(chain)) {
            // "api/gestiona/login" also contains "api/login", so that path takes this branch, not
            // the management one below.
            if (isLoginRequest(chain)) {  // intercept for WTY cookie

                val wty_cookie = "__ac"
                if (response.headers(setCookieHeaderName).isNotEmpty()) {
                    // Only the first Set-Cookie header is checked for "__ac"; if it is absent
                    // there, none of the headers are stored, even if a later one holds it.
                    if (response.headers(setCookieHeaderName)[0].contains (wty_cookie)) {


                        sessionManager.apply {
                            cookies = mergeCookies(response.headers(setCookieHeaderName), cookies)
                        }
                    }
                }
            } else if (isGestionaLoginRequest(chain)){ // intercept for gestiona cookies

                val cookies = response.headers(setCookieHeaderName)

                sessionManager.cookiesManagement = mergeCookies(cookies, sessionManager.cookiesManagement)
            }
        }

        return response
    }

    /**
     * Set-based merge: a new cookie replaces any saved one with the same name, so a changed value
     * is kept once. Cookies without "=" end up as an empty string in the set.
     */
    private fun mergeCookies(cookies: List<String>?, cookiesSaved: Set<String>): HashSet<String> {
        val mergedCookies = HashSet<String>()

        // keep only the name=value part of each cookie, dropping its attributes (path etc)

        cookies?.forEach { mergedCookies.add(extractCookieValue(it)) }
        val newNames = mergedCookies.map { it.substringBefore("=") }
        mergedCookies.addAll(cookiesSaved.filter { it.substringBefore("=") !in newNames })

        return mergedCookies
    }

    private fun isGestionaLoginRequest(chain: Interceptor.Chain) = chain.request().url().toString().contains("api/gestiona/login")

    private fun isLoginRequest(chain: Interceptor.Chain) = chain.request().url().toString().contains("api/login")

    /**
     * "a=%22x%22; Path=/" gives a="x": quotes are restored, then the rest is URL-decoded. Decoding
     * can throw on a malformed escape.
     */
    private fun extractCookieValue(cookieValue: String): String {
        """;""".toRegex().split(cookieValue).dropLastWhile { it.isEmpty() }.toTypedArray().apply {
            return if (isNotEmpty() && this[0].contains("=")) {
                URLDecoder.decode(this[0].replace("%22", "\""), StandardCharsets.UTF_8.toString())
            } else {
                ""
            }
        }
    }
}
