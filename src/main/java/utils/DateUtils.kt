/*
 * A thin front over app.util. Formatting and the instant comparison in isInvalidRange are
 * delegated there, while the day checks use a private numeric key. now returns the calendar that
 * madridCalendar builds.
 */
package utils

import app.format.DateFormats
import app.util.formatDate
import app.util.formatDateWithSuffix
import app.util.isAfter
import app.util.madridCalendar
import java.util.Calendar

/**
 * The date checks and forms the presenters call by object name. Day checks compare calendar days
 * (year and day of year), not instants.
 */
object DateUtils {

    fun now(): Calendar = madridCalendar()

    /** dd/MM/yyyy */
    fun formatDate(date: Calendar): String = date.formatDate()

    /** dd/MM/yyyy followed by one space and [time]. */
    fun formatDateTime(date: Calendar, time: String): String = formatDateWithSuffix(date, time)

    /** A range whose start is later than its end. */
    fun isInvalidRange(from: Calendar, to: Calendar): Boolean = from isAfter to

    fun areSameDay(first: Calendar, second: Calendar): Boolean = dayKey(first) == dayKey(second)

    /** [date] falls on [reference]'s day or later. */
    fun isNotBefore(date: Calendar, reference: Calendar): Boolean = dayKey(date) >= dayKey(reference)

    /** [date] falls on a day strictly after [reference]'s. */
    fun isAfter(date: Calendar, reference: Calendar): Boolean = dayKey(date) > dayKey(reference)

    /**
     * Year times 1000 plus day of year: 31 Dec 2023 gives 2023365 and 1 Jan 2024 gives 2024001.
     * Keys order the same way days do because a day of year never reaches 1000. Fields are read in
     * each Calendar's own time zone.
     */
    private fun dayKey(date: Calendar): Int = date[Calendar.YEAR] * 1000 + date[Calendar.DAY_OF_YEAR]
}

/** A year and month in the compact yyyyMM form, e.g. "202403". */
fun isValidDateFormat(date: String?): Boolean = date != null && DateFormats.isValidDate(date, "yyyyMM")

/** The compact yyyyMMdd form shown as dd/MM/yyyy. */
fun String.formatDate(): String = DateFormats.reformatDate(this, "yyyyMMdd", "dd/MM/yyyy")
