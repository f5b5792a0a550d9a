/*
 * Returns the bank data from PersonalDataApi as a DomainModel. There is no input, so run needs no
 * setter call first.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSessionInfo internal constructor(private val repository: PersonalDataApi) :
        Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getBankData()
    }


}
