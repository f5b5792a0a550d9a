/*
 * Free-text comments with a from date and a to date, all strings.
 */
package app.domain.request

data class CommentsRequest(
    val comments: String,
    val dateFrom: String,
    val dateTo: String
)
