package app.http.passthrough

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An empty interceptor: it passes every request on unchanged.
 *
 */
class NoOpInterceptor(private val context: Context) : Interceptor {
    /**
     * Does nothing except forward the request, keeping the chain's shape.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
