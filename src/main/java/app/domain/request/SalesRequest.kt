/*
 * Start and end dates plus a year, all as unparsed strings.
 */
package app.domain.request

data class SalesRequest(
    val startDate: String,
    val endDate: String,
    val year: String
)
