/*
 * Wraps the distributed prize details as a single DomainModel.
 */
package es.valrelor.portalonce.domain.model

data class PrizesModel(val distributedPrizes: List<DistributedPrizeDetailModel>) : DomainModel()
