/*
 * Builds an OkHttpClient whose TLS socket factory and trust manager both come from the platform's
 * default trust store.
 */
package app.http

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class UnsafeHttpClients {
    companion object {
        // Builds a client that uses the platform's default certificate and host name checks
        fun createClient(): OkHttpClient {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            // first() throws if the factory yields no X509TrustManager.
            val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

            val trustManagers = arrayOf<TrustManager>(trustManager)
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // OkHttp is given the same trust manager that the SSL context was set up with.
            builder.sslSocketFactory(sslSocketFactory, trustManager)
            return builder.build()
        }
    }
}
