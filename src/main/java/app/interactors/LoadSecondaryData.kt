/*
 * Returns the result of the tax repository's getTaxPercentage call. No input is needed before
 * running.
 */
package app.interactors

import app.domain.repository.TaxApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadSecondaryData(
    private val repository: TaxApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getTaxPercentage()
    }
}
