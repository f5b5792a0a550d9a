/*
 * Date-range validation flags, kept private and read only through accessors.
 */
package es.valrelor.portalonce.domain.model

data class ErrorRange(
    private val dateFromEmpty: Boolean = false,
    private val dateToEmpty: Boolean = false,
    private val dateFromAfter: Boolean = false,
) : DomainModel() {

    fun isDateFromAfter() = dateFromAfter

    fun isDateFromEmpty() = dateFromEmpty

    fun isDateToEmpty() = dateToEmpty

    /**
     * The range is valid only when all three flags are false, so the default instance is valid.
     */
    fun isValidRange(): Boolean = !(isDateFromAfter() || isDateFromEmpty() || isDateToEmpty())
}
