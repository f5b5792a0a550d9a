/*
 * Pairs a query code with a type for a vendor holidays query.
 */
package app.domain.request

data class HolidaysVendorQueryRequest(
    var codeQuery:String,
    var type:String
)
