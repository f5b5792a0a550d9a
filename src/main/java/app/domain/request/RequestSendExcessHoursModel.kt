/*
 * Holds a date and hour range as strings, with To before From positionally.
 */
package app.domain.request

data class RequestSendExcessHoursModel(
    val dateTo: String,
    val dateFrom: String,
    val hourTo: String,
    val hourFrom: String
)
