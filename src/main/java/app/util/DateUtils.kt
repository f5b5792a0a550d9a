/*
 * Calendar helpers: a calendar in the Europe/Madrid zone, day/month/year text in the default
 * locale, month names, and comparisons on absolute milliseconds, so calendars in different zones
 * compare by instant.
 */
package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun madridCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"))

fun Calendar.formatDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time)

fun Calendar.formatDateWithPattern(pattern: String?): String =
    pattern?.let { SimpleDateFormat(it, Locale.getDefault()).format(time) }
        ?: formatDate()

fun formatDateWithSuffix(date: Calendar, suffix: String?): String {
    var text = date.formatDate()
    suffix?.let { text += " $suffix" }
    return text
}

/**
 * Sets MONTH on the receiver itself, so the caller's calendar is changed; the formatter takes this
 * calendar, so its zone applies.
 */
fun Calendar.monthName(month: Int): String {
    set(Calendar.MONTH, month)
    val monthFormat: DateFormat = SimpleDateFormat("MMMM")
    monthFormat.calendar = this
    return monthFormat.format(time)
}

infix fun Calendar.isAfter(other: Calendar) = timeInMillis > other.timeInMillis

infix fun Calendar.isAfterOrEqual(other: Calendar) = timeInMillis >= other.timeInMillis

infix fun Calendar.isBeforeOrEqual(other: Calendar) = timeInMillis <= other.timeInMillis
