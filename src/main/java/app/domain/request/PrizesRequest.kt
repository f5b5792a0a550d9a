/*
 * Holds one year string; the whole request is that year.
 */
package app.domain.request

data class PrizesRequest(
    val year: String
)
