/*
 * Holds a holiday date range as two Calendar values plus two date strings, and turns them into an
 * ErrorRange of three flags. The two getters differ only in how they flag empty strings: one flags
 * each empty side on its own, the other flags an empty side only when the opposite side is filled.
 * Equality and hashing cover both calendars and both strings.
 */
package es.valrelor.portalonce.domain.model

import app.util.isAfter
import java.util.Calendar

class HolidayRangeModel(val dateFrom:Calendar, val dateTo:Calendar,
                        val stringDateFrom:String, val stringDateTo:String) : DomainModel() {
    /**
     * Each empty string sets its own flag, so when both strings are empty the first two flags are
     * both true.
     */
    fun getErrorRange():ErrorRange {
        val novFrom = stringDateFrom.isEmpty()
        val novTo = stringDateTo.isEmpty()
        val equalsDates = stringDateFrom.isNotEmpty() && stringDateFrom.isNotEmpty()
                && (dateFrom isAfter dateTo)
        return ErrorRange(novFrom, novTo, equalsDates)
    }

    fun getAlternateErrorRange():ErrorRange {
        // When both strings are empty, neither flag is set; when only the start is empty, only the
        // first flag is set.
        val novFrom = stringDateFrom.isEmpty() && stringDateTo.isNotEmpty()
        val novTo = stringDateTo.isEmpty() && stringDateFrom.isNotEmpty()
        val equalsDates = stringDateFrom.isNotEmpty() && stringDateFrom.isNotEmpty()
                && (dateFrom isAfter dateTo)
        return ErrorRange(novFrom, novTo, equalsDates)
    }

    override fun hashCode(): Int {
        var result = dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + stringDateFrom.hashCode()
        result = 31 * result + stringDateTo.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolidayRangeModel) return false
        // Calendar equality compares the instant and calendar settings such as time zone, so the
        // same moment in different zones counts as different here.
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (stringDateFrom != other.stringDateFrom) return false
        if (stringDateTo != other.stringDateTo) return false
        return true
    }

    override fun toString(): String {
        return "HolidayRangeModel(dateFrom=$dateFrom, dateTo=$dateTo, stringDateFrom=$stringDateFrom, stringDateTo=$stringDateTo)"
    }

}
