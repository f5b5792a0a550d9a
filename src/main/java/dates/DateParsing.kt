/*
 * Only ParseException is caught; any other exception from DateFormats.parseDate still propagates.
 */
package dates

import app.format.DateFormats
import java.text.ParseException
import java.util.Date

/** Null when [date] does not match [format]. */
fun getParseFromString(date: String, format: String): Date? =
    try {
        DateFormats.parseDate(date, format)
    } catch (e: ParseException) {
        null
    }
