/*
 * Holds one date as a string; nothing here checks its format.
 */
package app.domain.request

data class DateRequest(
    val date: String
)
