/*
 * Holds an entity number and an office number from setEntityOffice and on run passes both, in that
 * order, to PersonalDataApi.getDomainByPair, returning its DomainModel; both stay empty until set.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByEntityOffice(private val repository: PersonalDataApi): Interactor() {
    private var entityNumber = ""
    private var officeNumber = ""

    override suspend fun run(): DomainModel = repository.getDomainByPair(entityNumber, officeNumber)

    fun setEntityOffice(entityNumber: String, officeNumber:String) {
        this.entityNumber = entityNumber
        this.officeNumber = officeNumber
    }
}
