/*
 * Turns holiday-detail API responses into domain models through extension functions that keep no
 * shared state. The query mappers read only the first entry of the response's data list. They
 * reformat each date slot from compact yyyyMMdd text to dd/MM/yyyy through DateFormats. The modify
 * mapper copies its dates unchanged. A null data list leaves the mapped fields null, while an
 * empty list gives "" for most of them, so callers can tell a missing list from one with no rows.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailNoVendorModifyResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailNoVendorResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailResponse
import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysDetailVendorResponse
import es.valrelor.portalonce.domain.model.HolidaysDetailModel
import es.valrelor.portalonce.domain.model.HolidaysDetailNoVendorModel
import es.valrelor.portalonce.domain.model.HolidaysDetailNoVendorModelModify
import es.valrelor.portalonce.domain.model.HolidaysDetailVendorModel
import app.format.DateFormats

/**
 * Copies the four fields one to one with no null or format handling. The response's endDate goes
 * into the model parameter spelled endData, so a rename on either side must keep this pairing.
 */
fun HolidaysDetailResponse.toHolidaysDetailModel(): HolidaysDetailModel {
    return HolidaysDetailModel(
        descriptionTypeHolidays = this.descriptionTypeHolidays,
        startDate = this.startDate,
        endData = this.endDate,
        observations = this.observations
    )
}

/**
 * Every field reads data[0] only, and any further entries are dropped. If data is null, each field
 * is null. If data is empty, each field is "". If the first entry itself is null, the text fields
 * become null but the date fields become "", because the date checks treat a null entry like a
 * null date.
 */
fun HolidaysDetailNoVendorResponse.toHolidaysDetailNoVendorModel(): HolidaysDetailNoVendorModel =
    HolidaysDetailNoVendorModel(
        codeQuery = data?.let { if (it.isEmpty()) "" else it[0]?.codeQuery },
        typeQuery = data?.let { if (it.isEmpty()) "" else it[0]?.typeQuery },
        dateQuery = data?.let { if (it.isEmpty()) "" else it[0]?.dateQuery },
        statusQuery = data?.let { if (it.isEmpty()) "" else it[0]?.statusQuery },
        observations = data?.let { if (it.isEmpty()) "" else it[0]?.observations },
        year = data?.let { if (it.isEmpty()) "" else it[0]?.year },
        dateFrom1 = data?.let {
            // An empty list, a null date and a blank date all become "", so reformatDate is only
            // called with non-blank text. For example, a slot of spaces yields "", while an
            // eight-digit year-month-day value comes back as day/month/year with slashes.
            if (it.isEmpty() || it[0]?.dateFrom1 == null || it[0]?.dateFrom1!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom1, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo1 = data?.let {
            // The same guard is repeated for each from/to slot. A new slot needs its own copy,
            // with the same field name in both the check and the reformat call, or the check and
            // the conversion would read different values.
            if (it.isEmpty() || it[0]?.dateTo1 == null || it[0]?.dateTo1!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo1, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom2 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom2 == null || it[0]?.dateFrom2!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom2, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo2 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo2 == null || it[0]?.dateTo2!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo2, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom3 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom3 == null || it[0]?.dateFrom3!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom3, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo3 = data?.let {
            // This is the last date slot in the no-vendor shape. The error that follows is mapped
            // separately from data, so a response can carry both rows and an error model.
            if (it.isEmpty() || it[0]?.dateTo3 == null || it[0]?.dateTo3!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo3, "yyyyMMdd", "dd/MM/yyyy")
        },
        error = error?.toErrorModel()
    )

/**
 * Unlike the query mappers, the dates here come straight from the first entry, with no blank check
 * or reformatting, so they keep whatever format the response uses. An empty list gives null dates
 * through firstOrNull, while pendingDays still gets "". The error is passed by position as the
 * last constructor argument, so it depends on the model's parameter order.
 */
fun HolidaysDetailNoVendorModifyResponse.toHolidaysDetailNoVendorModelModify(): HolidaysDetailNoVendorModelModify =
    HolidaysDetailNoVendorModelModify(
        pendingDays = data?.let { if (it.isEmpty()) "" else it[0]?.pendingDays },
        dateFrom1 = data?.let { it.firstOrNull()?.dateFrom1 },
        dateTo1 = data?.let { it.firstOrNull()?.dateTo1 },
        dateFrom2 = data?.let { it.firstOrNull()?.dateFrom2 },
        dateTo2 = data?.let { it.firstOrNull()?.dateTo2 },
        dateFrom3 = data?.let { it.firstOrNull()?.dateFrom3 },
        dateTo3 = data?.let { it.firstOrNull()?.dateTo3 },
        error?.toErrorModel()
    )

/**
 * Follows the same rules as the no-vendor query mapper but covers nine from/to date pairs. Only
 * the first data entry is read, and each slot is checked and reformatted on its own, so one blank
 * slot does not affect the others.
 */
fun HolidaysDetailVendorResponse.toHolidaysDetailVendorModel(): HolidaysDetailVendorModel =
    HolidaysDetailVendorModel(
        codeQuery = data?.let { if (it.isEmpty()) "" else it[0]?.codeQuery },
        typeQuery = data?.let { if (it.isEmpty()) "" else it[0]?.typeQuery },
        dateQuery = data?.let { if (it.isEmpty()) "" else it[0]?.dateQuery },
        statusQuery = data?.let { if (it.isEmpty()) "" else it[0]?.statusQuery },
        observations = data?.let { if (it.isEmpty()) "" else it[0]?.observations },
        year = data?.let { if (it.isEmpty()) "" else it[0]?.year },
        dateFrom1 = data?.let {
            // A null first entry or a missing date gives "" here, not null. Only a null data list
            // reaches null, through the outer let.
            if (it.isEmpty() || it[0]?.dateFrom1 == null || it[0]?.dateFrom1!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom1, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo1 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo1 == null || it[0]?.dateTo1!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo1, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom2 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom2 == null || it[0]?.dateFrom2!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom2, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo2 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo2 == null || it[0]?.dateTo2!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo2, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom3 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom3 == null || it[0]?.dateFrom3!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom3, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo3 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo3 == null || it[0]?.dateTo3!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo3, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom4 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom4 == null || it[0]?.dateFrom4!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom4, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo4 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo4 == null || it[0]?.dateTo4!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo4, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom5 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom5 == null || it[0]?.dateFrom5!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom5, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo5 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo5 == null || it[0]?.dateTo5!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo5, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom6 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom6 == null || it[0]?.dateFrom6!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom6, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo6 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo6 == null || it[0]?.dateTo6!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo6, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom7 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom7 == null || it[0]?.dateFrom7!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom7, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo7 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo7 == null || it[0]?.dateTo7!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo7, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom8 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom8 == null || it[0]?.dateFrom8!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom8, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo8 = data?.let {
            if (it.isEmpty() || it[0]?.dateTo8 == null || it[0]?.dateTo8!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo8, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateFrom9 = data?.let {
            if (it.isEmpty() || it[0]?.dateFrom9 == null || it[0]?.dateFrom9!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateFrom9, "yyyyMMdd", "dd/MM/yyyy")
        },
        dateTo9 = data?.let {
            // This is the final slot. The error conversion that follows does not depend on whether
            // data held any rows.
            if (it.isEmpty() || it[0]?.dateTo9 == null || it[0]?.dateTo9!!.isBlank()) ""
            else DateFormats.reformatDate(it[0]?.dateTo9, "yyyyMMdd", "dd/MM/yyyy")
        },
        error = error?.toErrorModel()
    )
