/*
 * One filter entry with an id, a name, a month number, and its first and last days kept as
 * strings.
 */
package es.valrelor.portalonce.domain.model

data class WeekFilterDayRecordModel(
    val id: Int,
    val name: String,
    val month: Int,
    val firstDay: String,
    val lastDay: String
) : DomainModel()
