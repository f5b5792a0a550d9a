package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date-string conversions using the device default locale.
 */
object DateFormats {

    /**
     * Formats a date string (yyyy-MM-dd'T'HH:mm:ss) to dd/MM/yyyy.
     */
    fun toDisplayDate(date: String): String {
        val d = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Throws ParseException when the input does not match; the time part is parsed but dropped
        // from the output.
        val date1 = d.parse(date)
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return format.format(date1)
    }

    /**
     * Re-formats a datetime string between two patterns using the device default locale.
     */
    fun reformatDate(value: String?, formatIn: String, formatOut: String): String {
        val inFormat = SimpleDateFormat(formatIn, Locale.getDefault())
        // A null value makes parse throw, so callers must pass a non-null string matching
        // formatIn.
        val date = inFormat.parse(value)
        val outFormat = SimpleDateFormat(formatOut, Locale.getDefault())
        return outFormat.format(date)
    }

    /**
     * Formats a Date to dd/MM/yyyy using the device default locale.
     */
    fun formatDisplayDate(date: Date): String {
        // A new formatter per call, because SimpleDateFormat is not thread-safe and must not be
        // shared.
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
    }

    /** Formats a Date using an explicit pattern and the device default locale. */
    fun formatWithPattern(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /** Formats a Date to yyyyMMdd using the device default locale. */
    fun formatCompactDate(date: Date): String {
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date)
    }

    /**
     * Extracts time (HH:mm) from a date-time string
     * (format: yyyy-MM-dd'T'HH:mm:ss) using the device default locale.
     */
    fun extractTime(date: String): String {
        // Shares the input pattern with toDisplayDate; "2023-05-04T09:07:00" yields "09:07".
        val d = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date1 = d.parse(date)
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(date1)
    }

    /** Formats a Date to yyyyMMdd using the device default locale. */
    fun formatYearMonthDay(date: Date): String {
        val d = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return d.format(date)
    }

    /**
     * Parses a date string with the given format using the device default locale.
     */
    fun parseDate(date: String, dateFormat: String): Date? {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        // Lenient parsing accepts out-of-range fields, for example month 13 rolls over into the
        // next year.
        return simpleDateFormat.parse(date)
    }

    /**
     * Validates that [date] can be parsed with the given [format] pattern
     * using the device default locale.
     */
    fun isValidDate(date: String, format: String): Boolean {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        // Any parse failure, including a malformed pattern, is reported as false instead of
        // throwing.
        return try {
            val parsedDate = dateFormat.parse(date)
            parsedDate != null
        } catch (e: Exception) {
            false
        }
    }
}

/** yyyy-MM-dd'T'HH:mm:ss shown as dd/MM/yyyy; see [DateFormats.toDisplayDate]. */
fun String.toDisplayDate(): String = DateFormats.toDisplayDate(this)
