package es.valrelor.portalonce.presentation.utils

import java.util.Date

/**
 * This function checks if a date range overlaps with another given date range.
 *
 * It takes as parameters the start and end dates of two date ranges. The check is performed by comparing
 * whether the start of the first range is before or equal to the end of the second range and whether the start
 * of the second range is before or equal to the end of the first range. If both conditions are met, the date
 * ranges are considered to overlap.
 *
 * Example usage:
 * ```
 * val start1 = Date.valueOf("2024-01-01")
 * val end1 = Date.valueOf("2024-01-10")
 * val start2 = Date.valueOf("2024-01-05")
 * val end2 = Date.valueOf("2024-01-15")
 *
 * val result = overlaps(start1, end1, start2, end2)
 * println(result) // true
 * ```
 *
 * @param start1 The start date of the first date range.
 * @param end1 The end date of the first date range.
 * @param start2 The start date of the second date range.
 * @param end2 The end date of the second date range.
 *
 * @return true if the date ranges overlap, false otherwise.
 */
fun overlaps(start1: Date, end1: Date, start2: Date, end2: Date) : Boolean{
    // Both bounds are inclusive, so ranges that only touch share a day and overlap: 1–10 and 10–15
    // return true. Equal Date objects must also match in milliseconds.
    return (start1.before(end2) || start1 == end2) && (start2.before(end1) || start2 == end1)
}
