package app.http.interceptors

import android.content.Context
import app.repository.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is in charge of including the auth token
 * in the Authorization header
 *
 * @param sessionManager the current session
 *
 */
class AuthorizationInterceptor(private var sessionManager: SessionManager,
                               private var context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()


        var token = ""

        // Only the notification history path gets the token; every other request passes without an
        // Authorization header.
        if (chain.request().url().url().path.contains ("api/notifications/history")) { // intercept request for headers

            token = sessionManager.token

        }

        // A blank stored token sends no header at all.
        if (!token.isBlank()) {
             requestBuilder.addHeader("Authorization", token)
        }

        return chain.proceed(requestBuilder.build())
    }
}
