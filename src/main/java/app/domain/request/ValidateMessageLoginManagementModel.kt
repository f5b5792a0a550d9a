/*
 * Pairs an optional description and id, both null by default.
 */
package app.domain.request

data class ValidateMessage2(
    val description: String? = null,
    val id: String? = null
)
