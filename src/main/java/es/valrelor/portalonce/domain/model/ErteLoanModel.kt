/*
 * Pairs optional ErteLoan data with an optional ErrorModel; either may be null.
 */
package es.valrelor.portalonce.domain.model

data class ErteLoanModel(
    val data: ErteLoan?,
    val error: ErrorModel?
) : DomainModel()
