/*
 * Maps check-in and day-record filter responses into domain models, then turns those filter models
 * into selector items. Check-in records nest as record, days, check-ins, and filters nest as
 * filter, weeks. Each level has its own converter, so a change to one response shape only touches
 * its function.
 */
package app.mapper

import app.domain.selector.CodeItem
import es.valrelor.portalonce.data.api.model.dayrecord.CheckinDayResponse
import es.valrelor.portalonce.data.api.model.dayrecord.CheckinResponse
import es.valrelor.portalonce.data.api.model.dayrecord.DayCheckinResponse
import es.valrelor.portalonce.data.api.model.dayrecord.DayRecordFilterResponse
import es.valrelor.portalonce.data.api.model.dayrecord.WeekFilterDayRecordResponse
import es.valrelor.portalonce.domain.model.CheckinDayModel
import es.valrelor.portalonce.domain.model.CheckinDayRecordModel
import es.valrelor.portalonce.domain.model.DayCheckinModel
import es.valrelor.portalonce.domain.model.FilterDayRecordModel
import es.valrelor.portalonce.domain.model.ListFiltersDayRecordModel
import es.valrelor.portalonce.domain.model.WeekFilterDayRecordModel

fun CheckinDayResponse.toCheckinDayModel() = CheckinDayModel(date, type, description)

/**
 * Each day in the response is converted in order, along with its own list of check-ins.
 */
fun CheckinResponse.toDayRecord() = CheckinDayRecordModel(
    title,
    month,
    year,
    totalHours,
    totalMinutes,
    firstDay,
    lastDay,
    days.map { it.toDayCheckinModel() })

fun DayCheckinResponse.toDayCheckinModel() = DayCheckinModel(
    id,
    date,
    totalHours,
    totalMinutes,
    checkIns.map { it.toCheckinDayModel() }
)

fun DayRecordFilterResponse.toFilterDayRecord() = FilterDayRecordModel(
    id,
    name,
    year,
    firstDay,
    lastDay,
    weeks.map { it.toWeekFilterDayRecordModel() }
)

fun WeekFilterDayRecordResponse.toWeekFilterDayRecordModel() = WeekFilterDayRecordModel(
    id,
    name,
    month,
    firstDay,
    lastDay
)

/**
 * Produces a two-level selector tree in which each filter is a parent item and its weeks are its
 * children.
 */
fun ListFiltersDayRecordModel.toFilterItems(): List<CodeItem> = filters.map { it.toFilterItem() }

/**
 * The numeric id becomes the item code as a string, so filter 7 gets the code "7".
 */
fun FilterDayRecordModel.toFilterItem(): CodeItem = CodeItem(
    id.toString(),
    name,
    weeks.map { it.toWeekFilterItem() }
)

/**
 * Week items are built with only a code and a name, and no child list is passed.
 */
fun WeekFilterDayRecordModel.toWeekFilterItem(): CodeItem = CodeItem(
    id.toString(),
    name,
)
