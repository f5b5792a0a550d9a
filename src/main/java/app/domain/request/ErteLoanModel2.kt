/*
 * Holds one amount as text; nothing here parses or checks it.
 */
package app.domain.request

data class ErteLoanModel2(
    val amount: String
)
