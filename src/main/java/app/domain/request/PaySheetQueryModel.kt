/*
 * Groups five mutable, non-null string filters for a pay-sheet query.
 */
package app.domain.request

data class PaySheetQuery(
    var year: String,
    var month: String,
    var order: String,
    var paySheetType: String,
    var place: String
)
