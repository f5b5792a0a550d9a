/*
 * Carries a year, up to three optional from/to date ranges and the TypeRequestHoliday of a holiday
 * request.
 */
package app.domain.request

import es.valrelor.portalonce.domain.model.TypeRequestHoliday

data class HolidaysNoVendorRequest (
    var year:String,
    var dateFrom1:String?,
    var dateTo1:String?,
    var dateFrom2:String?,
    var dateTo2:String?,
    var dateFrom3:String?,
    var dateTo3:String?,
    var type: TypeRequestHoliday
    )
