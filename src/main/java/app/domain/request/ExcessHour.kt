/*
 * Pairs a day with its hours, both strings that default to empty.
 */
package app.domain.request

data class ExcessHour(
    val day: String = "",
    val hours: String = ""
)
