/*
 * Holds one OkHttpClient, built when the object is first accessed.
 */
package z0

import okhttp3.OkHttpClient

/**
 * The shared HTTP client; other clients are built from it so they share its connection pool.
 */
object RequestsAdapter {
    val client: OkHttpClient = OkHttpClient()
}
