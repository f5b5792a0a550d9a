/*
 * Decides from a ConfigurationModel whether the app is below the required version, whether a
 * warning shows now, and which maintenance day blocks a screen at this moment. Each time check
 * clones the calendar from madridCalendar(), sets a start and an end from "HH:mm" text, and treats
 * the current instant as inside only when it lies strictly between them. formatDate builds the
 * dd-MM-yyyy key that findMaintenanceDay matches. Only NoSuchElementException is ever caught.
 */
package app.domain.request

import app.util.madridCalendar
import app.util.removeAccents
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DayModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.NoSuchElementException

//  Utils
/**
 *  Objetivo: Comprobar si la versión de la app es anterior a la versión mínima configurada
 */
fun ConfigurationModel.isAppVersionBelowMinimum(): Boolean {
    // The minimum needs at least three dot-separated numeric parts, else indexing or toInt throws.
    val versionMinApp = forceUpdate.version.split(".")

    val majorMin = versionMinApp[0].toInt()
    val minorMin = versionMinApp[1].toInt()
    val buildMin = versionMinApp[2].toInt()

    // Any suffix after a "-" is dropped before the current version is split.
    val versionActualApp = "2.19.0".split("-")[0].split(".")

    val majorActual = versionActualApp[0].toInt()
    val minorActual = versionActualApp[1].toInt()
    val buildActual = versionActualApp[2].toInt()

    // Components compare as major, then minor, then build; with minimum "2.20.0", minor 19 < 20
    // gives true, while minimum "2.19.0" ends at build 0 < 0, giving false.
    return when {
        majorActual > majorMin -> false
        majorActual < majorMin -> true
        minorActual > minorMin -> false
        minorActual < minorMin -> true
        else -> buildActual < buildMin
    }
}

/**
 *  Objetivo: Comprobar si el aviso esta activao o no
 */
fun ConfigurationModel.isWarningActive(): Boolean {
    return try {
        val now: Calendar = madridCalendar()
        if (warning == null) {
            false
        } else {
            // Both hours must be non-empty "HH:mm" text; otherwise the warning counts as inactive.
            if (!warning?.startHour.isNullOrEmpty() && !warning?.endHour.isNullOrEmpty()) {
                // "08:30" becomes the pair 8 to 30, hour then minute.
                @Suppress("UNCHECKED_CAST")
                val start =
                    warning?.startHour!!.split(":")[0].toInt() to warning?.startHour?.split(":")!![1].toInt()

                @Suppress("UNCHECKED_CAST")
                val end =
                    warning?.endHour!!.split(":")[0].toInt() to warning?.endHour?.split(":")!![1].toInt()

                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                // Parsing the dd-MM-yyyy date sets the clone to that day's midnight before the
                // hour and minute are applied.
                val calendarStart = now.clone() as Calendar
                calendarStart.time = sdf.parse(warning?.startDate)
                calendarStart[Calendar.HOUR_OF_DAY] = start.first
                calendarStart[Calendar.MINUTE] = start.second
                calendarStart[Calendar.SECOND] = 0

                val calendarEnd = now.clone() as Calendar
                calendarEnd.time = sdf.parse(warning?.endDate)
                calendarEnd[Calendar.HOUR_OF_DAY] = end.first
                calendarEnd[Calendar.MINUTE] = end.second
                calendarEnd[Calendar.SECOND] = 0

                // Comparisons are strict, so at the exact start or end instant the warning is
                // inactive.
                now.after(calendarStart) && now.before(calendarEnd)
            } else {
                return false
            }
        }
    } catch (e: NoSuchElementException) {
        false
    }
}

/**
 *  Objetivo: Formatea una fecha con el formato dd-MM-yyyy.
 */
fun formatDate(today: Calendar): String {
    val day = today[Calendar.DAY_OF_MONTH]
    // Calendar months are zero-based, so MONTH 2 gives 3; with day 5 this yields "05-03-" before
    // the unpadded year.
    val month = today[Calendar.MONTH] + 1
    val year = today[Calendar.YEAR].toString()
    var strDate = ""
    strDate += if (day < 10) {
        "0$day-"
    } else {
        "$day-"
    }
    strDate += if (month < 10) {
        "0$month-"
    } else {
        "$month-"
    }
    strDate += year
    return strDate
}

/**
 *  Objetivo: Comprobar si la configuración tiene definido ventanas de mantenimiento
 *  para el día de hoy
 */
fun ConfigurationModel.findMaintenanceDay(screen: String): DayModel? {
    return if (maintenance.isEmpty()) {
        null
    } else {
        try {
            val now = madridCalendar()
            val today = formatDate(now)
            // Only the first maintenance entry for the screen is read; later entries for the same
            // screen are ignored.
            val index = maintenance.indexOfFirst { it.screen == screen }
            if (index == -1) return null
            maintenance[index].days.forEach { day ->
                val dayUpper = day.day.removeAccents().uppercase(Locale.getDefault())
                if (dayUpper == today && day.start.isNotBlank() && day.end.isNotBlank()) {
                    @Suppress("UNCHECKED_CAST")
                    val start = day.start.split(":")[0].toInt() to day.start.split(":")[1].toInt()

                    @Suppress("UNCHECKED_CAST")
                    val end = day.end.split(":")[0].toInt() to day.end.split(":")[1].toInt()

                    // Both bounds use today's date taken from now, so an end earlier than the
                    // start never matches.
                    val dateStart = now.clone() as Calendar
                    dateStart[Calendar.HOUR_OF_DAY] = start.first
                    dateStart[Calendar.MINUTE] = start.second
                    dateStart[Calendar.SECOND] = 0

                    val dateEnd = now.clone() as Calendar
                    dateEnd[Calendar.HOUR_OF_DAY] = end.first
                    dateEnd[Calendar.MINUTE] = end.second
                    dateEnd[Calendar.SECOND] = 0

                    // The first day whose window strictly contains now is returned, and the
                    // remaining days are not checked.
                    if (now.after(dateStart) && now.before(dateEnd)) {
                        return day
                    }
                }
            }
            return null
        } catch (e: NoSuchElementException) {
            null
        }
    }
}
