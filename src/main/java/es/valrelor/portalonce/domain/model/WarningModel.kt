/*
 * Carries a warning message with an optional start and end, each split into separate date and hour
 * strings.
 */
package es.valrelor.portalonce.domain.model

data class WarningModel(
    val message: String,
    val startDate: String?,
    val startHour: String?,
    val endDate: String?,
    val endHour: String?
) : DomainModel()
