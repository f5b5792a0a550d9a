/*
 * Holds the dates, calculation type, period and place of a commissions detail request, all as
 * text.
 */
package app.domain.request

data class CommissionsDetailModel(
    val startDate:String,
    val endDate:String,
    val calculationType:String,
    val monthYear:String,
    val place:String,
    val month:String,
    val year:String
)
