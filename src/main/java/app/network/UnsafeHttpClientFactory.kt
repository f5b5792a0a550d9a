/*
 * Builds an OkHttpClient whose TLS socket factory comes from an SSLContext initialised with the
 * platform's default trust managers. The first of those managers is handed to OkHttp alongside the
 * factory.
 */
package app.network

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class UnsafeHttpClientFactory {

    companion object {
        fun createUnsafeClient(): OkHttpClient {
            // Trust managers backed by the platform's default trust store
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            val sslContext = SSLContext.getInstance("SSL").apply {
                init(null, trustManagers, SecureRandom())
            }

            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

            // OkHttp needs the trust manager that backs the socket factory; if the first one is
            // not an X509TrustManager, the cast throws ClassCastException.
            return OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                .build()
        }
    }
}
