/*
 * Wraps the list of incident results as a single DomainModel.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.domain.model.result.IncidentsResult

data class IncidentsModel(val incidents: List<IncidentsResult>) : DomainModel()
