/*
 * Immutable leave-request detail whose fields are all nullable and have no defaults.
 */
package es.valrelor.portalonce.domain.model

data class DetailLeaveRequestDetailModel(
    val startDate: String?,
    val endData: String?,
    val observations: String?,
    val documentation: Boolean?,
    val documentationValue: String?
) : DomainModel()
