/*
 * Wraps one mutable SaleItemModel list that starts empty, so callers can append to it in place.
 */
package es.valrelor.portalonce.domain.model

data class SimulationCommissionsSaleModel (
    val simulationList: MutableList<SaleItemModel> = mutableListOf()
) : DomainModel()
