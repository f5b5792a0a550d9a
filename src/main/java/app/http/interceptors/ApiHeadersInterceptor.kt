package app.http.interceptors

import android.content.Context
import app.repository.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor adds the session cookies to every request and,
 * for some endpoints, the JSON headers as well
 *
 * @param sessionManager the current session
 *
 */
class ApiHeadersInterceptor(private var sessionManager: SessionManager,
                            private var context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var cookies = ""
        val requestBuilder = chain.request().newBuilder()

        // Matched by substring of the path, so any path merely containing one of these words also
        // gets the JSON headers and the single session cookie.
        if (chain.request().url().url().path.contains ("tarjetaMas") || chain.request().url().url().path.contains ("articles") || chain.request().url().url().path.contains ("api/wallet/app/pass")) { // intercept request for cookie


            // only the "ac=" session cookie is sent to these endpoints
            sessionManager.cookies
                .apply {

                    requestBuilder.addHeader("Cache-Control", "must-revalidate; no-cache")
                    requestBuilder.addHeader("Accept", "application/json")
                    requestBuilder.addHeader("Content-Type", "application/json")

                    // Takes only the first stored cookie containing "ac=" and strips its quotes;
                    // if none matches, nothing is added and no Cookie header is sent.
                    cookies += this.find { it.contains("ac=") }?.replace("\"" , "").orEmpty()

                }

        } else {

            // all management cookies are sent to the other endpoints
            sessionManager.cookiesManagement.forEach {
                // Each cookie is followed by "; ", so the header ends with a trailing separator,
                // e.g. "a=1; b=2; ".
                cookies += "$it; "
            }
        }


        // An empty cookie set adds no Cookie header rather than an empty one.
        if (!cookies.isBlank()) {
            requestBuilder.addHeader("Cookie", cookies)
        }

        return chain.proceed(requestBuilder.build())
    }
}
