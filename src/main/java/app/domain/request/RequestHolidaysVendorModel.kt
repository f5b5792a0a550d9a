/*
 * Carries a year and up to nine optional from/to date ranges, numbered 1 to 9; every field is a
 * var and can be changed after construction.
 */
package app.domain.request

data class HolidaysVendorRequest (
    var year:String,
    var dateFrom1:String?,
    var dateTo1:String?,
    var dateFrom2:String?,
    var dateTo2:String?,
    var dateFrom3:String?,
    var dateTo3:String?,
    var dateFrom4:String?,
    var dateTo4:String?,
    var dateFrom5:String?,
    var dateTo5:String?,
    var dateFrom6:String?,
    var dateTo6:String?,
    var dateFrom7:String?,
    var dateTo7:String?,
    var dateFrom8:String?,
    var dateTo8:String?,
    var dateFrom9:String?,
    var dateTo9:String?
)
