/*
 * Returns the getPointSaleQuery result from VariousApi. It has no parameters, so no setup is
 * needed before run.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetPaymentMethods internal constructor(private val repository: VariousApi) : Interactor(){

    override suspend fun run(): DomainModel {
        return repository.getPointSaleQuery()
    }
}
