/*
 * Looks up data by product name through CommissionsApi. setProduct stores the name, which is empty
 * until it is called, and run passes it on as is.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetProductData internal constructor(private val repository: CommissionsApi) :
        Interactor() {

    private var product = ""

    override suspend fun run(): DomainModel {
        return repository.getDataByName(product)
    }

    fun setProduct(product:String) {
        this.product = product
    }
}
