/*
 * Holds one permit code string, the only value this request carries.
 */
package app.domain.request

data class ClearRequest(
    val permitCode: String
)
